// Stand-in for play-services' GoogleApiManager listener table, used by FutureRunnable (kind 1).
package app.player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The connection listeners by API key. */
public class ListenerMap {
    public final Map clientListeners = new ConcurrentHashMap();
}
