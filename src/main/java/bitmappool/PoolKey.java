package bitmappool;

/** A pooled lookup key: offer() hands it back to its pool once the map no longer needs it. */
public interface PoolKey {
    void offer();
}
