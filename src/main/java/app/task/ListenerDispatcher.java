/*
 * Turns a task completion into one of three listener callbacks: kind 0 for success listeners on
 * every completion, kind 1 for failure listeners and kind 2 for result listeners. onComplete
 * decides whether a delivery is due. If so, it hands a TaskRunnable carrying this dispatcher and
 * the task to the stored executor. That runnable then calls the listener while holding the same
 * lock.
 */
package app.task;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements OnCompleteListener {
    /**
     * Fixed by the constructor that ran. The same number is passed to TaskRunnable, so both
     * switches must agree on 0, 1 and 2.
     */
    public final int kind;
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        kind = 0;
        lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        kind = 1;
        lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerDispatcher(Executor executor, OnResultListener onResultListener) {
        kind = 2;
        lock = new Object();
        this.executor = executor;
        this.listener = onResultListener;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                // Entering and leaving the lock waits until any TaskRunnable still calling this
                // listener has returned. Only then is the next delivery queued.
                synchronized (lock) {
                }
                this.executor.execute(new TaskRunnable(this, 0, task));
                return;
            case 1:
                // Failures are only delivered for tasks that were not canceled
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    synchronized (lock) {
                    }
                    this.executor.execute(new TaskRunnable(this, 1, task));
                }
                return;
            default:
                // Any task that is not successful is dropped without a call, because a result
                // listener only takes a value.
                if (task.isSuccessful()) {
                    synchronized (lock) {
                    }
                    this.executor.execute(new TaskRunnable(this, 2, task));
                }
                return;
        }
    }
}
