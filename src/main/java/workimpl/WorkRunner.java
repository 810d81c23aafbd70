package workimpl;

import androidx.work.impl.model.WorkSpec;

/**
 * One running work item and its spec.
 */
public class WorkRunner {
    public final WorkSpec spec;

    public WorkRunner(WorkSpec spec) {
        this.spec = spec;
    }
}
