// Stand-in for ExoPlayer's AnalyticsListener event lambdas (kind = which listener call; kind 1037 carries the error), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 7, 8).
package analytics;

import player.PlayerEventAction;

public class AnalyticsListenerCall extends PlayerEventAction {
    public final EventTime eventTime;
    public final Exception error;

    public AnalyticsListenerCall(int kind) {
        super(kind);
        this.eventTime = null;
        this.error = null;
    }

    public AnalyticsListenerCall(EventTime eventTime, Exception error) {
        super(1037);
        this.eventTime = eventTime;
        this.error = error;
    }
}
