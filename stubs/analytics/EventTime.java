// Stand-in for ExoPlayer's AnalyticsListener.EventTime (the realtime of an event), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 6-8).
package analytics;

public class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
