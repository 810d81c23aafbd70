package app.config;

import com.selviro.ai.data.response.UserInfo;

import app.store.SessionStore;

/** Access to the stored session values (token, caches). */
public final class UserConfig {
    /** The signed-in session (com.selviro.ai.manager.UserSessionHolder.session). */
    public static final UserConfig SESSION = new UserConfig();

    public boolean loggedIn;
    public String token;

    private UserConfig() {
    }

    /** Stores the signed-in user and hands the login state and token on to the session store. */
    public void setUserInfo(UserInfo userInfo) {
        SessionStore store = getStore();
        store.loggedIn = loggedIn;
        store.token = token;
        store.updateUserInfo(userInfo);
    }

    public static SessionStore getStore() {
        return SessionStore.getInstance();
    }
}
