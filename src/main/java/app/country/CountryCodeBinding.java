package app.country;

/**
 * A task posted on a handler that can be cancelled once (app.player.TaskRunnable kind 11):
 * pendingTask is an app.executor.PendingRunnable, handler an android.os.Handler.
 */
public class CountryCodeBinding {
    public Object pendingTask;
    public Object handler;
}
