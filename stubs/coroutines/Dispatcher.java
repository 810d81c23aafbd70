// Stand-in for a coroutine dispatcher over an executor (asCoroutineDispatcher), used by app.dispatch.DispatchRunnable (default kind).
package coroutines;

import coroutinecontext.CoroutineContext;

import java.util.concurrent.Executor;

/** Dispatches blocks to its executor; plus adds a job to make a context. */
public class Dispatcher implements Executor {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public CoroutineContext plus(Object job) {
        return new CoroutineContext(this, job);
    }
}
