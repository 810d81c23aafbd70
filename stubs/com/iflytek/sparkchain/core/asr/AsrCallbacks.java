// Stand-in for com.iflytek.sparkchain.core.asr.AsrCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a dictation session reports.
package com.iflytek.sparkchain.core.asr;

public interface AsrCallbacks {
    void onResult(ASR.ASRResult result, Object usrTag);

    void onError(ASR.ASRError error, Object usrTag);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onRecordVolume(double volume, int type);
}
