package executor;

/**
 * Runs pool tasks; preventNetwork makes network access on its threads fatal, handler is told of
 * uncaught failures (app.task.TaskRunnable kind 7).
 */
public class GuardedRunner {
    public final boolean preventNetwork;
    public final Object handler;

    public GuardedRunner(boolean preventNetwork, Object handler) {
        this.preventNetwork = preventNetwork;
        this.handler = handler;
    }
}
