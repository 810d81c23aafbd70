// Stand-in for WorkManager's WorkerWrapper, used by app.dispatch.DispatchRunnable (kind 28, default).
package work;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

import app.dispatch.ViewModelProvider;

import java.util.List;

/**
 * Runs one work item (its spec, tags and task executor, from the builder). No worker class is
 * instantiated here: running it reports that it does not need a reschedule.
 */
public class WorkRunner {
    public final Context context;
    public final WorkSpec workSpec;
    public final List<String> tags;
    public final ViewModelProvider workTaskExecutor;
    public final Object runtimeExtras;
    public boolean ran;

    public WorkRunner(com.google.android.material.datepicker.d_2 builder) {
        this.context = builder.context;
        this.workSpec = builder.workSpec;
        this.tags = builder.tags;
        this.workTaskExecutor = builder.taskExecutor;
        this.runtimeExtras = builder.h_2;
    }

    /** Runs the work; the result is whether it needs a reschedule. */
    public boolean runWorker() {
        ran = true;
        return false;
    }
}
