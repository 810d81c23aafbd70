package b6;

/** Glide's FactoryPools.Poolable under its minified name: a() is the object's recycled-state marker. */
public interface b_2 {
    State a();

    /** a: whether the object is back in its pool. */
    final class State {
        public volatile boolean a;
    }
}
