package background;

/**
 * A task run off the main thread whose result is delivered back (app.task.TaskRunnable kind 20:
 * deliver then finish; kind 21: finish after a failure).
 */
public abstract class BackgroundTask {
    public abstract void deliver(Object result);

    public void finish() {
    }
}
