package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import player.PlayerEventAction;

/**
 * Sends player analytics events (time, event id, action) to its listeners.
 */
public class PlayerEventSource {
    /** A listener of player analytics events. */
    public interface Listener {
        void onEvent(long eventTime, int eventId, PlayerEventAction action);
    }

    public final List<Listener> listeners = new ArrayList<>();
    /** The queue of media periods the events are about. */
    public final queue.PeriodQueueTracker queueTracker = new queue.PeriodQueueTracker();
    /** The player the events come from. */
    public player.PlayerController player;

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, PlayerEventAction action) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(eventTime, eventId, action);
        }
    }
}
