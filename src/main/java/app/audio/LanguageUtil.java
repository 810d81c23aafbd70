/*
 * Chooses language lists, language codes, voice names and display names for the speech features
 * from three AppConfig flags. It also loads a native library with fallbacks, caches one Manager,
 * and removes per-feature language keys from AnalyticsConfig. Most language methods branch the
 * same way: featureEnabled selects LocaleVoices data with some tags filtered out, altFlag together
 * with isOverseas selects LocaleVoices data, and every other combination falls back to
 * VoiceCatalog. appContext is written by loadLibrary and cache by getManager; both are static and
 * shared by all callers.
 */
package app.audio;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;

import config.AnalyticsConfig;
import app.picture.PictureFactory;
import feature.usage.HomeHolder;
import logging.LogHelper;
import manager.Manager;
import managerimpl.ManagerImpl;
import tts.LanguageItem;
import tts.LanguageTag;
import tts.LocaleVoices;
import tts.VoiceCatalog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class LanguageUtil {
    /**
     * Set only by loadLibrary, and only when the reflective lookup of the current Application
     * succeeds; otherwise it keeps its earlier value, possibly null.
     */
    public static Context appContext;
    /**
     * Lazily filled by getManager and reused for every later call.
     */
    public static ManagerImpl cache;

    /**
     * Tries up to three loaders in order and returns after the first that does not throw. A null
     * or empty libName skips all three, so the call then only refreshes appContext.
     */
    public static void loadLibrary(String libName) {
        try {
            // ActivityThread.currentApplication is reached by reflection so no Context parameter
            // is needed; any failure here is swallowed and appContext is left unchanged.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null, (Object[])null);
            if (app != null) {
                appContext = app.getApplicationContext();
            }
        } catch (Exception ignored) {
        }

        Context ctx = appContext;

        if (!TextUtils.isEmpty(libName)) {
            try {
                // Searches the app's native library directories by short name, so "foo" resolves
                // to libfoo.so.
                System.loadLibrary(libName);
                return;
            } catch (Throwable e) {
                String msg = "loadLibrary " + libName + " fail! Error: " + e.getMessage();
                Log.i("a", msg);
            }
        }

        // The next two attempts need a Context, so they are skipped when appContext is still null.
        if (ctx != null && !TextUtils.isEmpty(libName)) {
            try {
                String dataDir = ctx.getApplicationInfo().dataDir;
                // Builds an absolute path; for libName "foo" this is dataDir + "/lib/libfoo.so".
                String path = dataDir + "/lib" + File.separator + "lib" + libName + ".so";
                System.load(path);
                return;
            } catch (Throwable e) {
                String msg = "load  fail! Error: " + e.getMessage();
                Log.i("a", msg);
            }
        }

        // HomeHolder's loader is the last attempt. Any Throwable from it is swallowed, so the
        // method returns normally even when no attempt succeeded.
        if (ctx != null && !TextUtils.isEmpty(libName)) {
            try {
                HomeHolder loader = new HomeHolder();
                if (libName.length() == 0) {
                    throw new IllegalArgumentException("Given library is either null or empty");
                }
                HomeHolder.log("Beginning load of %s...", libName);
                loader.loadLibrary(ctx, libName);
                return;
            } catch (Throwable ignored) {
            }
        }

    }

    /**
     * With featureEnabled, returns the regional locales minus five tags. With altFlag and
     * isOverseas both set, returns the regional locales unfiltered. Otherwise it returns the
     * static VoiceCatalog.iatVoices list object itself.
     */
    public static ArrayList getLanguageList() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;
        ArrayList result;

        if (featureEnabled) {
            ArrayList regionalLocales = LocaleVoices.getRegionalLocales();
            ArrayList filteredArray = new ArrayList();

            for (Object item : (Iterable)regionalLocales) {
                LanguageItem language = (LanguageItem)item;
                LanguageTag tag = language.tag;
                // An item without a tag is compared as "", which matches none of the excluded
                // tags, so it is kept.
                String tagValue = tag != null ? tag.getTag() : "";

                // Drops the wuu-CN, zh-CN-shandong, zh-CN-sichuan, as-IN and or-IN entries; order
                // of the rest is preserved.
                if (!tagValue.equals("wuu-CN") &&
                        !tagValue.equals("zh-CN-shandong") &&
                        !tagValue.equals("zh-CN-sichuan") &&
                        !tagValue.equals("as-IN") &&
                        !tagValue.equals("or-IN")) {
                    filteredArray.add(language);
                }
            }

            result = filteredArray;
        } else if (altFlag && isOverseas) {
            result = LocaleVoices.getRegionalLocales();
        } else {
            result = VoiceCatalog.iatVoices;
        }

        return result;
    }
    /**
     * Returns "cn" unless featureEnabled is set or both altFlag and isOverseas are set, in which
     * case "zh-CN". For example, featureEnabled false, altFlag true and isOverseas false gives
     * "cn".
     */
    public static String getLanguageCode() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        String result;
        if (!featureEnabled && (!altFlag || !isOverseas)) {
            result = "cn";
        } else {
            result = "zh-CN";
        }

        return result;
    }

    /**
     * Same flag test as getLanguageCode: "en" for the catalog case, "en-US" when featureEnabled is
     * set or altFlag and isOverseas are both set.
     */
    public static String getLanguageTag() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        String result;
        if (!featureEnabled && (!altFlag || !isOverseas)) {
            result = "en";
        } else {
            result = "en-US";
        }

        return result;
    }

    /**
     * Like getLanguageList, but the altFlag-and-overseas branch also filters, and the fallback is
     * VoiceCatalog.getStreamVoices().
     */
    public static ArrayList getFilteredLanguages() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        // Fetched before branching, so it is also requested in the fallback case, where it is not
        // used.
        ArrayList<LanguageItem> regionalLocales = LocaleVoices.getRegionalLocales();
        ArrayList filtered = new ArrayList();

        if (featureEnabled) {
            for (LanguageItem item : regionalLocales) {
                LanguageTag tag = item.tag;
                String tagValue = tag != null ? tag.getTag() : "";

                if (!tagValue.equals("wuu-CN") &&
                        !tagValue.equals("zh-CN-shandong") &&
                        !tagValue.equals("zh-CN-sichuan") &&
                        !tagValue.equals("as-IN") &&
                        !tagValue.equals("or-IN")) {
                    filtered.add(item);
                }
            }
        } else if (altFlag && isOverseas) {
            for (LanguageItem item : regionalLocales) {
                LanguageTag tag = item.tag;
                String tagValue = tag != null ? tag.getTag() : "";

                // This branch removes only as-IN and or-IN, so wuu-CN and the two zh-CN dialect
                // tags stay in the list.
                if (!tagValue.equals("as-IN") && !tagValue.equals("or-IN")) {
                    filtered.add(item);
                }
            }
        } else {
            return VoiceCatalog.getStreamVoices();
        }

        return filtered;
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single Manager through
     * PictureFactory.create; later calls return the cached instance.
     */
    public static synchronized Manager getManager() {
        if (cache == null) {
            cache = PictureFactory.create();
        }
        return cache;
    }


    /**
     * Unlike the other lookups, this one checks only featureEnabled, so altFlag and isOverseas
     * being set still searches with VoiceCatalog.
     */
    public static LanguageItem findLanguage(String code, ArrayList languages) {
        AppConfig config = AppConfigHolder.appConfig;

        if (config.featureEnabled) {
            return LocaleVoices.findLocale(code, languages);
        } else {
            return VoiceCatalog.findVoiceByCode(code, languages);
        }
    }

    /**
     * Logs the requested code, then asks VoiceCatalog or LocaleVoices for the voice name under the
     * usual flag test. A null name from LocaleVoices becomes "", while the VoiceCatalog result is
     * returned as given.
     */
    public static String getLanguageSpokesman(String code) {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        String language = code;
        String result;

        LogHelper.log("getLanguageSpokesman language = ", language, "LanguageConstant");

        if (!featureEnabled && (!altFlag || !isOverseas)) {
            result = VoiceCatalog.getVoiceName(language);
        } else {
            String voiceName = LocaleVoices.getVoiceName(language);
            result = voiceName != null ? voiceName : "";
        }

        return result;
    }

    /**
     * Resolves a display string for a language code. code must be non-null, since equals and split
     * are called on it.
     */
    public static String getLanguageName(Context context, String code) {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        String language = code;
        String result;

        // Catalog case: scans standard, common, full and IAT voices in that order and returns the
        // name of the first item whose code matches. A code present in several lists therefore
        // gets its name from the earliest list.
        if (!featureEnabled && (!altFlag || !isOverseas)) {
            // Standard voices
            ArrayList<LanguageItem> standardVoices = VoiceCatalog.standardVoices;
            for (Object item : standardVoices) {
                LanguageItem voice = (LanguageItem) item;
                if (!language.equals(voice.code)) continue;
                return context.getString(voice.nameResId);
            }

            // Common voices
            ArrayList<LanguageItem> commonVoices = VoiceCatalog.commonVoices;
            for (Object item : commonVoices) {
                LanguageItem voice = (LanguageItem) item;
                if (!language.equals(voice.code)) continue;
                return context.getString(voice.nameResId);
            }

            // Full voices
            ArrayList<LanguageItem> fullVoices = VoiceCatalog.fullVoices;
            for (Object item : fullVoices) {
                LanguageItem voice = (LanguageItem) item;
                if (!language.equals(voice.code)) continue;
                return context.getString(voice.nameResId);
            }

            // IAT voices
            ArrayList<LanguageItem> iatVoices = VoiceCatalog.iatVoices;
            for (Object item : iatVoices) {
                LanguageItem voice = (LanguageItem) item;
                if (!language.equals(voice.code)) continue;
                return context.getString(voice.nameResId);
            }

            // Reached only when no catalog list has the code; falls back to the voice_zh_CN
            // string.
            result = context.getString(com.selviro.ai.R.string.voice_zh_CN);

        } else {
            int resId = 0;
            String splitLanguage = language;

            ArrayList<LanguageItem> primary = LocaleVoices.primaryLanguages;
            LogHelper.log("getLangStrResId: ", splitLanguage, "MsLanguageConstant");

            HashMap languageResIds = LocaleVoices.languageResIds;
            // Locale case: first looks up the whole code, such as "fr-CA", in languageResIds.
            Integer resIdValue = (Integer) languageResIds.get(splitLanguage);

            if (resIdValue != null) {
                resId = resIdValue.intValue();
            } else {
                // Try language part
                String[] parts = splitLanguage.split("-");
                // If the whole code is missing, retries with the part before the first "-", so
                // "fr-CA" becomes "fr". A code without "-" repeats the same lookup.
                resIdValue = (Integer) languageResIds.get(parts[0]);

                if (resIdValue != null) {
                    resId = resIdValue.intValue();
                } else {
                    // Neither form is known, so the unrecognized_language string is shown instead
                    // of failing.
                    resId = com.selviro.ai.R.string.unrecognized_language;
                }
            }

            result = context.getString(resId);
        }

        return result;
    }

    /**
     * Same branches and filter as getLanguageList, except that the fallback is
     * VoiceCatalog.getOpenVoices().
     */
    public static ArrayList getAllLanguages() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;
        boolean altFlag = config.altFlag;
        boolean isOverseas = config.isOverseas;

        ArrayList result;

        if (featureEnabled) {
            ArrayList regionalLocales = LocaleVoices.getRegionalLocales();
            ArrayList filteredArray = new ArrayList();

            for (Object item : (Iterable)regionalLocales) {
                LanguageItem language = (LanguageItem)item;
                LanguageTag tag = language.tag;
                String tagValue = tag != null ? tag.getTag() : "";

                if (!tagValue.equals("wuu-CN") &&
                        !tagValue.equals("zh-CN-shandong") &&
                        !tagValue.equals("zh-CN-sichuan") &&
                        !tagValue.equals("as-IN") &&
                        !tagValue.equals("or-IN")) {
                    filteredArray.add(language);
                }
            }

            result = filteredArray;
        } else if (altFlag && isOverseas) {
            result = LocaleVoices.getRegionalLocales();
        } else {
            result = VoiceCatalog.getOpenVoices();
        }

        return result;
    }
    /**
     * Only featureEnabled decides here. When it is set, the result is a new list holding the same
     * LanguageItem objects as primaryLanguages, so adding to or removing from it leaves
     * primaryLanguages unchanged.
     */
    public static ArrayList getLanguageCopy() {
        AppConfig config = AppConfigHolder.appConfig;
        boolean featureEnabled = config.featureEnabled;

        ArrayList result;

        if (featureEnabled) {
            ArrayList primaryLanguages = LocaleVoices.primaryLanguages;
            result = new ArrayList(primaryLanguages);
        } else {
            result = VoiceCatalog.getFullVoices();
        }

        return result;
    }

    /**
     * Does nothing when analytics is disabled. Otherwise it removes twelve keys, an in and an out
     * key for each of six prefixes, fetching the singleton again before each removal.
     */
    public static void reportLanguageEvents() {
        AnalyticsConfig analytics = AnalyticsConfig.getInstance();
        boolean enabled = analytics.enabled;

        if (!enabled) {
            return;
        }

        AnalyticsConfig config;

        config = AnalyticsConfig.getInstance();
        config.remove("mt_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("mt_lang_out");

        config = AnalyticsConfig.getInstance();
        config.remove("ct_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("ct_lang_out");

        config = AnalyticsConfig.getInstance();
        config.remove("vt_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("vt_lang_out");

        config = AnalyticsConfig.getInstance();
        config.remove("si_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("si_lang_out");

        config = AnalyticsConfig.getInstance();
        config.remove("ft_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("ft_lang_out");

        config = AnalyticsConfig.getInstance();
        config.remove("cat_lang_in");

        config = AnalyticsConfig.getInstance();
        config.remove("cat_lang_out");

    }
}
