package player;

/**
 * The failure a camera operation completes with when it was cancelled or the camera is not active.
 */
public class SuccessCallback2 extends Exception {
    public SuccessCallback2(String message) {
        super(message);
    }
}
