// Stand-in for a coroutine context (dispatcher plus job), used by app.dispatch.DispatchRunnable (default kind).
package coroutinecontext;

import java.util.concurrent.Executor;

/** Where a block runs (executor) and the job it belongs to. */
public class CoroutineContext {
    public final Executor executor;
    public final Object job;

    public CoroutineContext(Executor executor, Object job) {
        this.executor = executor;
        this.job = job;
    }
}
