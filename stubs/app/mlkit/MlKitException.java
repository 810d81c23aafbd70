// Stand-in for ML Kit's MlKitException, used by FutureRunnable (kind 5).
package app.mlkit;

/** A failure of an ML Kit task. */
public class MlKitException extends Exception {
    public MlKitException(String message, Throwable cause) {
        super(message, cause);
    }
}
