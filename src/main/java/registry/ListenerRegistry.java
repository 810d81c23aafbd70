package registry;

/**
 * The app's result listeners by name (a ConcurrentHashMap of com.selviro.ai.manager.ResultListener): the
 * float window and the pay screen register here and are told of each event (ChatCacheTypes.registry shares
 * the map of ChatCacheTypes.cacheType).
 */
public final class ListenerRegistry {
    public final Object listeners;

    public ListenerRegistry(Object listeners) {
        this.listeners = listeners;
    }
}
