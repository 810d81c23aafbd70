// Stand-in for WorkManager's WorkGenerationalId, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 18).
package workmodel;

public class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
