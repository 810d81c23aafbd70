// Stand-in for com.iflytek.sparkchain.core.asr.Segment (the iFlytek SparkChain speech/LLM SDK, not served by a registry): one piece of recognized text and its language.
package com.iflytek.sparkchain.core.asr;

public class Segment {
    private final String text;
    private final String lg;

    public Segment(String text, String lg) {
        this.text = text;
        this.lg = lg;
    }

    public String getText() {
        return text;
    }

    public String getLg() {
        return lg;
    }
}
