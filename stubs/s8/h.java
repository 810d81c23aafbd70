// Stand-in for ExoPlayer's ContentMetadataMutations under its minified name (a = set a long value), used by com.selviro.ai.manager.CacheIndexStore.
package s8;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class h {
    public final HashMap<String, byte[]> edited = new HashMap<>();

    public h a(long value, String name) {
        edited.put(name, ByteBuffer.allocate(8).putLong(value).array());
        return this;
    }
}
