package p1;

/** An object pool under its minified name (androidx Pools.Pool): a(obj) gives an object back, b() takes one or null. */
public interface c_2 {
    boolean a(Object instance);

    Object b();
}
