// Stand-in for com.iflytek.sparkchain.core.tts.OnlineTTS (the iFlytek SparkChain speech/LLM SDK, not served by a registry): online speech synthesis with a named voice (see TTS for what the stand-in produces).
package com.iflytek.sparkchain.core.tts;

public class OnlineTTS extends TTS {
    public OnlineTTS(String vcn) {
        super(vcn);
    }
}
