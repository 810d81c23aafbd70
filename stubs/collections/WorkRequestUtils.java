// Stand-in for Kotlin's listOf(element), used by WhiteNoisePlayViewModel.
package collections;

import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;

/** A list of one request. */
public final class WorkRequestUtils {
    private WorkRequestUtils() {
    }

    public static List<WorkRequest> toList(WorkRequest request) {
        return Collections.singletonList(request);
    }
}
