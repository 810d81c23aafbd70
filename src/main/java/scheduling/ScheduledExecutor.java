package scheduling;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task after a delay.
 */
public interface ScheduledExecutor {
    ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit);

    /** Runs the task as soon as possible (no delay). */
    default void execute(Runnable task) {
        schedule(task, 0, TimeUnit.MILLISECONDS);
    }
}
