package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Locale helpers of the AI module: applies a locale to the running app, wraps activity contexts
 * in the chosen one and answers region questions. The choice is the one LanguageUtils stores.
 */
public final class LocaleUtils2 {

    private LocaleUtils2() {
    }

    private static SharedPreferences prefs() {
        // The same file TaggedHolder.first opens ("app_shared_preferences").
        return AppHolder.app.getSharedPreferences("app_shared_preferences", 0);
    }

    /** Makes the locale the default and the application's resource locale. */
    public static void applyLocale(Locale locale) {
        Locale.setDefault(locale);
        Context app = AppHolder.app;
        if (app != null) {
            Resources res = app.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /** Stores the chosen language and country and applies them. */
    public static void applyLocale(Context context, String language, String country) {
        prefs().edit().putString("language", language).putString("area", country).apply();
        Locale saved = getSavedLocale(context);
        applyLocale(saved != null ? saved : getSystemLocale());
    }

    /** The stored choice, or null when none is stored (follow the system). */
    public static Locale getSavedLocale(Context context) {
        Locale locale = getAppLocale();
        return TextUtils.isEmpty(locale.getLanguage()) && TextUtils.isEmpty(locale.getCountry()) ? null : locale;
    }

    /** The stored choice; an empty language and country when none is stored. */
    public static Locale getAppLocale() {
        return new Locale(prefs().getString("language", ""), prefs().getString("area", ""));
    }

    public static Locale getSystemLocale() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** The locale the given context's resources use. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static boolean isChinese(Context context) {
        return Locale.CHINESE.getLanguage().equals(getLocale(context).getLanguage());
    }

    public static boolean isChineseLocale(Context context) {
        return isChinese(context);
    }

    /** Mainland China: Chinese language and no other region than CN. */
    public static boolean isChinaRegion(Context context) {
        Locale locale = getLocale(context);
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage())
                && (TextUtils.isEmpty(locale.getCountry()) || "CN".equals(locale.getCountry()));
    }

    public static boolean isDomestic() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A context whose resources use the stored choice; the context itself when none is stored. */
    public static Context wrapContext(Context context) {
        String language = prefs().getString("language", "");
        String area = prefs().getString("area", "");
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(area)) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language, area));
        return context.createConfigurationContext(config);
    }
}
