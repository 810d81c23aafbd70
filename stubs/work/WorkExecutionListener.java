// Stand-in for WorkManager's ExecutionListener, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 18).
package work;

import workmodel.WorkId;

public interface WorkExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
