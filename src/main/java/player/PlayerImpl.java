package player;

import analytics.PlayerEventSource;

/**
 * The player part that owns its analytics event source.
 */
public class PlayerImpl {
    public final PlayerEventSource eventSource = new PlayerEventSource();
    /** The analytics collector that sends its events through eventSource. */
    public final analytics.AnalyticsCollector analyticsCollector = new analytics.AnalyticsCollector(eventSource);
}
