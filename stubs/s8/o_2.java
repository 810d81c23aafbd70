// Stand-in for ExoPlayer's ContentMetadata.getContentLength under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package s8;

import cache.StoreSnapshot;

import java.nio.ByteBuffer;

public final class o_2 {
    private o_2() {
    }

    /** The "exo_len" value, or -1 when it is not set. */
    public static long a(StoreSnapshot metadata) {
        byte[] bytes = metadata.values.get("exo_len");
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : -1L;
    }
}
