package timer;

import com.selviro.ai.ui.dialog.ActionRunnable;

/**
 * The music service's sleep-timer callback: when the timer runs out, task is posted to the main
 * thread (ActionRunnable kind 2).
 */
public class DelayedTask {
    public Runnable task;

    public DelayedTask(Runnable task) {
        this.task = task;
    }

    public void execute() {
        new ActionRunnable(2, this).run();
    }
}
