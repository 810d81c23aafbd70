/*
 * Handles iFlytek RTASR callbacks for RtasrModelImpl2, which carry both recognition and
 * translation. Each result is wrapped in RTASRData, but only a final recognition (status 2) or a
 * final translation (transStatus 2) is passed to model.notifyResult. The two are paired through a
 * pid that the recognition generates and model.lastData keeps for the translation. Errors clear
 * running and then stop recognition.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.RTASRData;

import java.util.UUID;

import app.audio.LogUtil;

public final class RtAsrCallbacks implements RTASRCallbacks {

    public final RtasrModelImpl2 model;
    public final String recordTag;
    public final String sessionTag;
    public final String srcLang;
    public final String outLang;

    public RtAsrCallbacks(RtasrModelImpl2 model, String recordTag, String sessionTag, String srcLang, String outLang) {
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
    public void onError(RTASR.RtAsrError error, Object tag) {
        LogUtil.logDebug("RTASRModelImplIfAll", "errorcode:" + error.getCode());
        LogUtil.logDebug("RTASRModelImplIfAll", "errortag:" + ((String) tag));
        this.model.running = false;
        this.model.stopRecognition();
    }

    @Override
    public void onResult(RTASR.RtAsrResult result, Object tag) {
        String sid = result.getSid();
        String data = result.getData();
        String dst = result.getTransResult().getDst();
        LogUtil.logDebug("RTASRModelImplIfAll", "-----------------------------------");
        LogUtil.logDebug("RTASRModelImplIfAll", "data:" + data);
        LogUtil.logDebug("RTASRModelImplIfAll", "data status:" + result.getStatus());
        LogUtil.logDebug("RTASRModelImplIfAll", "src:" + result.getTransResult().getSrc());
        LogUtil.logDebug("RTASRModelImplIfAll", "dst:" + dst);
        LogUtil.logDebug("RTASRModelImplIfAll", "transstatus:" + result.getTransResult().getStatus());
        LogUtil.logDebug("RTASRModelImplIfAll", "sid:" + sid);
        LogUtil.logDebug("RTASRModelImplIfAll", "tag:" + tag);
        LogUtil.logDebug("RTASRModelImplIfAll", "-----------------------------------");
        int status = result.getStatus();
        int transStatus = result.getTransResult().getStatus();
        String outLang = this.outLang;
        String srcLang = this.srcLang;
        String recordTag = this.recordTag;
        String sessionTag = this.sessionTag;
        RTASRData asrData = new RTASRData(recordTag, sessionTag, status, srcLang, data, transStatus, outLang, dst);
        // A final sentence gets a new UUID and becomes lastData before it is notified. Interim
        // results, where neither status is 2, are never notified.
        if (status == 2) {
            asrData.setPid(UUID.randomUUID().toString());
            this.model.lastData = asrData;
            this.model.notifyResult(asrData);
        }
        // The translation reuses the last sentence's pid so it can be matched to that sentence,
        // and it is dropped if no sentence has arrived yet. When both statuses are 2 in one
        // result, the same object is notified twice, because it has just become lastData.
        if (transStatus == 2) {
            // Attach the translation to the last recognized sentence
            RTASRData last = this.model.lastData;
            if (last != null) {
                asrData.setPid(last.getPid());
                this.model.notifyResult(asrData);
            }
        }
    }
}
