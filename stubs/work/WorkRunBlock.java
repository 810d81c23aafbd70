// Stand-in for the suspend block WorkManager's Processor launches (WorkerWrapper.launch), used by app.dispatch.DispatchRunnable (default kind; kind 1 here).
package work;

import java.util.concurrent.Callable;

/** Runs the work runner; the value is whether the work needs a reschedule. */
public class WorkRunBlock implements Callable<Object> {
    public final WorkRunner runner;
    public final Object continuation;
    public final int kind;

    public WorkRunBlock(WorkRunner runner, Object continuation, int kind) {
        this.runner = runner;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return runner.runWorker();
    }
}
