package work;

import androidx.work.Constraints;

/**
 * DEFAULT: work constraints that need nothing (such work is not tracked).
 */
public final class WorkConstraints {
    public static final Constraints DEFAULT = Constraints.NONE;

    private WorkConstraints() {
    }
}
