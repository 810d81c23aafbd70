/*
 * Builds the shared SecretKeyManager once at class load, from the salt and key list cached in
 * preferences.
 */
package com.selviro.ai.manager;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.List;

import app.audio.GsonHolder;
import app.picture.StringUtils2;
import config.AnalyticsConfig;
import com.umeng.analytics.pro.a0_2;

public abstract class SecretKeyCacheHolder {
    public static final SecretKeyManager store;

    static {
        SecretKeyManager k = new SecretKeyManager();
        k.salt = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("secret_key_salt", "");
        String regStringCache = ((SharedPreferences) AnalyticsConfig.getInstance().prefs).getString("secret_key_list", "");
        // An empty cache leaves secretKeys unset. Malformed JSON is logged and also leaves it
        // unset, so a bad cache does not break class loading.
        if (!StringUtils2.isEmpty(regStringCache)) {
            try {
                Type type = new SecretKeyListTypeToken().getType();
                k.secretKeys = (List) GsonHolder.gson.fromJson(regStringCache, type);
            } catch (Exception e) {
                a0_2.r(e, new StringBuilder("loadFromCache error: "), "KeyManager");
            }
        }
        // Published only after both reads so any reader sees the loaded values.
        store = k;
    }

    // Key reads the manager under this name too.
    public static final SecretKeyManager instance = store;
}
