// Stand-in for WorkManager's launchOperation, used by WhiteNoisePlayViewModel.
package utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

/** Runs a cancel operation on WorkManager's serial executor. */
public final class WorkCancelHelper {
    private WorkCancelHelper() {
    }

    public static void cancelWork(WorkDatabase database, String name, SerialExecutor executor, Runnable operation) {
        executor.execute(operation);
    }
}
