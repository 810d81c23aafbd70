/*
 * Reads and writes the play mode and loop flag in SharedPreferences; getConfig returns a fresh
 * snapshot on each call, and changing its fields persists nothing until save is called.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.picture.AppHolder;

/**
 * The player's play mode (100 in order, 200 one song, 300 shuffle) and whether the list loops,
 * kept in the app's "StarrySky" preferences.
 */
public final class PlayModeStore {
    private static final String PREFS = "StarrySky";
    private static final String KEY_MODE = "repeatMode";
    private static final String KEY_LOOP = "isLoop";

    public int playMode;
    public boolean loop;

    private PlayModeStore(int playMode, boolean loop) {
        this.playMode = playMode;
        this.loop = loop;
    }

    public static PlayModeStore getConfig() {
        SharedPreferences prefs = prefs();
        // With no application in AppHolder.app nothing is read and the defaults (100, looping) are
        // returned; the same defaults fill in for absent keys.
        if (prefs == null) {
            return new PlayModeStore(100, true);
        }
        return new PlayModeStore(prefs.getInt(KEY_MODE, 100), prefs.getBoolean(KEY_LOOP, true));
    }

    public static void save(int playMode, boolean loop) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; with no application the values are dropped.
            prefs.edit().putInt(KEY_MODE, playMode).putBoolean(KEY_LOOP, loop).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = (Context) AppHolder.app;
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
