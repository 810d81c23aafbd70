package workexec;

/**
 * A task executor with its coroutine dispatcher (app.task.TaskRunnable kind 17).
 */
public class TaskExecutorWrapper {
    public final Object dispatcher;

    public TaskExecutorWrapper(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
