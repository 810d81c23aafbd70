/*
 * Handles ITS callbacks for Translator2 in a two-pass translation, where a non-empty result is run
 * again through the same ITS instance. Only an error, an empty result or a failed second start
 * clears model.isTranslating.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;

import app.audio.LogUtil;
import app.picture.StringUtils2;

public final class TranslationCallback implements ITSCallbacks {
    public final Translator2 model;
    public final ITS its;

    public TranslationCallback(Translator2 model, ITS its) {
        this.model = model;
        this.its = its;
    }

    @Override
    public final void onError(ITS.ITSError itsError, Object o) {
        LogUtil.logError("MTModelImplIf", "error sid:" + itsError.getSid());
        LogUtil.logError("MTModelImplIf", "error code:" + itsError.getCode());
        LogUtil.logError("MTModelImplIf", "error tag:" + ((String) o));
        this.model.isTranslating = false;
        // The engine's own error code is passed on, with the sid in the message.
        this.model.notifyError(new ErrorMsg("MTModelImplIf", itsError.getCode(), "run error:" + itsError.getSid()));
    }

    @Override
    public final void onResult(ITS.ITSResult result, Object o) {
        String dstText = result.getTransResult().getDst();
        String msg = "sid:" + result.getSid() + "\nsrc:" + result.getTransResult().getSrc() + "\ndst:" + dstText + "\nstatus:" + result.getStatus() + "\n";
        LogUtil.logDebug("MTModelImplIf", "Translation result " + msg);
        if (StringUtils2.isEmpty(dstText)) {
            this.model.isTranslating = false;
            return;
        }
        // When ret2 is 0 the flag stays set while the second run is pending. A non-zero ret2
        // clears the flag and reports -1 with "run error2:" and the code.
        int ret2 = this.its.arun(dstText, "MTModelImplIf");
        a0_2.n(ret2, "its.arun ret2:", "MTModelImplIf");
        if (ret2 != 0) {
            this.model.isTranslating = false;
            this.model.notifyError(new ErrorMsg("MTModelImplIf", -1, a0_2.e(ret2, "run error2:")));
        }
    }
}
