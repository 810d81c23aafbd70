package scheduling;

import androidx.work.impl.Scheduler;

/**
 * Hands delayed work to the scheduler when its delay is over (app.task.TaskRunnable kind 6).
 */
public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public final Scheduler scheduler;

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
