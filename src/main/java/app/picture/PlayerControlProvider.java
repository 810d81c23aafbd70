package app.picture;

import player.PlayerControl;

/** The white-noise player. */
public final class PlayerControlProvider {
    private PlayerControlProvider() {
    }

    public static PlayerControl getPlayerControl() {
        return PlayerControl.getInstance();
    }
}
