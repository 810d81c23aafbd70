// Stand-in for WorkManager's Schedulers.schedule, used by com.selviro.ai.model.ModelTask (kind 4).
package scheduling;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.List;

public final class Schedulers {
    private Schedulers() {
    }

    /** The library reads the eligible work from the database and hands it to the schedulers; no work is stored here. */
    public static void schedule(TaskExecutor taskExecutor, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
    }
}
