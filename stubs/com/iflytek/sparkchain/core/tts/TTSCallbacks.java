// Stand-in for com.iflytek.sparkchain.core.tts.TTSCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a speech synthesis reports.
package com.iflytek.sparkchain.core.tts;

public interface TTSCallbacks {
    void onResult(TTS.TTSResult result, Object usrTag);

    void onError(TTS.TTSError error, Object usrTag);
}
