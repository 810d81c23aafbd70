package app.picture;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import config.AnalyticsConfig;

/**
 * Account and device checks of the AI module: masked accounts, address and id checks, the
 * stored licence of a device, the device-id digest sent with licence requests, and a guard that
 * drops a second tap arriving within 600 ms.
 */
public final class LoginUtils {
    private static final long TAP_INTERVAL_MS = 600;
    private static long lastTapTime;

    private LoginUtils() {
    }

    /** "13812345678" gives "138****5678"; "name@mail.com" gives "n***@mail.com". */
    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.charAt(0) + "***" + account.substring(at);
        }
        if (account.length() >= 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        return account;
    }

    public static String formatAccount(String account) {
        return maskAccount(account);
    }

    public static boolean isValidAddress(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** True when a licence is stored for the device (AuthManager.saveLicense writes it). */
    public static boolean isAuthorized(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || AnalyticsConfig.getInstance().store == null) {
            return false;
        }
        SharedPreferences prefs = (SharedPreferences) AnalyticsConfig.getInstance().store;
        return !TextUtils.isEmpty(prefs.getString(LogUtils.licenseKey(deviceId), ""));
    }

    /** True for a tap that follows the previous one within 600 ms; the tap is then dropped. */
    public static synchronized boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        boolean blocked = now - lastTapTime < TAP_INTERVAL_MS;
        if (!blocked) {
            lastTapTime = now;
        }
        return blocked;
    }

    /** The device id as sent with licence requests: its MD5 digest in lower-case hex. */
    public static String adaptDeviceId(String deviceId) {
        if (deviceId == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(String deviceId) {
        return adaptDeviceId(deviceId);
    }
}
