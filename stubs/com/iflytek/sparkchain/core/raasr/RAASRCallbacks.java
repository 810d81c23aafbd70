// Stand-in for com.iflytek.sparkchain.core.raasr.RAASRCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a recorded-file transcription reports.
package com.iflytek.sparkchain.core.raasr;

public interface RAASRCallbacks {
    void onResult(RAASR.RaAsrResult result, Object usrTag);

    void onError(RAASR.RaAsrError error, Object usrTag);

    void onProcess(double uploadPercent, double uploadedBytes, double totalBytes, double speed, Object usrTag);
}
