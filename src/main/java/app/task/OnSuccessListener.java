/*
 * Receives the completed task itself on success.
 */
package app.task;

public interface OnSuccessListener {
    void onSuccess(Task task);
}
