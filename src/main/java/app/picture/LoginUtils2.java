package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import config.AnalyticsConfig;

/** Login and network checks of the AI module. */
public final class LoginUtils2 {

    private LoginUtils2() {
    }

    /** Logged in while a session token is stored (login writes "user_token", logout clears it). */
    public static boolean isLoggedIn(Context context) {
        Object store = AnalyticsConfig.getInstance().store;
        return store != null && !TextUtils.isEmpty(((SharedPreferences) store).getString("user_token", ""));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
