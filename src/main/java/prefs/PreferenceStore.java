package prefs;

import lazy.LazyValue;

/** A preference file opened on first use; its string properties are read and written by name. */
public final class PreferenceStore {
    public final LazyValue preferences;

    public PreferenceStore(LazyValue preferences) {
        this.preferences = preferences;
    }
}
