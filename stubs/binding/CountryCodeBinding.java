// Stand-in for WorkManager's OneTimeWorkRequest.Builder (its work spec field), used by WhiteNoisePlayViewModel.
package binding;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Builds a one-time request for a worker; workSpec (a WorkSpec) carries the initial delay. */
public class CountryCodeBinding {
    public final Class<? extends ListenableWorker> workerClass;
    public final Object workSpec;

    public CountryCodeBinding(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
        this.workSpec = new WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    public WorkRequest build() {
        return new OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(((WorkSpec) workSpec).initialDelay, TimeUnit.MILLISECONDS)
                .build();
    }
}
