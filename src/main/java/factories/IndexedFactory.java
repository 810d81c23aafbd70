package factories;

import com.bumptech.glide.util.pool.FactoryPools;

/** Makes new pool entries when a pool is empty (Glide's FactoryPools.Factory); kind 9: a SHA-256 digest holder. */
public final class IndexedFactory implements FactoryPools.Factory<FactoryPools.Poolable> {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public FactoryPools.Poolable create() {
        switch (kind) {
            case 9:
                return new diskcache.DigestHolder();
            default:
                throw new IllegalStateException("No pool entry of kind " + kind);
        }
    }
}
