package async;

/**
 * A coroutine dispatcher as the work-constraint tracking is handed one (app.task.TaskRunnable kind 17).
 */
public interface Dispatcher {
}
