/*
 * Receives the iFlytek ITS translation reply for one request issued by Translator2 and wraps it as
 * TranslateData for the model and for an optional ResultCallback3. Unlike the plain variant, it
 * reports the srcText captured at construction. Non-empty output is converted between Chinese
 * scripts when targetLang is zh-Hant or zh-TW. isTranslating is cleared before notifying on error,
 * and on success only after both recipients have run.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.zqc.opencc.android.lib.ChineseConverter;

import app.audio.LogUtil;
import app.picture.AppContext;
import app.picture.StringUtils2;

public final class ItsTranslateCallbacks implements ITSCallbacks {

    public final Translator2 model;
    /**
     * targetLang only selects the script conversion; srcLang and outLang are the values that get
     * reported.
     */
    public final String targetLang;
    public final String srcLang;
    public final String outLang;
    public final String srcText;
    public final ResultCallback3 callback;

    public ItsTranslateCallbacks(Translator2 model, String targetLang, String srcLang, String outLang, String srcText, ResultCallback3 callback) {
        this.model = model;
        this.targetLang = targetLang;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.srcText = srcText;
        this.callback = callback;
    }

    @Override
    public void onError(ITS.ITSError error, Object tag) {
        LogUtil.logError("MTModelImplIf", "error sid:" + error.getSid());
        LogUtil.logError("MTModelImplIf", "error code:" + error.getCode());
        // Cleared before the error is passed on, the reverse of the order on the success path.
        this.model.isTranslating = false;
        this.model.notifyError(new ErrorMsg("MTModelImplIf", error.getCode(), "run error:" + error.getSid()));
    }

    @Override
    public void onResult(ITS.ITSResult result, Object tag) {
        String dst = result.getTransResult().getDst();
        result.getTransResult().getSrc();
        LogUtil.logDebug("MTModelImplIf", "Translation result dst: " + dst);
        // Null or empty output skips both the replacement and the script conversion and is
        // reported as it came.
        if (!StringUtils2.isEmpty(dst)) {
            dst = dst.replace("习近平", "习");
            String lang = this.targetLang;
            // Convert to traditional Chinese for zh-Hant / zh-TW targets
            if ("zh-Hant".equals(lang)) {
                dst = ChineseConverter.a(AppContext.context, 5, dst);
            } else if ("zh-TW".equals(lang)) {
                dst = ChineseConverter.a(AppContext.context, 6, dst);
            }
        }
        TranslateData translateData = new TranslateData();
        translateData.setTag((String) tag);
        translateData.setSrcLang(this.srcLang);
        translateData.setOutLang(this.outLang);
        // The request text captured at construction is reported, rather than the source text
        // returned in the reply.
        translateData.setSrcText(this.srcText);
        translateData.setOutText(dst);
        this.model.notifyResult(translateData);
        ResultCallback3 resultCallback3 = this.callback;
        if (resultCallback3 != null) {
            resultCallback3.onResult(translateData);
        }
        this.model.isTranslating = false;
    }
}
