// Stand-in for com.iflytek.sparkchain.core.rtasr.RTASRCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a real-time transcription session reports.
package com.iflytek.sparkchain.core.rtasr;

public interface RTASRCallbacks {
    void onResult(RTASR.RtAsrResult result, Object usrTag);

    void onError(RTASR.RtAsrError error, Object usrTag);

    void onBeginOfSpeech();

    void onEndOfSpeech();
}
