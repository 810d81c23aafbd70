package t6;

/** A provider under its minified name: get() builds or returns the value. */
public interface b_2 {
    Object get();
}
