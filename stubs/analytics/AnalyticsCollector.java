// Stand-in for ExoPlayer's DefaultAnalyticsCollector over the player's PlayerEventSource, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 6-8).
package analytics;

import player.PlayerEventAction;

public class AnalyticsCollector {
    public final PlayerEventSource source;

    public AnalyticsCollector(PlayerEventSource source) {
        this.source = source;
    }

    public EventTime generateEventTime() {
        return new EventTime(source.currentEventTime());
    }

    public void sendEvent(EventTime eventTime, int eventId, PlayerEventAction action) {
        source.sendEvent(eventTime.realtimeMs, eventId, action);
    }
}
