// Stand-in for ExoPlayer's DefaultContentMetadata under its minified name (c = EMPTY, b = copy with mutations), used by com.selviro.ai.manager.CacheIndexStore.
package s8;

import cache.StoreSnapshot;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class p_2 extends StoreSnapshot {
    public static final p_2 c = new p_2(Collections.emptyMap());

    public p_2(Map<String, byte[]> values) {
        super(values);
    }

    public p_2 b(h mutations) {
        HashMap<String, byte[]> merged = new HashMap<>(values);
        merged.putAll(mutations.edited);
        return new p_2(merged);
    }
}
