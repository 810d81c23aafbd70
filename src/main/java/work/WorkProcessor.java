package work;

/** Runs and stops the scheduled work items (WorkManager's Processor); the work itself runs elsewhere. */
public class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final java.util.Map<String, workimpl.WorkRunner> runners = new java.util.HashMap<>();
    /** Told when a work item has run (WorkManager's ExecutionListener list). */
    public final java.util.List<Object> executionListeners = new java.util.ArrayList<>();
    /** The same list, as work.ExecutionListener items (app.dispatch.DispatchRunnable kind 28). */
    public final java.util.List<Object> listeners = executionListeners;
    public android.content.Context context;
    public androidx.work.Configuration configuration;
    /** The task executor: its dispatcher runs the work, its mainExecutor the follow-ups. */
    public app.dispatch.ViewModelProvider taskExecutor;
    public androidx.work.impl.WorkDatabase workDatabase;
    /** The work being run (work.WorkRunner), by work spec id. */
    public final java.util.Map<String, work.WorkRunner> enqueuedWork = new java.util.HashMap<>();
    /** The start tokens of each work spec id that is running. */
    public final java.util.Map<String, java.util.Set<work.StartToken>> startTokens = new java.util.HashMap<>();

    /** The running work with this id, or null. */
    public workimpl.WorkRunner getWorker(String workId) {
        return runners.get(workId);
    }

    /** The work.WorkRunner running for this work spec id, or null. */
    public work.WorkRunner getWorkRunner(String workSpecId) {
        return enqueuedWork.get(workSpecId);
    }

    /** Drops the runner of this work spec id and its start tokens. */
    public work.WorkRunner removeWorkRunner(String workSpecId) {
        startTokens.remove(workSpecId);
        return enqueuedWork.remove(workSpecId);
    }

    /** Tells the listeners that the work did not run (and needs no reschedule). */
    public void reportNotRun(workid.GenerationalId id) {
        synchronized (lock) {
            for (Object listener : listeners) {
                if (listener instanceof work.ExecutionListener) {
                    ((work.ExecutionListener) listener).onExecuted(id, false);
                }
            }
        }
    }
}
