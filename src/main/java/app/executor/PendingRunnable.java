package app.executor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the held runnable unless it was taken away first (cancelled).
 */
public class PendingRunnable implements Runnable {
    public final AtomicReference<Runnable> runnableRef;

    public PendingRunnable(Runnable runnable) {
        this.runnableRef = new AtomicReference<>(runnable);
    }

    @Override
    public void run() {
        Runnable runnable = runnableRef.getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }
}
