package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;

import com.selviro.ai.data.response.UserInfo;

import java.util.HashMap;

/**
 * One class for several small shared holders, told apart by kind: the AI module's preference
 * store (getInstance(), wired by FeatureAi.init with "shared_preferences_ai" and its editor),
 * the analytics switch and context, the logged-in session (flag, token, user info) and the
 * usage counter.
 */
public final class AnalyticsConfig {
    private static final AnalyticsConfig INSTANCE = new AnalyticsConfig(0, false);
    /** The same instance under the name the analytics callers read (the switch `enabled`, `context`). */
    public static final AnalyticsConfig tracker = INSTANCE;

    public final int kind;
    /** SharedPreferences for the preference store; the cached token for the session. */
    public Object store;
    /** SharedPreferences.Editor for the preference store; the held item otherwise. */
    public Object holder;
    /** The names other callers read the preference store and its editor under (see getInstance). */
    public Object prefs;
    public Object preferences;
    public Object storage;
    public Object value;
    public Object editor;
    public Object context;
    public Object notifier;
    public boolean enabled;
    public boolean loggedIn;
    public boolean initialized;
    private long usageSeconds;
    private long recordStart;

    public AnalyticsConfig(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /** The preference store, with its other names pointing at the store FeatureAi.init set. */
    public static AnalyticsConfig getInstance() {
        AnalyticsConfig config = INSTANCE;
        config.prefs = config.preferences = config.storage = config.value = config.store;
        config.editor = config.holder;
        return config;
    }

    public static AnalyticsConfig get() {
        return getInstance();
    }

    private SharedPreferences.Editor editor() {
        if (holder == null) {
            holder = ((SharedPreferences) store).edit();
        }
        return (SharedPreferences.Editor) holder;
    }

    public void put(String key, String value) {
        editor().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        editor().putString(key, value).apply();
    }

    public void putInt(int value, String key) {
        editor().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        editor().remove(key).apply();
    }

    /** The session's user is its held item (FeatureAi.init restores the saved user there). */
    public UserInfo getUserInfo() {
        return holder instanceof UserInfo ? (UserInfo) holder : null;
    }

    /** Also saved as "user_info", which FeatureAi.init restores (as the app's LoginManager does). */
    public void setUserInfo(UserInfo userInfo) {
        this.holder = userInfo;
        if (userInfo != null) {
            getInstance().putString("user_info", app.audio.GsonHolder.gson.toJson(userInfo));
        }
    }

    public void init() {
        initialized = true;
        usageSeconds = 0;
        recordStart = 0;
    }

    public void startRecord() {
        recordStart = System.currentTimeMillis();
    }

    public void stopRecord() {
        if (recordStart != 0) {
            addUsageTime((System.currentTimeMillis() - recordStart) / 1000);
            recordStart = 0;
        }
    }

    /** Ends a recording whose length the caller measured, in seconds. */
    public void stopRecord(long seconds) {
        addUsageTime(seconds);
        recordStart = 0;
    }

    public void addUsageTime(long seconds) {
        usageSeconds += seconds;
    }

    /** The DeepSeek page was opened (HomeMenuRunnable kind 5): the pending usage starts over. */
    public void clearUsage() {
        usageSeconds = 0;
        recordStart = 0;
    }

    /** Counts an opening of the DeepSeek page (sent only while analytics is enabled). */
    public void markUsed() {
        track("deepseek_use", "count", 1);
    }

    public void cancelPlayback() {
        recordStart = 0;
    }

    public void onPayError() {
        initialized = false;
    }

    /** The order poll ran out of time without a paid answer: handled as a failed payment. */
    public void onPayTimeout() {
        onPayError();
    }

    /** Counts a conversation translation turn (sent only while analytics is enabled). */
    public void trackConversationStart() {
        track("conversation_translation_use", "count", 1);
    }

    /** Reports the length of a conversation translation turn, in seconds. */
    public void trackConversationDuration(long seconds) {
        track("conversation_translation_duration", "duration", seconds);
    }

    /** Reports the length of a simultaneous interpretation session, in seconds. */
    public void trackSimulInterpDuration(long seconds) {
        track("simultaneous_translation_duration", "duration", seconds);
    }

    private void track(String eventId, String key, Object value) {
        if (!enabled || context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEventObject((Context) context, eventId, map);
    }

    public void clear() {
        usageSeconds = 0;
        recordStart = 0;
        initialized = false;
    }
}
