/*
 * Handles ITS translation callbacks for one request whose source and target languages are fixed at
 * construction. A result is copied into a TranslateData carrying the languages, both texts and the
 * request's tag object. An error is logged with its sid, code and tag, and turned into an ErrorMsg
 * for the owner. Every callback ends with the owner's isTranslating flag cleared.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;
import com.selviro.ai.viewmodel.MultiResultCallback;

import app.audio.LogUtil;
import app.picture.StringUtils2;

/**
 * ValdaTor translation callbacks. Each result goes first to the buffer's callback, then to the
 * per-call listener. Both results and errors clear the buffer's translating flag.
 */
public final class TranslationCallbacks implements ITSCallbacks {

    public final Translator2 owner;
    public final String srcLang;
    public final String dstLang;
    public final ResultCallback3 listener;

    public TranslationCallbacks(Translator2 asrTextBuffer, String srcLang, String dstLang, ResultCallback3 resultCallback) {
        this.owner = asrTextBuffer;
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.listener = resultCallback;
    }

    @Override
    public final void onError(ITS.ITSError error, Object o) {
        LogUtil.logError("MTModelImplIfOversea", "error sid:" + error.getSid());
        LogUtil.logError("MTModelImplIfOversea", "error code:" + error.getCode());
        // The tag object is cast to String here and in onResult, so a tag that is not a String
        // throws ClassCastException.
        LogUtil.logError("MTModelImplIfOversea", "error tag:" + (String) o);
        // The flag is cleared, then the buffer's error listener is told.
        owner.isTranslating = false;
        owner.notifyError(new ErrorMsg("MTModelImplIfOversea", error.getCode(), "run error:" + error.getSid()));
    }

    @Override
    public final void onResult(ITS.ITSResult result, Object o) {
        String orig = result.getTransResult().getSrc();
        String trans = result.getTransResult().getDst();
        String log = "sid:" + result.getSid() + "\nsrc:" + orig + "\ndst:" + trans + "\nstatus:" + result.getStatus() + "\n";
        LogUtil.logDebug("MTModelImplIfOversea", "Translation result " + log);
        if (!StringUtils2.isEmpty(trans)) {
            // Non-empty translated text has one fixed substring replaced by a shorter one before
            // it is passed on. Null or empty text is left unchanged.
            trans = trans.replace("\u4e60\u8fd1\u5e73", "\u4e60");
        }
        TranslateData translateData = new TranslateData();
        translateData.setTag((String) o);
        translateData.setSrcLang(srcLang);
        translateData.setOutLang(dstLang);
        translateData.setSrcText(orig);
        translateData.setOutText(trans);
        // resultCallback is read once into a local, so the null check and the call use the same
        // reference.
        MultiResultCallback multiResultCallback = owner.resultCallback;
        if (multiResultCallback != null) {
            multiResultCallback.onResult(translateData);
        }
        ResultCallback3 translateCallback = listener;
        if (translateCallback != null) {
            translateCallback.onResult(translateData);
        }
        // The flag is cleared only after both callbacks return, so a callback that checks
        // isTranslating still sees true. If either callback throws, the flag stays set.
        owner.isTranslating = false;
    }
}
