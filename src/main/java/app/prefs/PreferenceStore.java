package app.prefs;

import android.content.Context;

import app.lazy.LazyValue;
import app.picture.AppContext;

/** A named SharedPreferences file, opened on first read (preferences is a LazyValue of it). */
public class PreferenceStore {
    public final Object preferences;

    public PreferenceStore(String name) {
        this.preferences = new LazyValue(() -> AppContext.context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
