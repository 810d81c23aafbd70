/*
 * Exposes GsonHolder's shared Gson through one static field; the class cannot be instantiated.
 */
package app.common;

import com.google.gson.Gson;

import app.audio.GsonHolder;

/** The shared Gson instance. */
public final class JsonHelper {
    public static final Gson instance = GsonHolder.gson;

    private JsonHelper() {
    }
}
