package taskrunner;

/** The executors scheduled work runs on (WorkManager's TaskExecutor). */
public interface TaskExecutor {
}
