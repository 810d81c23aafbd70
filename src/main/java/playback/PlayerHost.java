package playback;

import player.PlayerSession;

/**
 * Holds the current playback session (camera.AsyncTask2 kind 10).
 */
public class PlayerHost {
    public PlayerSession session;
}
