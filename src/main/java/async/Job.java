package async;

/**
 * A running tracking job (app.task.TaskRunnable kind 17 keeps one per tracked work id).
 */
public interface Job {
}
