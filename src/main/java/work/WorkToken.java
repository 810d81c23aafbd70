package work;

import workspec.WorkSpecId;

/** The token a started work item holds until it is stopped (WorkManager's StartStopToken). */
public final class WorkToken {
    public final WorkSpecId id;

    public WorkToken(WorkSpecId id) {
        this.id = id;
    }
}
