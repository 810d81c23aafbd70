// Stand-in for Glide's ModelCache (an LRU cache of model keys) under its minified name, used by VariantHolder.
package k5;

import com.bumptech.glide.util.LruCache;

public class o_2 extends LruCache<Object, Object> {
    public o_2(long size) {
        super(size);
    }
}
