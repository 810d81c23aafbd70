// Stand-in for com.iflytek.sparkchain.core.its.ITSCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a text translation reports.
package com.iflytek.sparkchain.core.its;

public interface ITSCallbacks {
    void onResult(ITS.ITSResult result, Object usrTag);

    void onError(ITS.ITSError error, Object usrTag);
}
