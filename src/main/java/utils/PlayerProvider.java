/*
 * Returns whatever PlayerControl.getInstance() returns; this class holds no state.
 */
package utils;

import player.PlayerControl;

/** The white-noise player. */
public final class PlayerProvider {
    private PlayerProvider() {
    }

    public static PlayerControl getInstance() {
        return PlayerControl.getInstance();
    }
}
