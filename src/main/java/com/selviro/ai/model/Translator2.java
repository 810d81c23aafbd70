/*
 * Routes text translation requests to cached ITS engine instances, which are keyed by language
 * pair, and reports results and errors through two callbacks held in fields. The mode fixed at
 * construction picks the path. Mode 0 resolves language codes through VoiceCatalog and hands them
 * to translateWithCallback, which converts between Simplified and Traditional Chinese locally with
 * ChineseConverter and otherwise calls ITRANS engines, pivoting through cn when neither side is
 * Chinese. Any other mode hands them to translateOversea, which uses one GTRANS engine per pair.
 * Both paths share isTranslating and lastTranslateTime, so a request that arrives within 10 s of a
 * running one is dropped, and results or errors arriving while no callback is set are discarded.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.TransType;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.MultiResultCallback;
import com.zqc.opencc.android.lib.ChineseConverter;

import java.util.HashMap;

import app.picture.AppContext;
import app.picture.StringUtils2;
import helper.ViewModelProviderHelper;
import tts.LanguageItem;
import tts.VoiceCatalog;
import app.audio.LogUtil;

/**
 * Implements RecognitionCallModel with all state held per instance; the callback helper objects
 * created here receive this instance.
 */
public final class Translator2 implements RecognitionCallModel {
    /**
     * Wall-clock milliseconds of the last request that passed the busy guard; it is set before any
     * language checks, so even requests that finish synchronously restart the 10 s window.
     */
    public long lastTranslateTime;
    /**
     * Receives every TranslateData passed to notifyResult; it is set through setStateCallback.
     */
    public MultiResultCallback resultCallback;
    /**
     * Receives the ErrorMsg values built when arun returns nonzero; it is set through
     * setResultCallback.
     */
    public LiveDataCallback errorCallback;
    /**
     * ITS instances keyed by source and target language, shared by getIts and translateOversea;
     * this class never removes entries, so one instance serves all later requests for a pair.
     */
    public final HashMap itsCache;
    /**
     * Busy flag, set true before an engine call or a local conversion; this class clears it after
     * local conversions and after failed arun calls.
     */
    public boolean isTranslating;
    /**
     * 0 selects the domestic path; any other value selects the oversea path.
     */
    public final int mode;

    /**
     * Both branches leave the same state, so the argument matters only as the stored mode.
     */
    public Translator2(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.isTranslating = false;
                this.itsCache = new HashMap();
                break;
            default:
                this.isTranslating = false;
                this.itsCache = new HashMap();
                break;
        }
    }

    @Override
    public final void setStateCallback(MultiResultCallback multiResultCallback) {
        switch (this.mode) {
            case 0:
                this.resultCallback = multiResultCallback;
                break;
            default:
                this.resultCallback = multiResultCallback;
                break;
        }
    }

    @Override
    public final void setResultCallback(LiveDataCallback liveDataCallback) {
        switch (this.mode) {
            case 0:
                this.errorCallback = liveDataCallback;
                break;
            default:
                this.errorCallback = liveDataCallback;
                break;
        }
    }

    @Override
    public final void configure(String str, String str2, String str3, String str4) {
        switch (this.mode) {
            case 0:
                LogUtil.logDebug("MTModelImplIf", "translate " + str + " " + str2 + " " + str3 + " " + str4);
                LanguageItem languageItemFindVoiceByCode = VoiceCatalog.findVoiceByCode(str2, VoiceCatalog.getFullVoices());
                LanguageItem languageItemFindVoiceByCode2 = VoiceCatalog.findVoiceByCode(str3, VoiceCatalog.getFullVoices());
                if (languageItemFindVoiceByCode == null || languageItemFindVoiceByCode2 == null) {
                    return;
                }
                String str5 = languageItemFindVoiceByCode.code;
                String str6 = languageItemFindVoiceByCode2.code;
                // Same-language pair: the text is echoed as its own translation without any
                // engine, and the result carries the caller's raw codes rather than the catalog
                // ones.
                if (StringUtils2.isSameLanguage(str5, str6)) {
                    TranslateData translateData = new TranslateData();
                    translateData.setTag(str);
                    translateData.setSrcLang(str2);
                    translateData.setOutLang(str3);
                    translateData.setSrcText(str4);
                    translateData.setOutText(str4);
                    notifyResult(translateData);
                    return;
                }
                translateWithCallback(str, str5, str6, str4, null);
                return;
            default:
                LanguageItem languageItemFindVoiceByCode3 = VoiceCatalog.findVoiceByCode(str2, VoiceCatalog.getFullVoices());
                LanguageItem languageItemFindVoiceByCode4 = VoiceCatalog.findVoiceByCode(str3, VoiceCatalog.getFullVoices());
                // Only this mode logs unresolved codes.
                if (languageItemFindVoiceByCode3 == null || languageItemFindVoiceByCode4 == null) {
                    LogUtil.logWarn("MTModelImplIfOversea", "not find lang src=" + str2 + " out=" + str3);
                    return;
                } else {
                    translateOversea(str, languageItemFindVoiceByCode3.code, languageItemFindVoiceByCode4.code, str4, null);
                    return;
                }
        }
    }

    /**
     * Translates for mode 0 and delivers each local result to notifyResult and also to callback
     * when it is non-null. The labeled block lets the first two checks leave with break, so an
     * empty text or a busy-guard hit produces no callback at all.
     */
    public void translateWithCallback(String tag, String srcLang,
                                      String outLang, String srcText, ResultCallback3 callback) {
        String text = srcText;
        trans:
        {
            if (TextUtils.isEmpty(text)) {
                LogUtil.logWarn("MTModelImplIf", "srcText is null");
                break trans;
            }
            // Ignore new requests while one is running, unless it started 10 s ago or more
            if (this.isTranslating) {
                // Example: lastTranslateTime 1000 and now 8000 give 7000 < 10000, so the request
                // is dropped; at 12000 it passes even if isTranslating is still true.
                if (System.currentTimeMillis() - this.lastTranslateTime < 10000) {
                    LogUtil.logWarn("MTModelImplIf", "isTranslate");
                    break trans;
                }
            }
            this.lastTranslateTime = System.currentTimeMillis();

            // True when either side is a Traditional Chinese code; where possible those requests
            // are handled by local conversion instead of an engine.
            boolean zEquals1 = "zh-Hant".equals(srcLang)
                    || "zh-Hant".equals(outLang)
                    || "zh-TW".equals(srcLang)
                    || "zh-TW".equals(outLang);

            // One side is cn. With a Traditional partner, exactly one of the four conversions
            // below matches; otherwise a single engine call between cn and the other language is
            // enough.
            if ("cn".equals(srcLang) || "cn".equals(outLang)) {
                if (zEquals1) {
                    this.isTranslating = true;
                    LogUtil.logDebug(
                            "MTModelImplIf",
                            "translationNormalSpecial srcLang "
                                    + srcLang
                                    + " outLang "
                                    + outLang);
                    // The code passes 9 for zh-Hant to cn, 12 for zh-TW to cn, 5 for cn to zh-Hant
                    // and 6 for cn to zh-TW; the transfer branch reuses these and adds 10 and 13
                    // between the two Traditional codes.
                    LogUtil.logDebug("MTModelImplIf", "srcText " + text);
                    // The int argument selects the conversion direction
                    if ("zh-Hant".equals(srcLang) && "cn".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 9, srcText);
                    } else if ("zh-TW".equals(srcLang) && "cn".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 12, srcText);
                    } else if ("cn".equals(srcLang) && "zh-Hant".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 5, srcText);
                    } else if ("cn".equals(srcLang) && "zh-TW".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 6, srcText);
                    }
                    // When the converted text is not blank, a fixed name string in it is replaced
                    // by a shorter form; the same step follows each local conversion below.
                    if (!StringUtils2.isBlankText(text)) {
                        text = text.replace("习近平", "习");
                    }
                    // The result keeps srcText unconverted and puts the converted text in outText.
                    TranslateData translateData = new TranslateData();
                    translateData.setTag(tag);
                    translateData.setSrcLang(srcLang);
                    translateData.setOutLang(outLang);
                    translateData.setSrcText(srcText);
                    translateData.setOutText(text);
                    notifyResult(translateData);
                    if (callback != null) {
                        callback.onResult(translateData);
                    }
                    // Cleared only after both callbacks return, so a callback that starts another
                    // translation from inside is rejected by the busy guard for up to 10 s.
                    this.isTranslating = false;
                    return;
                }
                this.isTranslating = true;
                LogUtil.logDebug(
                        "MTModelImplIf", "srcLanguage " + srcLang + " outLanguage " + outLang);
                // The callback gets the language codes and the caller's callback and is registered
                // before arun starts the request; after a zero return this method leaves the busy
                // flag set.
                ItsPlainTranslateCallbacks itsCallbackNoOversea =
                        new ItsPlainTranslateCallbacks(this, srcLang, outLang, callback);
                ViewModelProviderHelper.logText("srcText ", text, "MTModelImplIf");
                ITS itsGetIts = getIts(srcLang, outLang);
                itsGetIts.registerCallbacks(itsCallbackNoOversea);
                int i = itsGetIts.arun(text, tag);
                a0_2.n(i, "its.arun ret:", "MTModelImplIf");
                // A nonzero return means the request did not start: the flag is cleared and an
                // ErrorMsg with code -1 goes to the error callback, while callback is not told.
                if (i != 0) {
                    this.isTranslating = false;
                    notifyError(
                            new ErrorMsg(
                                    "MTModelImplIf", -1, a0_2.e(i, "run error:")));
                    return;
                }
                return;
            }
            String srcLang2;
            String outLang2;
            // Neither side is cn here; at least one side is Traditional.
            if (zEquals1) {
                this.isTranslating = true;
                LogUtil.logDebug(
                        "MTModelImplIf",
                        "translationTransferSpecial srcLanguge "
                                + srcLang
                                + " outLanguage "
                                + outLang);
                LogUtil.logDebug("MTModelImplIf", "srcText " + text);
                // Both sides are Traditional: convert between the two variants locally, or pass
                // the text through unchanged when the codes are equal.
                if (("zh-Hant".equals(srcLang) || "zh-TW".equals(srcLang))
                        && ("zh-Hant".equals(outLang) || "zh-TW".equals(outLang))) {
                    if ("zh-Hant".equals(srcLang) && "zh-TW".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 10, srcText);
                    } else if ("zh-TW".equals(srcLang) && "zh-Hant".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 13, srcText);
                    }
                    if (!StringUtils2.isBlankText(text)) {
                        text = text.replace("习近平", "习");
                    }
                    TranslateData translateData = new TranslateData();
                    translateData.setTag(tag);
                    translateData.setSrcLang(srcLang);
                    translateData.setOutLang(outLang);
                    translateData.setSrcText(srcText);
                    translateData.setOutText(text);
                    notifyResult(translateData);
                    if (callback != null) {
                        callback.onResult(translateData);
                    }
                    this.isTranslating = false;
                    return;
                }
                // One side is Traditional and the other is a non-Chinese language, so the
                // Traditional side is mapped to cn and the engine sees a cn pair. Example: zh-Hant
                // to en converts the text with 9 and runs cn to en, while en to zh-TW runs en to
                // cn with the text untouched.
                if ("zh-Hant".equals(srcLang)) {
                    text = ChineseConverter.a(AppContext.context, 9, srcText);
                    srcLang2 = "cn";
                } else if ("zh-TW".equals(srcLang)) {
                    text = ChineseConverter.a(AppContext.context, 12, srcText);
                    srcLang2 = "cn";
                } else {
                    srcLang2 = srcLang;
                }
                if ("zh-Hant".equals(outLang) || "zh-TW".equals(outLang)) {
                    outLang2 = "cn";
                } else {
                    outLang2 = outLang;
                }
                if (srcLang2.equals(outLang2)) {
                    if ("zh-Hant".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 5, text);
                    } else if ("zh-TW".equals(outLang)) {
                        text = ChineseConverter.a(AppContext.context, 6, text);
                    }
                    if (!StringUtils2.isBlankText(text)) {
                        text = text.replace("习近平", "习");
                    }
                    TranslateData translateData = new TranslateData();
                    translateData.setTag(tag);
                    translateData.setSrcLang(srcLang);
                    translateData.setOutLang(outLang);
                    translateData.setSrcText(srcText);
                    translateData.setOutText(text);
                    notifyResult(translateData);
                    if (callback != null) {
                        callback.onResult(translateData);
                    }
                    this.isTranslating = false;
                    return;
                }
                final ITS its2 = getIts(srcLang2, outLang2);
                // The callback receives the caller's original outLang, srcLang and srcText, not
                // the cn-mapped codes the engine was built with.
                ItsTranslateCallbacks transferCallback = new ItsTranslateCallbacks(this, outLang, srcLang, outLang, srcText, callback);
                its2.registerCallbacks(transferCallback);
                int i2 = its2.arun(text, tag);
                a0_2.n(i2, "its.arun ret:", "MTModelImplIf");
                if (i2 != 0) {
                    this.isTranslating = false;
                    notifyError(
                            new ErrorMsg(
                                    "MTModelImplIf", -1, a0_2.e(i2, "run error:")));
                    return;
                }
                return;
            }
            // Reached when neither side is cn or Traditional, for example en to ja.
            this.isTranslating = true;
            LogUtil.logDebug("MTModelImplIf", "srcLanguage " + srcLang + " outLanguage " + outLang);
            ViewModelProviderHelper.logText("srcText ", text, "MTModelImplIf");
            // Neither side is Chinese: translate to Chinese first, then on to the target
            ITS itsGetIts2 = getIts(srcLang, "cn");
            // Both legs' engines come from the cache; TranslationCallback receives the second
            // engine, and this method starts only the first leg.
            final ITS its3 = getIts("cn", outLang);
            itsGetIts2.registerCallbacks(new TranslationCallback(this, its3));
            its3.registerCallbacks(
                    new TranslateResultCallback3(this, srcLang, outLang, callback));
            int i3 = itsGetIts2.arun(text, tag);
            a0_2.n(i3, "its.arun ret1:", "MTModelImplIf");
            // Only a failure to start the first leg is reported here, with its own message prefix.
            if (i3 != 0) {
                this.isTranslating = false;
                notifyError(
                        new ErrorMsg("MTModelImplIf", -1, a0_2.e(i3, "run error1:")));
                return;
            }
            return;
        }
    }

    /**
     * Arguments are tag, source code, target code, text and an optional callback. There is no
     * Chinese handling here: every pair goes to one GTRANS engine, and errors go straight to
     * errorCallback with the same effect as notifyError.
     */
    public void translateOversea(
            String str, String str2, String str3, String str4, ResultCallback3 resultCallback3) {
        if (TextUtils.isEmpty(str4)) {
            LogUtil.logWarn("MTModelImplIfOversea", "srcText is null");
            return;
        }
        // Same 10 s busy guard as the domestic path.
        if (this.isTranslating && System.currentTimeMillis() - this.lastTranslateTime < 10000) {
            LogUtil.logWarn("MTModelImplIfOversea", "isTranslate");
            return;
        }
        this.lastTranslateTime = System.currentTimeMillis();
        this.isTranslating = true;
        LogUtil.logDebug("MTModelImplIfOversea", "srcLanguage " + str2 + " outLanguage " + str3);
        LogUtil.logDebug("MTModelImplIfOversea", "srcText " + str4);
        // Built by plain concatenation, so en and ja give en_ja; the key records only the pair,
        // not the TransType, and the cache is shared with getIts.
        String str5 = str2 + "_" + str3;
        ITS its = (ITS) this.itsCache.get(str5);
        if (its == null) {
            its = new ITS(str2, str3, TransType.GTRANS);
            this.itsCache.put(str5, its);
            LogUtil.logDebug("MTModelImplIfOversea", "Created new ITS for: " + str5);
        }
        // A new TranslationCallbacks object is registered on every call, even when the engine came
        // from the cache.
        its.registerCallbacks(new TranslationCallbacks(this, str2, str3, resultCallback3));
        int i = its.arun(str4, str);
        a0_2.n(i, "its.arun ret:", "MTModelImplIfOversea");
        // On failure the flag is cleared and code -1 is reported; on success the flag stays set.
        if (i != 0) {
            this.isTranslating = false;
            ErrorMsg errorMsg =
                    new ErrorMsg(
                            "MTModelImplIfOversea", -1, a0_2.e(i, "run error:"));
            LiveDataCallback liveDataCallback = this.errorCallback;
            if (liveDataCallback != null) {
                liveDataCallback.onResult(errorMsg);
            }
        }
    }

    /**
     * Returns the cached engine for the pair, or builds an ITRANS one on first use so that later
     * calls reuse it.
     */
    public ITS getIts(String str, String str2) {
        String strJoinKey = ViewModelProviderHelper.joinKey(str, "_", str2);
        HashMap cache = this.itsCache;
        ITS its = (ITS) cache.get(strJoinKey);
        if (its == null) {
            its = new ITS(str, str2, TransType.ITRANS);
            cache.put(strJoinKey, its);
            LogUtil.logDebug("MTModelImplIf", "Created new ITS for: " + strJoinKey);
        }
        return its;
    }

    /**
     * Discards the error when no error callback is set.
     */
    public void notifyError(ErrorMsg errorMsg) {
        LiveDataCallback liveDataCallback = this.errorCallback;
        if (liveDataCallback != null) {
            liveDataCallback.onResult(errorMsg);
        }
    }

    /**
     * Discards the result when no result callback is set.
     */
    public void notifyResult(TranslateData translateData) {
        MultiResultCallback multiResultCallback = this.resultCallback;
        if (multiResultCallback != null) {
            multiResultCallback.onResult(translateData);
        }
    }

    /**
     * Works like configure, but hands resultCallback3 along. In mode 0 the same-language echo
     * reaches only resultCallback3 and skips notifyResult, so it must be non-null there, while the
     * local conversions in translateWithCallback call both. Other modes pass it to
     * translateOversea.
     */
    public final void translateWithListener(
            final String str,
            String str2,
            String str3,
            String str4,
            final ResultCallback3 resultCallback3) {
        switch (this.mode) {
            case 0:
                LogUtil.logDebug("MTModelImplIf", "translate " + str + " " + str2 + " " + str3 + " " + str4);
                LanguageItem languageItemFindVoiceByCode = VoiceCatalog.findVoiceByCode(str2, VoiceCatalog.getFullVoices());
                LanguageItem languageItemFindVoiceByCode2 = VoiceCatalog.findVoiceByCode(str3, VoiceCatalog.getFullVoices());
                if (languageItemFindVoiceByCode == null || languageItemFindVoiceByCode2 == null) {
                    return;
                }
                if (StringUtils2.isSameLanguage(languageItemFindVoiceByCode.code, languageItemFindVoiceByCode2.code)) {
                    TranslateData translateData = new TranslateData();
                    translateData.setTag(str);
                    translateData.setSrcLang(str2);
                    translateData.setOutLang(str3);
                    translateData.setSrcText(str4);
                    translateData.setOutText(str4);
                    resultCallback3.onResult(translateData);
                    return;
                }
                translateWithCallback(str, languageItemFindVoiceByCode.code, languageItemFindVoiceByCode2.code, str4, resultCallback3);
                return;
            default:
                LanguageItem languageItemFindVoiceByCode3 = VoiceCatalog.findVoiceByCode(str2, VoiceCatalog.getFullVoices());
                LanguageItem languageItemFindVoiceByCode4 = VoiceCatalog.findVoiceByCode(str3, VoiceCatalog.getFullVoices());
                if (languageItemFindVoiceByCode3 == null || languageItemFindVoiceByCode4 == null) {
                    LogUtil.logWarn("MTModelImplIfOversea", "not find lang src=" + str2 + " out=" + str3);
                    return;
                } else {
                    translateOversea(str, languageItemFindVoiceByCode3.code, languageItemFindVoiceByCode4.code, str4, resultCallback3);
                    return;
                }
        }
    }
}
