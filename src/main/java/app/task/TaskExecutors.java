/*
 * Holds the shared executor that task listeners are registered with.
 */
package app.task;

import executors.ThreadExecutor;

public abstract class TaskExecutors {
    public static final ThreadExecutor MAIN_THREAD_EXECUTOR = new ThreadExecutor(1);
}
