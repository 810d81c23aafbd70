package app.util;

import app.translate.CountingTypeMapper;

/** Small shared helpers under the name some callers use. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A stored tab value (position plus one) back to its zero-based position. */
    public static int toIndex(int value) {
        return CountingTypeMapper.ordinal(value);
    }
}
