package player;

/**
 * What a player analytics event tells its listeners; kind picks the listener call (camera.AsyncTask2
 * kind 10 sends kind 28).
 */
public class PlayerEventAction {
    public final int kind;

    public PlayerEventAction(int kind) {
        this.kind = kind;
    }
}
