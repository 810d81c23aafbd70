/*
 * Receives one ITS translation outcome for Translator2, with the language pair and per-request
 * listener fixed at construction. Both paths clear owner.isTranslating. Errors go to
 * owner.notifyError with the engine code and sid; a non-empty result is wrapped in TranslateData
 * for the listener and then the owner.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.TranslateData;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import helper.ViewModelProviderHelper;

public final class TranslateResultCallback3 implements ITSCallbacks {
    public final Translator2 owner;
    public final String srcLang;
    public final String outLang;
    public final ResultCallback3 listener;

    public TranslateResultCallback3(Translator2 owner, String srcLang, String outLang, ResultCallback3 listener) {
        this.owner = owner;
        this.srcLang = srcLang;
        this.outLang = outLang;
        this.listener = listener;
    }

    @Override
    public void onError(ITS.ITSError itsError, Object tag) {
        LogUtil.logError("MTModelImplIf", "error sid:" + itsError.getSid());
        LogUtil.logError("MTModelImplIf" , "error code:" + itsError.getCode());
        LogUtil.logError("MTModelImplIf", "error tag:" + ((String) tag));
        owner.isTranslating = false;
        owner.notifyError(new ErrorMsg("MTModelImplIf", itsError.getCode(), "run error:" + itsError.getSid()));
    }

    @Override
    public void onResult(ITS.ITSResult result, Object localTag) {
        String dst = result.getTransResult().getDst();
        String src = result.getTransResult().getSrc();
        ViewModelProviderHelper.logInfo("Translation result ", "sid:" + result.getSid() + "\nsrc:" + src + "\ndst:" + dst + "\nstatus:" + result.getStatus() + "\n", "MTModelImplIf");
        owner.isTranslating = false;
        if(!StringUtils2.isEmpty(dst)) {
            // Replaces one fixed substring of dst with a fixed shorter string; a null or empty dst
            // is left alone.
            dst = dst.replace("\u4e60\u8fd1\u5e73","\u4e60");
        }
        // An empty result is dropped: the flag is already cleared, but neither listener is called.
        boolean tag = StringUtils2.isEmpty(dst);
        if (!tag) {
            TranslateData bundle = new TranslateData();
            // The tag passed with the request comes back as localTag and must be a String.
            bundle.setTag((String) localTag);
            bundle.setSrcLang(srcLang);
            bundle.setOutLang(outLang);
            bundle.setSrcText(src);
            bundle.setOutText(dst);
            ResultCallback3 resultListener = this.listener;
            if (resultListener != null) {
                resultListener.onResult(bundle);
            }
            owner.notifyResult(bundle);
        }
    }
}
