package com.dalravik.shesheng.manager;

import android.content.Context;
import android.content.SharedPreferences;

import app.picture.AppHolder;

/**
 * The companion app's own preferences ("app_shared_preferences": policy consent, user type,
 * login token and user info, language, night mode...). first is the SharedPreferences and second
 * its editor, kept for the holder's whole lifetime. (The minifier had merged this holder into
 * com.selviro.ai.viewmodel.TaggedHolder as its tag-21 role.)
 */
public class AppPreferences {

    private static AppPreferences INSTANCE;

    public final SharedPreferences first;
    public final SharedPreferences.Editor second;
    /** The Application these preferences belong to. */
    private final Context app;

    private AppPreferences() {
        this.app = AppHolder.app;
        this.first = AppHolder.app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
        this.second = first.edit();
    }

    /** Made again when the Application changes (each Robolectric test has its own). */
    public static synchronized AppPreferences getInstance() {
        if (INSTANCE == null || INSTANCE.app != AppHolder.app) {
            INSTANCE = new AppPreferences();
        }
        return INSTANCE;
    }

    /**
     * Value first and key second.
     */
    public void putInt(int value, String key) {
        second.putInt(key, value);
        second.apply();
    }

    /**
     * Key first and value second, the reverse of putInt.
     */
    public void putString2(String key, String value) {
        second.putString(key, value);
        second.apply();
    }
}
