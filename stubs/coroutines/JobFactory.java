// Stand-in for kotlinx.coroutines' Job() factory, used by app.dispatch.DispatchRunnable (default kind).
package coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Makes a new job with no parent. */
public final class JobFactory {

    private JobFactory() {
    }

    public static Job newJob() {
        return JobKt.Job((Job) null);
    }
}
