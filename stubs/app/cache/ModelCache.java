// Stand-in for ML Kit's model cache, used by FutureRunnable (kind 6).
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaded models by key. */
public final class ModelCache {
    public static final Map entries = new ConcurrentHashMap();

    private ModelCache() {
    }
}
