// Stand-in for Glide's Option.CacheKeyUpdater, used by TypeDispatcher (kind 6).
package cachekeys;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
