/*
 * Logging wrappers that pass each message through String.valueOf, so a null message becomes the
 * text "null", and builders of the licence cache's preference keys.
 */
package app.picture;

import android.util.Log;

/**
 * Log helpers with a tag, and the per-device preference keys of the licence cache (each key is
 * a fixed prefix plus the device id's hashCode, as AuthManager's "license_expires" key is).
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Each key is its prefix followed by deviceId.hashCode() in decimal: an id hashing to -12 gets
     * "license-12" and "license_type-12". The underscore keeps licence-type keys apart from
     * licence keys, whose hash part starts with a digit or minus sign. A null id throws
     * NullPointerException.
     */
    public static String licenseKey(String deviceId) {
        return "license" + deviceId.hashCode();
    }

    public static String licenseTypeKey(String deviceId) {
        return "license_type" + deviceId.hashCode();
    }

    public static String validExpiresKey(String deviceId) {
        return "valid_expires" + deviceId.hashCode();
    }

    public static String callTransTypeKey(String deviceId) {
        return "call_trans_type" + deviceId.hashCode();
    }

    public static String aiPlatformKey(String deviceId) {
        return "ai_platform" + deviceId.hashCode();
    }
}
