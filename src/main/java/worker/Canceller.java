package worker;

/**
 * Cancels one work item by id (camera.AsyncTask2 kind 5 cancels all work of a name).
 */
public interface Canceller {
    void cancel(String workId);
}
