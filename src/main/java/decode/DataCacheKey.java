/*
 * Joins two Glide keys into one disk-cache key. updateDiskCacheKey feeds both keys into the
 * digest, and equals and hashCode compare both. Two fetches therefore match only when both the
 * source and the signature match.
 */
package decode;

import java.security.MessageDigest;

/** The disk-cache key of fetched source data: the source key plus the request's signature (Glide's DataCacheKey). */
public final class DataCacheKey implements keys.Key {
    public final com.bumptech.glide.load.Key sourceKey;
    public final com.bumptech.glide.load.Key signature;

    public DataCacheKey(com.bumptech.glide.load.Key sourceKey, com.bumptech.glide.load.Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Source comes before signature. Swapping the two calls changes the digest bytes of every
        // key.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // The two hashes are combined in the same order as equals compares them. For example,
        // hashes 2 and 5 give 31*2+5 = 67.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
