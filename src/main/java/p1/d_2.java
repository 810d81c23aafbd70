package p1;

import androidx.core.util.Pools;

/** A thread-safe pool of a fixed size under its minified name (androidx Pools.SynchronizedPool). */
public class d_2 implements c_2 {
    private final Pools.SynchronizedPool<Object> pool;

    public d_2(int maxPoolSize) {
        pool = new Pools.SynchronizedPool<>(maxPoolSize);
    }

    @Override
    public boolean a(Object instance) {
        return pool.release(instance);
    }

    @Override
    public Object b() {
        return pool.acquire();
    }
}
