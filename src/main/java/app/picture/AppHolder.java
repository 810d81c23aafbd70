package app.picture;

import android.app.Application;

/**
 * Holds the running Application, set first thing in App.onCreate so helpers without a Context
 * can reach it.
 */
public final class AppHolder {
    public static Application app;

    private AppHolder() {
    }
}
