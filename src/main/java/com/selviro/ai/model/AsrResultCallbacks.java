/*
 * Receives recognition events from the ASR session that AsrControlTask starts and feeds them back
 * into the shared TtsModelImpl. Each result is wrapped as ASRData with its status and best-match
 * text and passed to the model's listener. An error, or a result with status 2, clears playing and
 * calls pauseCall. Speech begin, end and volume events are ignored.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.ASRData;
import app.audio.LogUtil;

public final class AsrResultCallbacks implements AsrCallbacks {
    
    public final TtsModelImpl model;

    public AsrResultCallbacks(TtsModelImpl model) {
        this.model = model;
    }

    @Override
    public final void onBeginOfSpeech() {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(ASR.ASRError error, Object tag) {
        LogUtil.logDebug("ASRModelImplIf", "ASR.ASRError error " + error.getCode());
        TtsModelImpl model = this.model;
        model.playing = false;
        model.pauseCall();
    }

    @Override
    public final void onRecordVolume(double volume, int type) {
    }

    @Override
    public final void onResult(ASR.ASRResult result, Object tag) {
        LogUtil.logDebug("ASRModelImplIf", "onASRResult begin = " + result.getBegin());
        LogUtil.logDebug("ASRModelImplIf", "onASRResult end = " + result.getEnd());
        LogUtil.logDebug("ASRModelImplIf", "onASRResult status = " + result.getStatus());
        LogUtil.logDebug("ASRModelImplIf", "onASRResult bestMatchText = " + result.getBestMatchText());
        LogUtil.logDebug("ASRModelImplIf", "onASRResult tag = " + tag);
        TtsModelImpl model = this.model;
        ASRData data = new ASRData(result.getStatus(), result.getBestMatchText());
        // The listener is optional; with none set the result is dropped, but a status-2 result
        // still triggers the pause below.
        ValueCallback valueCallback = (ValueCallback) model.listener;
        if (valueCallback != null) {
            valueCallback.onResult(data);
        }

        // This check runs after forwarding, so the listener receives the status-2 result before
        // playing is cleared and pauseCall runs.
        if (result.getStatus() == 2) {
            this.model.playing = false;
            this.model.pauseCall();
        }
    }
}
