// Stand-in for com.iflytek.sparkchain.core.LLMCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what an LLM session reports.
package com.iflytek.sparkchain.core;

public interface LLMCallbacks {
    void onLLMResult(LLMResult result, Object usrTag);

    void onLLMEvent(LLMEvent event, Object usrTag);

    void onLLMError(LLMError error, Object usrTag);
}
