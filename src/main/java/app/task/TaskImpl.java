package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * The task a TaskCompletionSource completes once, with a result, an exception or by being
 * canceled. Listeners added before completion run when it completes; listeners added later run
 * at once. Success and failure listeners run on their executor.
 */
public final class TaskImpl extends Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    /** The listeners still waiting for the task to complete. */
    public static final class Listeners {
        private final ArrayDeque<OnCompleteListener> queue = new ArrayDeque<>();

        synchronized void add(OnCompleteListener listener) {
            queue.add(listener);
        }

        /** Runs and removes every waiting listener; called once the task is complete. */
        public void flush(TaskImpl task) {
            while (true) {
                OnCompleteListener next;
                synchronized (this) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        listeners.flush(this);
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
        }
        listeners.flush(this);
    }

    public void cancel() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listeners.flush(this);
    }

    public TaskImpl addListener(Executor executor, OnCompleteListener listener) {
        listeners.add(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.flush(this);
        return this;
    }

    /** Runs on the executor once the task has succeeded. */
    public TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return addListener(executor, task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task));
            }
        });
    }

    /** Runs on the main thread once the task has failed (not when it was canceled). */
    public TaskImpl addOnFailureListener(OnFailureListener listener) {
        Executor executor = TaskExecutors.MAIN_THREAD_EXECUTOR;
        return addListener(executor, task -> {
            Exception e;
            synchronized (lock) {
                e = canceled ? null : exception;
            }
            if (e != null) {
                executor.execute(() -> listener.onFailure(e));
            }
        });
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new TaskException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }
}
