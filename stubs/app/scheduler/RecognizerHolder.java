// Stand-in for the speech SDK's recognize-once callable, used by FutureRunnable (kind 13).
package app.scheduler;

/** Holds the recognizer a one-shot recognition runs on. */
public class RecognizerHolder {
    public Object recognizer;

    public RecognizerHolder(Object recognizer) {
        this.recognizer = recognizer;
    }
}
