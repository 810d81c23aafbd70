package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.player.TaskRunnable;

/**
 * Runs its tasks one at a time, in order, on the wrapped executor. workerState: 1 idle, 4 a
 * worker (app.player.TaskRunnable kind 12) is draining queue.
 */
public class SequentialExecutor implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public final Executor executor;
    public int workerState = 1;
    public long workerRunCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
            if (workerState == 4) {
                return;
            }
        }
        executor.execute(new TaskRunnable(12, this));
    }
}
