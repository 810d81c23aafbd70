/*
 * Receives the exception of a failed task.
 */
package app.task;

public interface OnFailureListener {
    void onFailure(Exception e);
}
