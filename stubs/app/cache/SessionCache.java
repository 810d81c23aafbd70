// Stand-in for ML Kit's session cache, used by FutureRunnable (kind 6).
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Open sessions by key. */
public final class SessionCache {
    public static final Map entries = new ConcurrentHashMap();

    private SessionCache() {
    }
}
