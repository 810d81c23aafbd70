// Stand-in for ML Kit's serial task queue guard, used by FutureRunnable (kinds 6, 7).
package app.ref;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

/** owner holds the thread running a guarded task; release runs the next waiting task. */
public class ThreadGuard {
    public final Object owner = new AtomicReference<Thread>();
    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public void release() {
        Runnable next = pending.poll();
        if (next != null) {
            next.run();
        }
    }
}
