/*
 * Callback for any finished task, successful or not.
 */
package app.task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
