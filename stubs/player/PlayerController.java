// Stand-in for ExoPlayer's Player as the analytics queue tracker reads it, used by app.dispatch.DispatchRunnable (kind 2).
package player;

/** The player whose timeline and position the queue tracker reads. */
public interface PlayerController {
    Timeline currentTimeline();

    int currentPeriodIndex();
}
