package callback2;

/**
 * Told when a log upload ends, uploaded or skipped (app.task.TaskRunnable kind 4).
 */
public interface UploadListener {
    void onFinish();
}
