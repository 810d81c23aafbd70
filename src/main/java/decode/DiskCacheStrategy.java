package decode;

import com.bumptech.glide.load.DataSource;

/** Which fetched data may go to the disk cache, over Glide's DiskCacheStrategy. */
public final class DiskCacheStrategy {
    public final com.bumptech.glide.load.engine.DiskCacheStrategy strategy;

    public DiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }
}
