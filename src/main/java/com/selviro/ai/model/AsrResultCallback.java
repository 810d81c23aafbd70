/*
 * Receives speech-recognition results and errors from the SDK's ASR engine and passes them on to
 * an AudioRecognizerModelImpl. Each result is logged, wrapped as ASRData with its status and
 * best-match text, and handed to the manager's listener if one is set. Status 2, or any error,
 * clears the manager's running flag and then calls its pauseCall. The speech-begin, speech-end and
 * volume callbacks do nothing. The manager's fields are read and written directly, so the two
 * classes share the listener and running state.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.ASRData;

import util.Logger2;

/**
 * ASR语音识别结果回调
 * 职责：处理识别结果和错误
 */
public final class AsrResultCallback implements AsrCallbacks {
    private static final String TAG = "ASRModelImplIfOversea";

    /**
     * Shared with the manager: this callback reads its listener and writes its running flag
     * directly.
     */
    public final AudioRecognizerModelImpl manager;

    public AsrResultCallback(AudioRecognizerModelImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(ASR.ASRResult result, Object tag) {
        Logger2.logDebug(TAG, "onASRResult begin = " + result.getBegin());
        Logger2.logDebug(TAG, "onASRResult end = " + result.getEnd());
        Logger2.logDebug(TAG, "onASRResult status = " + result.getStatus());
        Logger2.logDebug(TAG, "onASRResult bestMatchText = " + result.getBestMatchText());
        Logger2.logDebug(TAG, "onASRResult tag = " + tag);

        // Results of every status are forwarded, not only the final one, so the listener has to
        // check the status itself.
        ASRData asrData = new ASRData(result.getStatus(), result.getBestMatchText());
        
        // 转发给外部监听器
        if (manager.listener != null) {
            manager.listener.onResult(asrData);
        }

        // 识别结束
        if (result.getStatus() == 2) {
            // Only status 2 ends the session here; the listener has already received this final
            // result before running is cleared and pauseCall runs.
            manager.running = false;
            manager.pauseCall();
        }
    }

    @Override
    public void onError(ASR.ASRError error, Object tag) {
        Logger2.logDebug(TAG, "ASR.ASRError error " + error.getCode());
        // An error ends the session the same way a final result does, but the listener gets no
        // ASRData for it; only the error code is logged.
        manager.running = false;
        manager.pauseCall();
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onRecordVolume(double volume, int tag) {
        // 录音音量回调，目前未使用
    }
}
