// Stand-in for ExoPlayer's Player.Listener event lambdas (kind = which listener call), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 6).
package player;

public class PlayerListenerCall extends PlayerEventAction {
    public PlayerListenerCall(int kind) {
        super(kind);
    }
}
