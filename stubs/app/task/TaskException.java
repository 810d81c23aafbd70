// Stand-in for play-services tasks' RuntimeExecutionException, used by FutureRunnable (default kind).
package app.task;

/** A task's failure carried as an unchecked exception. */
public class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
