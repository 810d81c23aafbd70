package work;

/** Runs and stops the scheduled work items (WorkManager's Processor); the work itself runs elsewhere. */
public class WorkProcessor {
    public static final String TAG = "Processor";
}
