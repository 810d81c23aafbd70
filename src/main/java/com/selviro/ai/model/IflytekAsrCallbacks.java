/*
 * Handles callbacks from an iFlytek SparkChain ASR session for RtasrModelImpl2. Each recognition
 * result is logged, may be converted between Chinese scripts, is wrapped in RTASRData and is
 * pushed to the model. All results of one utterance share the model's pendingResult id, and a
 * status 0 result renews that id. A status 2 result closes the utterance: its text is sent for
 * translation under that id and, while model.running is still true, a new ASR session is started
 * so recognition continues. An error clears running before stopping, so no restart follows it.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.RTASRData;
import com.zqc.opencc.android.lib.ChineseConverter;

import java.util.UUID;

import app.audio.LogUtil;
import app.picture.AppContext;
import app.picture.StringUtils2;

public final class IflytekAsrCallbacks implements AsrCallbacks {

    public final RtasrModelImpl2 model;
    public final String recordTag;
    public final String sessionTag;
    public final String srcLang;
    public final String outLang;

    public IflytekAsrCallbacks(RtasrModelImpl2 model, String recordTag, String sessionTag, String srcLang, String outLang) {
        this.model = model;
        this.recordTag = recordTag;
        this.sessionTag = sessionTag;
        this.srcLang = srcLang;
        this.outLang = outLang;
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(ASR.ASRError error, Object tag) {
        LogUtil.logDebug("RTASRModelImplIfAll", "ASR.ASRError error " + error.getCode());
        // running is cleared first, so a status 2 result that arrives during or after the stop
        // does not reach startAsr again.
        this.model.running = false;
        this.model.stopRecognition();
    }

    @Override
    public void onRecordVolume(double d, int i) {
    }

    @Override
    public void onResult(ASR.ASRResult result, Object tag) {
        int status = result.getStatus();
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult sid = " + result.getSid());
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult begin = " + result.getBegin());
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult end = " + result.getEnd());
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult status = " + status);
        String bestMatchText = result.getBestMatchText();
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult bestMatchText = " + bestMatchText);
        LogUtil.logDebug("RTASRModelImplIfAll", "onASRResult tag = " + tag);
        // Status 0 starts a new utterance, and this fresh UUID tags every later result, and the
        // translation request, until the next status 0.
        if (status == 0) {
            this.model.pendingResult = UUID.randomUUID().toString();
        }
        // The script conversion is chosen by model.text, the same setting used for fromLang below,
        // not by outLang.
        if (this.model.text.equals("zh-Hant")) {
            bestMatchText = ChineseConverter.a(AppContext.context, 5, bestMatchText);
        } else if (this.model.text.equals("zh-TW")) {
            bestMatchText = ChineseConverter.a(AppContext.context, 6, bestMatchText);
        }
        // The translation fields stay 0 and empty; the translation is requested separately below
        // under the same pid.
        RTASRData asrData = new RTASRData(this.recordTag, this.sessionTag, status, this.srcLang, bestMatchText, 0, this.outLang, "");
        asrData.setPid(this.model.pendingResult);
        this.model.notifyResult(asrData);
        RtasrModelImpl2 current = this.model;
        current.lastData = asrData;
        String str = current.text;
        String str2 = current.tag;
        // Chinese dialects are translated as plain "cn"
        String fromLang = (StringUtils2.isSame(str, "cn_wuhanese") || StringUtils2.isSame(str, "cn_minnanese") || StringUtils2.isSame(str, "cn_shandongnese") || StringUtils2.isSame(str, "cn_henanese") || StringUtils2.isSame(str, "cn_taiwanese") || StringUtils2.isSame(str, "cn_shanxinese") || StringUtils2.isSame(str, "cn_hefeinese") || StringUtils2.isSame(str, "cn_shanghainese") || StringUtils2.isSame(str, "cn_dongbeiese") || StringUtils2.isSame(str, "cn_sichuanese") || StringUtils2.isSame(str, "cn_changshanese")) ? "cn" : str;
        // The target tag gets the same dialect collapsing, e.g. tag "cn_sichuanese" yields toLang
        // "cn" while "en" passes through unchanged.
        String toLang = (StringUtils2.isSame(str2, "cn_wuhanese") || StringUtils2.isSame(str2, "cn_minnanese") || StringUtils2.isSame(str2, "cn_shandongnese") || StringUtils2.isSame(str2, "cn_henanese") || StringUtils2.isSame(str2, "cn_taiwanese") || StringUtils2.isSame(str2, "cn_shanxinese") || StringUtils2.isSame(str2, "cn_hefeinese") || StringUtils2.isSame(str2, "cn_shanghainese") || StringUtils2.isSame(str2, "cn_dongbeiese") || StringUtils2.isSame(str2, "cn_sichuanese") || StringUtils2.isSame(str2, "cn_changshanese")) ? "cn" : str2;
        if (status == 2) {
            RtasrModelImpl2 owner = this.model;
            owner.buffer.translateWithListener(owner.pendingResult, fromLang, toLang, StringUtils2.clean(bestMatchText), new com.jieli.bluetooth.tool.callback.g_2(this, 14, asrData));
            // The restart reuses sessionTag and the model's lang, text and tag as they are now, so
            // changes made on the model apply from the next utterance.
            if (this.model.running) {
                RtasrModelImpl2 restarted = this.model;
                restarted.startAsr(this.sessionTag, restarted.lang, restarted.text, restarted.tag);
            }
        }
    }
}
