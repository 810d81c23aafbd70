/*
 * Provides one shared Gson instance so callers do not each build their own.
 */
package app.audio;

public abstract class GsonHolder {

    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
