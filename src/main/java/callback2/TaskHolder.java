package callback2;

/**
 * A cancellation token: its task completes when cancellation is requested, and a
 * TaskCompletionSource made with it then cancels its own task.
 */
public final class TaskHolder {
    public final app.task.TaskImpl task = new app.task.TaskImpl();

    public void cancel() {
        task.setResult(null);
    }
}
