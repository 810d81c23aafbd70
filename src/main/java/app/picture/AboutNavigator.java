package app.picture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.selviro.ai.R;

/**
 * The AI module's About entries: the user agreement and privacy policy pages (opened in
 * WebActivity, in Chinese for a Chinese locale, else in English), the app version and the
 * device id (the Android id).
 */
public final class AboutNavigator {
    private static final String PORTAL = "https://www.portal.example/index.php/home/web/";

    private AboutNavigator() {
    }

    private static void openWeb(Context context, int titleId, String page) {
        Intent intent = new Intent().setClassName(context, "com.selviro.ai.ui.WebActivity");
        intent.putExtra("title", context.getString(titleId));
        intent.putExtra("url", PORTAL + page + "?lang=" + (LocaleUtils2.isChinese(context) ? "zh" : "en"));
        context.startActivity(intent);
    }

    public static void openAgreement(Context context) {
        openWeb(context, R.string.user_service_agreement, "serviceAgree");
    }

    public static void openPolicy(Context context) {
        openWeb(context, R.string.privacy_policy, "privacy");
    }

    /** The licence activation agreement the activation check box links to. */
    public static void openActivationAgreement(Context context) {
        openWeb(context, R.string.agree_activation_agreement, "activationAgree");
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getLocalDeviceId(Context context) {
        return getDeviceId(context);
    }
}
