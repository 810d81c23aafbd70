// Stand-in for kotlinx-coroutines' LimitedDispatcher queue, used by FutureRunnable (kind 28).
package app.sink;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.sink2.Dispatcher;

/** Tasks waiting for a worker, and the dispatcher the worker runs on. */
public class DispatchQueue {
    public final Dispatcher dispatcher;
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public DispatchQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable poll() {
        return queue.poll();
    }
}
