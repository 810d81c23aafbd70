package timer;


/**
 * The music service's sleep-timer callback: when the timer runs out, task is posted to the main
 * thread (ActionRunnable kind 2).
 */
public class DelayedTask {
    public Runnable task;

    public DelayedTask(Runnable task) {
        this.task = task;
    }

    /**
     * Posts task to the main thread (what ActionRunnable kind 2 does with this task), without going through
     * ActionRunnable, so the music service's stand-in does not depend on the AI dialogs.
     */
    public void execute() {
        if (task != null) {
            MainThreadHolder.instance.post(task);
        }
    }
}
