package app.picture;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The companion app's language choice, stored as "language" and "area" in the app preferences
 * (the keys BaseActivity.attachBaseContext reads from TaggedHolder.first). An empty choice follows the system.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    private static SharedPreferences prefs() {
        // The same file TaggedHolder.first opens ("app_shared_preferences").
        return AppHolder.app.getSharedPreferences("app_shared_preferences", 0);
    }

    /** The system locale, not the one an activity may have been given. */
    public static Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    /** The stored choice, or the system locale when none is stored. */
    public static Locale getCurrentLocale() {
        String language = prefs().getString("language", "");
        String area = prefs().getString("area", "");
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(area)) {
            return getSystemLocale();
        }
        return new Locale(language, area);
    }

    /** The locale the given context's resources use. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getAppLocale(Context context) {
        return getLocale(context);
    }

    public static Locale getLanguage(Context context) {
        return getLocale(context);
    }

    public static Locale getCurrentLanguage(Context context) {
        return getLocale(context);
    }

    /** Stores the choice ("" and "" for follow system) and applies it to the application. */
    public static void setLanguage(Context context, String language, String country) {
        prefs().edit().putString("language", language).putString("area", country).apply();
        Locale locale = getCurrentLocale();
        Locale.setDefault(locale);
        Context app = context.getApplicationContext();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
    }

    public static void setAppLocale(Activity activity, String language, String country) {
        setLanguage(activity, language, country);
    }
}
