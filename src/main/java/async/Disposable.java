package async;

/**
 * Something a waiter releases when its wait ends (app.task.TaskRunnable kind 27).
 */
public interface Disposable {
}
