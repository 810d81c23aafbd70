/*
 * Runs speech recognition on the Microsoft Cognitive Services Speech SDK behind the AiCallModel
 * interface. Start and pause requests are queued as AsrTask jobs on a single-thread executor, so
 * they run one at a time in submission order. Recognition events come back through
 * MsSpeechEventHandler, which reads resultListener and errorListener from this object and clears
 * listening. The static helpers build the candidate languages for automatic detection: three fixed
 * language-region tags plus the device locale or a fallback.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.AudioRecorder;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.picture.LocaleUtils2;

public final class MsAsrModelImpl implements AiCallModel {
    private static final String TAG = "ASRModelImplMs";
    
    public final AudioRecorder stateHolder = new AudioRecorder();
    public SpeechConfig speechConfig;
    public PushAudioInputStream audioStream;
    public AudioConfig audioConfig;
    public SpeechRecognizer recognizer;
    public AutoDetectSourceLanguageConfig langDetectConfig;
    public ValueCallback resultListener;
    public VoiceResultCallback errorListener;
    /**
     * Volatile because it is cleared from the event handlers and read by startRecognition, which
     * may run on different threads.
     */
    public volatile boolean listening;
    /**
     * With a single worker thread, a pause submitted after a start always runs after it and never
     * at the same time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    @Override
    public boolean isRecording() {
        return listening;
    }
    
    @Override
    public void pauseCall() {
        // The job is queued rather than run inline, so the pause waits for any start job already
        // submitted.
        AsrTask task = new AsrTask(this, 0);
        executor.execute(task);
    }
    
    @Override
    public void setCallbacks(ValueCallback listener) {
        resultListener = listener;
    }
    
    @Override
    public void setDialogListener(VoiceResultCallback listener) {
        errorListener = listener;
    }
    
    @Override
    public void startRecognition() {
        // The check runs on the caller's thread before the start job is queued, so listening
        // reflects the state at call time, not when the job runs.
        if (listening) {
            LogUtil.logDebug(TAG, "ASR is already running");
            return;
        }
        
        AsrTask task = new AsrTask(MsAsrModelImpl.this, 1);
        executor.execute(task);
    }
    
    @Override
    public void onClean() {
        // The pause job is queued before shutdown. Shutdown still runs jobs already submitted, so
        // the pause executes, but any later startRecognition or pauseCall on this instance throws
        // RejectedExecutionException.
        pauseCall();
        ExecutorService executor = this.executor;
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        // The event handler checks each listener for null, so events that arrive after cleanup are
        // discarded rather than delivered.
        resultListener = null;
        errorListener = null;
    }
    
    /**
     * Get candidate languages for automatic language detection
     * Fixed Chinese, English and Spanish plus the system language or a fallback
     * 获取候选语言列表（用于多语言连续识别）
     */
    public static ArrayList<String> getCandidateLanguages() {
        // The result always holds exactly four entries: the three fixed ones below plus one system
        // or fallback language, added by whichever branch runs.
        ArrayList<String> candidateLanguages = new ArrayList<>();

        candidateLanguages.add("zh-CN"); // 中文（普通话）
        candidateLanguages.add("en-US"); // 英语（美国）
        candidateLanguages.add("es-ES"); // 西班牙语（西班牙）
        
        // 系统语言
        String systemLanguage = null;
        try {
            Locale systemLocale = LocaleUtils2.getCurrentLocale();

            if (systemLocale != null) {
                String languageCode = systemLocale.getLanguage();
                String countryCode = systemLocale.getCountry();

                // Map to Azure language code
                if (!TextUtils.isEmpty(countryCode)) {
                    // A locale that has a region keeps it, e.g. language "pt" with country "BR"
                    // gives "pt-BR". Without a region, toLocaleTag picks a default region or
                    // returns null.
                    systemLanguage = languageCode + "-" + countryCode.toUpperCase();
                } else {
                    systemLanguage = toLocaleTag(languageCode);
                }

                // Keep only supported languages
                if (!TextUtils.isEmpty(systemLanguage) && isSupportedLanguage(systemLanguage)) {
                    LogUtil.logDebug(TAG, "System language: " + languageCode + ", country: " + countryCode + ", converted to: " + systemLanguage);
                } else {
                    systemLanguage = null;
                }
            }
        } catch (Exception e) {
            // Any exception while reading the locale is treated the same as having no usable
            // system language.
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error getting system language: "), TAG);
            systemLanguage = null;
        }
        
        // 如果系统语言已在候选列表中，使用备选语言代替
        String secondLanguage = null;
        if (!TextUtils.isEmpty(systemLanguage)) {
            // 检查系统语言是否已经在候选列表中
            if (systemLanguage.equals("zh-CN") || systemLanguage.equals("en-US") || systemLanguage.equals("es-ES")) {
                // 系统语言已在列表中，使用备选语言（日语、法语、德语）之一
                secondLanguage = getFallbackLanguage();
                // Only these three tags can collide with the fixed entries. An en-US device gets
                // fallback "ja-JP" and a zh-CN device gets "fr-FR", so the four candidates stay
                // distinct.
                candidateLanguages.add(secondLanguage);
                LogUtil.logDebug(TAG, "System language is already in list, using fallback: " + secondLanguage);
            } else {
                // 系统语言不在列表中，加入候选列表
                candidateLanguages.add(systemLanguage);
                LogUtil.logDebug(TAG, "Added system language to candidate list: " + systemLanguage);
            }
        } else {
            // 如果无法获取系统语言，使用备选语言
            secondLanguage = getFallbackLanguage();
            // Reached when the locale is null, an exception was thrown, or the tag was
            // unsupported, e.g. a language code that toLocaleTag does not list.
            candidateLanguages.add(secondLanguage);
            LogUtil.logDebug(TAG, "Failed to get system language, using fallback: " + secondLanguage);
        }
        
        return candidateLanguages;
    }
    
    /**
     * Get fallback language when the system language cannot be used as a candidate
     * 获取备选语言（系统语言已在候选列表中或无法获取时使用）
     */
    public static String getFallbackLanguage() {
        // Chooses by prefix of the lowercased language code: zh, ja or ko give "fr-FR", and ru, uk
        // or pl give "de-DE". Everything else, including a null locale or an exception, gives
        // "ja-JP".
        try {
            Locale systemLocale = LocaleUtils2.getCurrentLocale();
            if (systemLocale != null) {
                String languageCode = systemLocale.getLanguage().toLowerCase();
                
                // 根据系统语言选择备选语言
                if (languageCode.startsWith("zh") || languageCode.startsWith("ja") || languageCode.startsWith("ko")) {
                    // 亚洲语言用户，备选欧洲语言
                    return "fr-FR"; // 法语（法国）
                } else if (languageCode.startsWith("ar") || languageCode.startsWith("he") || languageCode.startsWith("fa")) {
                    // 中东语言用户，备选其他语言
                    return "ja-JP"; // 日语（日本）
                } else if (languageCode.startsWith("ru") || languageCode.startsWith("uk") || languageCode.startsWith("pl")) {
                    // 东欧语言用户，备选其他语言
                    return "de-DE"; // 德语（德国）
                } else {
                    // 其他语言，备选日语
                    return "ja-JP"; // 日语（日本）
                }
            }
        } catch (Exception e) {
            com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error getting fallback language: "), TAG);
        }
        
        // 默认备选语言
        return "ja-JP"; // 日语（日本）
    }
    
    /**
     * Check if a language code is supported by Azure Speech Service
     */
    public static boolean isSupportedLanguage(String languageCode) {
        // Null or empty codes are rejected before any lookup.
        if (TextUtils.isEmpty(languageCode)) {
            return false;
        }
        // Common Azure Speech Service languages
        String[] supportedLanguages = {
            "zh-CN", "zh-TW", "zh-HK",
            "en-US", "en-GB", "en-AU", "en-CA", "en-IN",
            "es-ES", "es-MX", "es-AR",
            "fr-FR", "fr-CA",
            "de-DE",
            "it-IT",
            "pt-BR", "pt-PT",
            "ja-JP",
            "ko-KR",
            "ru-RU",
            "ar-SA", "ar-EG",
            "hi-IN",
            "th-TH",
            "vi-VN",
            "id-ID",
            "tr-TR",
            "pl-PL",
            "nl-NL",
            "sv-SE",
            "da-DK",
            "fi-FI",
            "nb-NO",
            "cs-CZ",
            "hu-HU"
        };
        
        // The fixed list is matched exactly and case-sensitively, so "en-us" misses here and
        // depends on the lookup below.
        for (String lang : supportedLanguages) {
            if (lang.equals(languageCode)) {
                return true;
            }
        }
        
        // Check in the language list
        tts.LanguageItem displayName = LanguageUtil.findLanguage(languageCode,
                LanguageUtil.getLanguageCopy());
        // A code outside the fixed array is still accepted when LanguageUtil.findLanguage finds it
        // in a copy of the app's language list, so the accepted set is wider than the array.
        if (displayName != null) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Maps a bare language code to a default language-region tag. The input is lowercased first,
     * so "ZH-Hant" gives "zh-TW", and both "no" and "nb" give "nb-NO". Null, empty or unlisted
     * codes return null, which getCandidateLanguages treats as no usable system language.
     */
    public static String toLocaleTag(String languageCode) {
        if (!TextUtils.isEmpty(languageCode)) {
            String lc = languageCode.toLowerCase();
            switch (lc) {
                case "ar":
                    return "ar-SA";
                case "bg":
                    return "bg-BG";
                case "ca":
                    return "ca-ES";
                case "cs":
                    return "cs-CZ";
                case "da":
                    return "da-DK";
                case "de":
                    return "de-DE";
                case "el":
                    return "el-GR";
                case "en":
                    return "en-US";
                case "es":
                    return "es-ES";
                case "et":
                    return "et-EE";
                case "fa":
                    return "fa-IR";
                case "fi":
                    return "fi-FI";
                case "fr":
                    return "fr-FR";
                case "he":
                    return "he-IL";
                case "hi":
                    return "hi-IN";
                case "hr":
                    return "hr-HR";
                case "hu":
                    return "hu-HU";
                case "id":
                    return "id-ID";
                case "it":
                    return "it-IT";
                case "ja":
                    return "ja-JP";
                case "ko":
                    return "ko-KR";
                case "lt":
                    return "lt-LT";
                case "lv":
                    return "lv-LV";
                case "nb":
                case "no":
                    return "nb-NO";
                case "nl":
                    return "nl-NL";
                case "pl":
                    return "pl-PL";
                case "pt":
                    return "pt-BR";
                case "ro":
                    return "ro-RO";
                case "ru":
                    return "ru-RU";
                case "sk":
                    return "sk-SK";
                case "sl":
                    return "sl-SI";
                case "sv":
                    return "sv-SE";
                case "th":
                    return "th-TH";
                case "tr":
                    return "tr-TR";
                case "uk":
                    return "uk-UA";
                case "vi":
                    return "vi-VN";
                // Chinese and other languages
                case "zh":
                case "zh-hans":
                    return "zh-CN";
                case "zh-hant":
                    return "zh-TW";
                case "yue":
                    return "zh-HK";
                case "bn":
                    return "bn-IN";
                case "gu":
                    return "gu-IN";
                case "kn":
                    return "kn-IN";
                case "ml":
                    return "ml-IN";
                case "mr":
                    return "mr-IN";
                case "ms":
                    return "ms-MY";
                case "pa":
                    return "pa-IN";
                case "ta":
                    return "ta-IN";
                case "te":
                    return "te-IN";
                case "ur":
                    return "ur-PK";
            }
        }
        return null;
    }
}
