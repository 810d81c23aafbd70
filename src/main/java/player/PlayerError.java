package player;

/** A failure reported by a player component while it handles a message. */
public class PlayerError extends Exception {

    public PlayerError(String message) {
        super(message);
    }

    public PlayerError(String message, Throwable cause) {
        super(message, cause);
    }
}
