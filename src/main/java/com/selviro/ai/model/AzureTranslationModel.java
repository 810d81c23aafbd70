/*
 * Translates one text at a time through a Retrofit service held in TranslationHolder, and reports
 * failures to the callback set by setResultCallback. configure and translateWithCallback both
 * normalise the two language codes with mapLanguageCode and confirm that each is in LanguageUtil's
 * list. They then call translate: configure passes no per-call callback, translateWithCallback
 * passes the caller's. translate drops empty text, and drops requests that arrive while
 * translating is set and within ten seconds of the last accepted one. It builds the shared API on
 * first use and enqueues the call with a TranslationSession, which receives the response and can
 * report back through onParseError.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import app.aiapi.TranslationApi;
import app.aiapi.TranslationHolder;
import app.logging.LogSink;
import retrofit2.Call;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import retrofit2.converter.gson.GsonConverterFactory;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.request.Text;
import com.selviro.ai.data.response.AzureTranslationResponse;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.MultiResultCallback;
import app.net.ClientPlugin;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import app.translate.TranslationSession;
import tts.LanguageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AzureTranslationModel implements RecognitionCallModel {
    private static final String TAG_MTMODELIMPLMS = "MTModelImplMs";

    /**
     * Maps app language codes to the service's codes. Both Traditional Chinese regions share one
     * target, and codes absent from the map pass through unchanged.
     */
    public static final HashMap<String, String> LANGUAGE_CODE_MAP;

    static {
        LANGUAGE_CODE_MAP = new HashMap<>();
        LANGUAGE_CODE_MAP.put("zh-CN", "zh-Hans");
        LANGUAGE_CODE_MAP.put("zh-TW", "zh-Hant");
        LANGUAGE_CODE_MAP.put("zh-HK", "zh-Hant");
        LANGUAGE_CODE_MAP.put("yue-HK", "yue");
        LANGUAGE_CODE_MAP.put("cn", "zh-Hans");
    }

    public MultiResultCallback listener;
    public LiveDataCallback errorListener;
    /**
     * translating and lastTranslateTime together form the busy guard that translate checks and
     * sets before sending a request.
     */
    public boolean translating = false;
    public long lastTranslateTime;

    /**
     * 转换语言代码
     */
    public static String mapLanguageCode(String languageCode) {
        // Null or empty input yields null, which callers treat as unsupported. Otherwise the
        // mapped code or the input itself is returned, e.g. "zh-HK" gives "zh-Hant" and "en" gives
        // "en".
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        String mapped = LANGUAGE_CODE_MAP.get(languageCode);
        if (mapped != null) {
            LogUtil.logDebug(TAG_MTMODELIMPLMS, "Mapped language code: " + languageCode + " -> " + mapped);
            return mapped;
        }
        return languageCode;
    }

    @Override
    public void setStateCallback(MultiResultCallback callback) {
        this.listener = callback;
    }

    @Override
    public void setResultCallback(LiveDataCallback callback) {
        // Errors from configure, translateWithCallback and TranslationSession all reach this
        // callback through notifyError; when none is set they are dropped.
        this.errorListener = callback;
    }

    @Override
    public void configure(String id, String userName, String targetName, String input) {
        // 对语言代码进行转换
        String language = mapLanguageCode(userName);
        String tranLanguage = mapLanguageCode(targetName);

        // 验证转换后的语言代码是否支持（用于获取voice对象）
        if (language == null || tranLanguage == null) {
            // mapLanguageCode returns null only for an empty or null input code, so this branch
            // catches missing languages before any lookup.
            LogUtil.logError(TAG_MTMODELIMPLMS,
                    "Language conversion failed: srcLang=" + userName + ", outLang=" + targetName);
            notifyError(new ErrorMsg(id, -1, "Language not supported"));
            return;
        }

        // The mapped codes are searched, not the caller's, so "zh-CN" passes only if the list
        // holds "zh-Hans".
        LanguageItem aLanguage = LanguageUtil.findLanguage(language, LanguageUtil.getLanguageCopy());
        LanguageItem bLanguage = LanguageUtil.findLanguage(tranLanguage, LanguageUtil.getLanguageCopy());
        if (aLanguage != null && bLanguage != null) {
            // 传递转换后的语言代码给翻译方法
            translate(id, language, tranLanguage, input, null);
        } else {
            LogUtil.logError(TAG_MTMODELIMPLMS,
                    "Language not found: srcLang=" + userName + " (converted: " + language + "), " +
                            "outLang=" + targetName + " (converted: " + tranLanguage + ")");
            notifyError(new ErrorMsg(id, -1, "Language not supported"));
        }
    }

    public final void translate(String id, String callback, String dstName, String text, ResultCallback3 listener) {
        if (TextUtils.isEmpty(text)) {
            LogUtil.logError(TAG_MTMODELIMPLMS, "srcText is null");
            return;
        }
        // Busy guard: while translating is set, a request less than 10,000 ms after the last
        // accepted one is logged and dropped without notifying anyone. E.g. if a request was
        // accepted at t, a call at t+4,000 ms returns here and one at t+12,000 ms proceeds.
        if (translating) {
            long deltaT = System.currentTimeMillis() - lastTranslateTime;

            if (deltaT < 1000 * 10) {
                LogUtil.logError(TAG_MTMODELIMPLMS, "isTranslate");
                return;
            }
        }
        // Accepting a request restarts the ten-second window and marks the model busy.
        lastTranslateTime = System.currentTimeMillis();
        translating = true;
        LogUtil.logDebug(TAG_MTMODELIMPLMS,
                "Translating: srcLang=" + callback + ", outLang=" + dstName + ", text=" + text);

        // The service takes a list of Text items; here the list always holds the single input
        // string.
        List<Text> texts = new ArrayList<>();
        Text bean = new Text();
        bean.setText(text);
        texts.add(bean);

        // 首次使用时创建翻译接口
        if (TranslationHolder.api == null) {
            // The API is built once and kept in the static TranslationHolder.api, so every
            // instance shares one client. The BODY level logs full request and response bodies,
            // including the source text.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LogSink(6));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Configures the builder held in TranslationHolder with 100-second connect, read and
            // write timeouts before building the client.
            OkHttpClient.Builder builder = TranslationHolder.clientBuilder;
            builder.hostnameVerifier(new ClientPlugin());
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(100L, unit);
            builder.readTimeout(100L, unit);
            builder.writeTimeout(100L, unit);
            builder.interceptors().add(interceptor);
            OkHttpClient client = builder.build();
            Retrofit.Builder serviceBuilder = new Retrofit.Builder();
            serviceBuilder.client(client);
            // The base URL comes from a system property, with a fixed default when the property is
            // unset.
            serviceBuilder.baseUrl(System.getProperty("shesheng.translator.base", "https://translator.example"));
            serviceBuilder.addConverterFactory(GsonConverterFactory.create());
            TranslationHolder.api = (TranslationApi) serviceBuilder.build().create(TranslationApi.class);
        }
        // The language arguments are the mapped codes the callers validated; the first argument is
        // a fixed string.
        Call<List<AzureTranslationResponse>> call = TranslationHolder.api
                .translate("3.0", callback, dstName, texts);

        // TranslationSession's request role: id, source language, target language, source text,
        // per-call callback, model.
        TranslationSession translationSession = new TranslationSession(id, callback, dstName, text, listener, this);
        // enqueue returns at once. The outcome arrives asynchronously in TranslationSession, which
        // also holds the per-call callback; that callback is null when the request came through
        // configure.
        call.enqueue(translationSession);
    }

    /** The name TranslationSession (the request callback) uses for notifyError. */
    public final void onParseError(ErrorMsg error) {
        notifyError(error);
    }

    public final void notifyError(ErrorMsg error) {
        // Reading the field once keeps the null check and the call on the same listener.
        LiveDataCallback errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onResult(error);
        }
    }

    /**
     * Runs the same validation as configure, but the caller's callback is carried into translate
     * and on to TranslationSession.
     */
    public final void translateWithCallback(String id, String userName, String targetName, String input, ResultCallback3 callback) {
        // 对语言代码进行转换
        String language = mapLanguageCode(userName);
        String tranLanguage = mapLanguageCode(targetName);

        // Validation failures here go through notifyError, not through callback, which is never
        // invoked on this path.
        if (language == null || tranLanguage == null) {
            LogUtil.logError(TAG_MTMODELIMPLMS,
                    "Language conversion failed: srcLang=" + userName + ", outLang=" + targetName);
            notifyError(new ErrorMsg(id, -1, "Language not supported"));
            return;
        }

        LanguageItem aLanguage = LanguageUtil.findLanguage(language, LanguageUtil.getLanguageCopy());
        LanguageItem bLanguage = LanguageUtil.findLanguage(tranLanguage, LanguageUtil.getLanguageCopy());
        if (aLanguage != null && bLanguage != null) {
            // 传递转换后的语言代码给翻译方法
            translate(id, language, tranLanguage, input, callback);
        } else {
            LogUtil.logError(TAG_MTMODELIMPLMS,
                    "Language not found: srcLang=" + userName + " (converted: " + language + "), " +
                            "outLang=" + targetName + " (converted: " + tranLanguage + ")");
            notifyError(new ErrorMsg(id, -1, "Language not supported"));
        }
    }
}
