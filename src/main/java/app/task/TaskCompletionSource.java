/*
 * Producer side of a TaskImpl: callers complete the task once, with a value or an exception. The
 * second constructor also listens to another holder's task on the shared executor.
 */
package app.task;

import app.callback2.CallbackDispatcher4;
import callback2.CallbackHolder;
import callback2.TaskHolder;

import parcel.Checks;

public final class TaskCompletionSource {
    /**
     * Created eagerly, so task is never null even before completion.
     */
    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource() {}

    public TaskCompletionSource(TaskHolder taskHolder) {
        CallbackDispatcher4 dispatcher = new CallbackDispatcher4(27, this);
        // Dereferences the holder, so a null holder throws NullPointerException before any
        // listener is added.
        taskHolder.getClass();
        CallbackHolder callbackHolder = new CallbackHolder(22, dispatcher);
        ((TaskImpl) taskHolder.task).addListener(TaskExecutors.MAIN_THREAD_EXECUTOR, callbackHolder);
    }

    public final void setResult(Object value) {
        this.task.setResult(value);
    }

    public final void setException(Exception exc) {
        TaskImpl impl = this.task;
        impl.getClass();
        Checks.checkNotNull(exc, "Exception must not be null");
        // Completion is first-wins: if the task already finished, this exception is ignored and
        // listeners are not flushed again.
        synchronized (impl.lock) {
            if (impl.complete) {
                return;
            }
            impl.complete = true;
            impl.exception = exc;
        }
        // Flushed after the lock is released, so listener code never runs while the task lock is
        // held.
        impl.listeners.flush(impl);
    }
}
