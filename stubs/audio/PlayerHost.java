// Stand-in for ExoPlayer's player component that holds the playback session, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 6-8).
package audio;

import player.PlayerSession;

public class PlayerHost {
    public final PlayerSession session;

    public PlayerHost(PlayerSession session) {
        this.session = session;
    }
}
