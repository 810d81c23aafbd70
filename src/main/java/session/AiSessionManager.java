package session;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the China Mobile AI client and its settings for the AI module, with a memory cache of the
 * device info it fetched. FeatureAi.init creates the client once under lock.
 */
public final class AiSessionManager {
    public final Object lock = new Object();
    public Object client;
    public Object chinaMobileAiConfig;
    public final ConcurrentHashMap memoryCache = new ConcurrentHashMap();
    public Object backing;
    public Object gson;
}
