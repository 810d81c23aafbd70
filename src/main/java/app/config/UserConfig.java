package app.config;

import app.store.SessionStore;

/** Access to the stored session values (token, caches). */
public final class UserConfig {
    private UserConfig() {
    }

    public static SessionStore getStore() {
        return SessionStore.getInstance();
    }
}
