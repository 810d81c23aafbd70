package player;

/**
 * A playback session and its player.
 */
public class PlayerSession {
    public PlayerImpl player;
}
