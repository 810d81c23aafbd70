package threading;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a shared background pool; tasks holds those not yet finished (a task removes itself
 * when its result has been handled, see app.task.TaskRunnable kinds 4 and 5).
 */
public final class BackgroundExecutor {
    public static final Set<Runnable> tasks = ConcurrentHashMap.newKeySet();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        tasks.add(task);
        POOL.execute(task);
    }
}
