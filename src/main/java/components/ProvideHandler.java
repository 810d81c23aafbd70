package components;

/**
 * Waits for a deferred value's source to be provided (app.task.TaskRunnable kind 13).
 */
public interface ProvideHandler {
}
