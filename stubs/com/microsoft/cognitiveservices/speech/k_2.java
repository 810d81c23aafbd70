// Stand-in for the speech SDK's SpeechSynthesizer request callables, used by FutureRunnable (kinds 16, 19).
package com.microsoft.cognitiveservices.speech;

import speech.SynthesisRequest;

/** The synthesizer and the request a synthesis call is made with. */
public final class k_2 {
    public final SpeechSynthesizer d;
    public final SynthesisRequest b;

    public k_2(SpeechSynthesizer synthesizer, SynthesisRequest request) {
        this.d = synthesizer;
        this.b = request;
    }
}
