package b6;

/** Glide's FactoryPools.Resetter under its minified name: L(obj) clears an object before it goes back to its pool. */
public interface c_2 {
    void L(Object instance);
}
