// Stand-in for the speech SDK's SpeechSynthesizer text/SSML callables, used by FutureRunnable (kinds 14, 15, 17, 18, 20).
package com.microsoft.cognitiveservices.speech;

/** The synthesizer and the text, SSML or locale a synthesis call is made with. */
public final class j_2 {
    public final SpeechSynthesizer d;
    public final String b;

    public j_2(SpeechSynthesizer synthesizer, String text) {
        this.d = synthesizer;
        this.b = text;
    }
}
