package constraints;

import androidx.work.impl.model.WorkSpec;

import async.Dispatcher;
import async.Job;

/**
 * listen: starts tracking a work spec's constraints for listener; the returned job stands for that
 * tracking.
 */
public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    public static Job listen(Object tracker, WorkSpec spec, Dispatcher dispatcher, Object listener) {
        return new Job() {
        };
    }
}
