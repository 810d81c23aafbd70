// Stand-in for ExoPlayer's CachedContent under its minified name (id a, key b, metadata e), used by com.selviro.ai.manager.CacheIndexStore.
package s8;

import cache.CacheEntry;
import cache.StoreSnapshot;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
    public final int a;
    public final String b;
    public StoreSnapshot e;

    public l_2(int id, String key, StoreSnapshot metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }

    public static l_2 of(CacheEntry entry) {
        return new l_2(entry.id, entry.key, entry.metadata);
    }

    public static HashMap<String, l_2> copyOf(Map<String, CacheEntry> entries) {
        HashMap<String, l_2> copy = new HashMap<>();
        for (Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            copy.put(entry.getKey(), of(entry.getValue()));
        }
        return copy;
    }
}
