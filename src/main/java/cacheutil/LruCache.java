package cacheutil;

/** A size-bounded least-recently-used map (Glide's LruCache). */
public class LruCache<T, Y> extends com.bumptech.glide.util.LruCache<T, Y> {

    public LruCache(long size) {
        super(size);
    }
}
