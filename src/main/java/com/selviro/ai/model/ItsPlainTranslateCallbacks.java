/*
 * Receives iFlytek ITS text-translation replies for Translator2 and turns them into TranslateData,
 * taking both the source and the translated text from the reply itself. A result goes first to
 * model.notifyResult and then to the optional per-request ResultCallback3. isTranslating is
 * cleared only after both have run, while an error clears it before notifying.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;

import app.audio.LogUtil;
import app.picture.StringUtils2;

public final class ItsPlainTranslateCallbacks implements ITSCallbacks {

    public final Translator2 model;
    public final String srcLang;
    public final String outLang;
    public final ResultCallback3 callback;

    public ItsPlainTranslateCallbacks(Translator2 model, String srcLang, String outLang, ResultCallback3 callback) {
        this.model = model;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.callback = callback;
    }

    @Override
    public void onError(ITS.ITSError error, Object tag) {
        // tag is cast to String here and in onResult, so a non-String tag throws
        // ClassCastException; a null tag passes through as null.
        LogUtil.logError("MTModelImplIf", "error sid:" + error.getSid());
        LogUtil.logError("MTModelImplIf", "error code:" + error.getCode());
        LogUtil.logError("MTModelImplIf", "error tag:" + ((String) tag));
        // As in ItsTranslateCallbacks, the flag is cleared before the buffer's error listener is
        // told.
        this.model.isTranslating = false;
        this.model.notifyError(new ErrorMsg("MTModelImplIf", error.getCode(), "run error:" + error.getSid()));
    }

    @Override
    public void onResult(ITS.ITSResult result, Object tag) {
        String src = result.getTransResult().getSrc();
        String dst = result.getTransResult().getDst();
        LogUtil.logDebug("MTModelImplIf", "Translation result sid:" + result.getSid() + "\nsrc:" + src + "\ndst:" + dst + "\nstatus:" + result.getStatus() + "\n");
        if (!StringUtils2.isEmpty(dst)) {
            dst = dst.replace("习近平", "习");
        }
        TranslateData translateData = new TranslateData();
        translateData.setTag((String) tag);
        translateData.setSrcLang(this.srcLang);
        translateData.setOutLang(this.outLang);
        translateData.setSrcText(src);
        translateData.setOutText(dst);
        this.model.notifyResult(translateData);
        ResultCallback3 resultCallback3 = this.callback;
        if (resultCallback3 != null) {
            resultCallback3.onResult(translateData);
        }
        // Because the flag is cleared last, it is still true while notifyResult and the callback
        // handle this result.
        this.model.isTranslating = false;
    }
}
