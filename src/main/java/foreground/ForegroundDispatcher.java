package foreground;

import java.util.HashMap;
import java.util.Map;

import work.WorkProcessor;

/**
 * Tracks the constraints of work running in the foreground (app.task.TaskRunnable kind 17):
 * trackedSpecs and trackingJobs are keyed by work id and changed together under lock.
 */
public class ForegroundDispatcher {
    public final Holder workManager;
    public final Object lock = new Object();
    public final Map trackedSpecs = new HashMap();
    public final Map trackingJobs = new HashMap();
    public Object constraintsTracker;
    public Object taskExecutor;

    public ForegroundDispatcher(WorkProcessor processor) {
        this.workManager = new Holder(processor);
    }

    /** The work manager part read here: its processor. */
    public static final class Holder {
        public final WorkProcessor processor;

        public Holder(WorkProcessor processor) {
            this.processor = processor;
        }
    }
}
