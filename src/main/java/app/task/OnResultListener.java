package app.task;

/** Gets the result of a task that succeeded. */
public interface OnResultListener {
    void onSuccess(Object result);
}
