// Stand-in for WorkManager's WorkContinuationImpl as built from the app's WorkManagerImpl, used by WhiteNoisePlayViewModel.
package workmanager;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkRequest;

import java.util.List;

/** Unique work: requests enqueued under a name with a policy for work already there. */
public class WorkContinuationImpl {
    private final androidx.work.impl.WorkContinuationImpl delegate;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, ExistingWorkPolicy policy,
            List<? extends WorkRequest> work) {
        this.delegate = new androidx.work.impl.WorkContinuationImpl(workManager.delegate, name, policy, work);
    }

    public Operation enqueue() {
        return delegate.enqueue();
    }
}
