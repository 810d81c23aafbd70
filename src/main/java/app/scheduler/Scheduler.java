package app.scheduler;

import java.util.concurrent.Executor;

/** An executor that future listeners and callbacks are run on. */
public interface Scheduler extends Executor {
}
