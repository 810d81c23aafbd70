// Stand-in for the shrinker's unboxed-enum helpers (an enum kept as its ordinal plus one), used by CallbackDispatcher (kind 11).
package app.enums;

public final class EnumSupport {
    private EnumSupport() {
    }

    /** The values of an enum of count constants: 1..count. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a value from valuesOf. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
