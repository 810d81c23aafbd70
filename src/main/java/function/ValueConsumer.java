package function;

/**
 * Takes one value (app.task.TaskRunnable kind 16).
 */
public interface ValueConsumer {
    void accept(Object value);
}
