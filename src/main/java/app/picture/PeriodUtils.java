package app.picture;

import java.util.Objects;

import source.PeriodId;

/** Period id comparisons. */
public final class PeriodUtils {
    private PeriodUtils() {
    }

    /** True when both are null or equal. */
    public static boolean isSame(PeriodId first, PeriodId second) {
        return Objects.equals(first, second);
    }
}
