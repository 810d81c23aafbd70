package zg;

/** A provider under its minified name: get() builds or returns the value. */
public interface a_2 {
    Object get();
}
