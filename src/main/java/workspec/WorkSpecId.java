package workspec;

import workid.GenerationalId;

/** Names one scheduled work item and its generation (WorkManager's WorkGenerationalId, as GenerationalId). */
public final class WorkSpecId extends GenerationalId {
    public WorkSpecId(String workSpecId, int generation) {
        super(workSpecId, generation);
    }
}
