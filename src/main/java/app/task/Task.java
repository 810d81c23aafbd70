/*
 * Minimal view of an asynchronous result and whether it succeeded.
 */
package app.task;

public abstract class Task {
    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
