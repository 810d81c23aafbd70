/*
 * Relays a finished task into a FutureRunnable of kind 29, run at once on the completing thread.
 */
package app.task;

import app.concurrent.FutureRunnable;

public final class TaskCompletionForwarder implements OnCompleteListener {
    public final TaskImpl task;

    public TaskCompletionForwarder(TaskImpl task) {
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs synchronously, not through an executor, so work happens before onComplete returns.
        new FutureRunnable(29, this, task, false).run();
    }
}
