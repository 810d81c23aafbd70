package pools;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/** A thread-safe pool that makes entries with the factory when empty (Glide's FactoryPools.threadSafe). */
public final class PoolFactory {
    private PoolFactory() {
    }

    public static <T extends FactoryPools.Poolable> Pools.Pool<T> create(int size, FactoryPools.Factory<T> factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
