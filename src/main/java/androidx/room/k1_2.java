package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A serial executor: tasks run one after another on the backing executor, in the order given.
 * e = the lock; a() = starts the next queued task (called with e held).
 */
public final class k1_2 implements Executor {
    public final Object e = new Object();
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public k1_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (e) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    synchronized (e) {
                        a();
                    }
                }
            });
            if (active == null) {
                a();
            }
        }
    }

    /** Starts the next queued task, if any. */
    public void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
