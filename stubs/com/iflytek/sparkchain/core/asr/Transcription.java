// Stand-in for com.iflytek.sparkchain.core.asr.Transcription (the iFlytek SparkChain speech/LLM SDK, not served by a registry): one candidate transcription, made of segments.
package com.iflytek.sparkchain.core.asr;

import java.util.List;

public class Transcription {
    private final List<Segment> segments;

    public Transcription(List<Segment> segments) {
        this.segments = segments;
    }

    public List<Segment> getSegments() {
        return segments;
    }
}
