package app.picture;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

/**
 * A work spec's id with its generation (WorkManager's key for running work).
 */
public final class WorkIds {
    private WorkIds() {
    }

    public static WorkGenerationalId idOf(WorkSpec spec) {
        return WorkSpecKt.generationalId(spec);
    }

    public static workid.GenerationalId generationalIdOf(WorkSpec spec) {
        return new workid.GenerationalId(spec.id, spec.getGeneration());
    }
}
