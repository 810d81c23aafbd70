package work;

/** Runs and stops the scheduled work items (WorkManager's Processor); the work itself runs elsewhere. */
public class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final java.util.Map<String, workimpl.WorkRunner> runners = new java.util.HashMap<>();

    /** The running work with this id, or null. */
    public workimpl.WorkRunner getWorker(String workId) {
        return runners.get(workId);
    }
}
