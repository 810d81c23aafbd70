// Stand-in for WorkManager's ExecutionListener, used by app.dispatch.DispatchRunnable (kind 28).
package work;

import workid.GenerationalId;

/** Told when a work item has run. */
public interface ExecutionListener {
    void onExecuted(GenerationalId id, boolean needsReschedule);
}
