// Stand-in for the speech SDK's SpeechSynthesisRequest (not in SDK 1.34), used by FutureRunnable (kinds 16, 19).
package speech;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

/** A streamed synthesis request and its native handle. */
public class SynthesisRequest {
    private final SafeHandle requestHandle;

    public SynthesisRequest(SafeHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    public SafeHandle getRequestHandle() {
        return requestHandle;
    }
}
