package app.store;

import com.selviro.ai.data.response.UserInfo;

import config.AnalyticsConfig;

/** The account session: login state, the signed-in user's info, and the stored session values (token, caches). */
public final class SessionStore {
    private static final SessionStore instance = new SessionStore();

    public boolean loggedIn;
    /** The session token of the signed-in user. */
    public String token;
    public UserInfo userInfo;

    public static SessionStore getInstance() {
        return instance;
    }

    public void putString(String key, String value) {
        AnalyticsConfig.getInstance().putString(key, value);
    }

    /** Also hands the session to PlaybackStrategy.LOW_PRIORITY, where the AI screens read it. */
    public void updateUserInfo(UserInfo info) {
        this.userInfo = info;
        AnalyticsConfig aiSession = com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY;
        aiSession.loggedIn = loggedIn;
        aiSession.store = token;
        aiSession.setUserInfo(info);
    }
}
