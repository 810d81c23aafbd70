package app.callback2;

import android.os.Handler;

/**
 * Holds a target: a main-thread Handler that tasks are posted to and removed from
 * (app.audio.MainThreadHolder.dispatcher), or an ArgsHolder an auth callback reads.
 */
public final class TaskDispatcher {
    public final Object target;

    public TaskDispatcher(Object target) {
        this.target = target;
    }

    public void removeTask(Runnable task) {
        ((Handler) target).removeCallbacks(task);
    }

    public void postTaskDelayed(Runnable task, long delayMillis) {
        ((Handler) target).postDelayed(task, delayMillis);
    }
}
