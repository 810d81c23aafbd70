package player;

import analytics.PlayerEventSource;

/**
 * The player part that owns its analytics event source.
 */
public class PlayerImpl {
    public final PlayerEventSource eventSource = new PlayerEventSource();
}
