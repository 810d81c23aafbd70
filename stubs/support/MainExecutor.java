// Stand-in for WorkManager's main-thread executor (WorkManagerTaskExecutor's), used by app.dispatch.DispatchRunnable (default kind).
package support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread. */
public class MainExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
