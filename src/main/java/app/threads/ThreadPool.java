/*
 * One cached thread pool that the whole app shares; it reuses idle threads and creates new ones on
 * demand.
 */
package app.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor. */
public final class ThreadPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }
}
