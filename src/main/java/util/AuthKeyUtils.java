/*
 * Builds per-device preference key names by appending deviceId.hashCode() to a fixed prefix; the
 * licence key name comes from LogUtils instead.
 */
package util;

import app.picture.LogUtils;

/** Preference keys of a device's stored authorisation (prefix plus the device id's hashCode). */
public final class AuthKeyUtils {

    private AuthKeyUtils() {
    }

    public static String getLicenseKey(String deviceId) {
        return LogUtils.licenseKey(deviceId);
    }

    public static String getAuthCodeKey(String deviceId) {
        // A null deviceId throws; a negative hash keeps its minus sign, as in "auth_code-42", and
        // ids sharing a hash share keys.
        return "auth_code" + deviceId.hashCode();
    }

    public static String getAuthTimeKey(String deviceId) {
        return "auth_time" + deviceId.hashCode();
    }

    public static String getQuotaKey(String deviceId) {
        return "quota" + deviceId.hashCode();
    }

    public static String getUsedQuotaKey(String deviceId) {
        return "used_quota" + deviceId.hashCode();
    }
}
