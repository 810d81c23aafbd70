// Stand-in for ExoPlayer's AnalyticsCollector.MediaPeriodQueueTracker, used by app.dispatch.DispatchRunnable (kind 2).
package queue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.Period;
import player.PlayerController;
import player.Timeline;
import source.PeriodId;

/** Tracks the queue of media periods and which of them is playing, read and current. */
public class PeriodQueueTracker {
    public final Period period = new Period();
    public List<Object> queue = java.util.Collections.emptyList();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final Map<PeriodId, Timeline> timelines = new HashMap<>();

    /** The period of the queue the player is in now, or null. */
    public static PeriodId findCurrentPeriod(PlayerController player, List<Object> queue, PeriodId playingPeriod, Period period) {
        Timeline timeline = player.currentTimeline();
        if (timeline == null || timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.getPeriodUid(player.currentPeriodIndex());
        for (Object item : queue) {
            PeriodId id = (PeriodId) item;
            if (id.uid.equals(uid)) {
                return id;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && playingPeriod.uid.equals(uid)) {
            return playingPeriod;
        }
        return null;
    }

    /** Keeps the timeline of each tracked period that the timeline still holds. */
    public void update(Timeline timeline) {
        timelines.clear();
        for (Object item : queue) {
            put((PeriodId) item, timeline);
        }
        put(playingPeriod, timeline);
        put(readingPeriod, timeline);
        put(currentPeriod, timeline);
    }

    private void put(PeriodId id, Timeline timeline) {
        if (id != null && timeline != null && timeline.indexOf(id.uid) != -1) {
            timelines.put(id, timeline);
        }
    }
}
