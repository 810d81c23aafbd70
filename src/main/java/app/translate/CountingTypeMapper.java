package app.translate;

/**
 * Small shared helpers: joining parts into a string or builder, and turning the stored mode
 * numbers (tabs, usage and codec types are kept as their position plus one) back into their
 * zero-based position for a switch.
 */
public final class CountingTypeMapper {

    private CountingTypeMapper() {
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String join(Object... parts) {
        return builderOf(parts).toString();
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** Stored value 1 is position 0, 2 is 1, and so on. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int toTabIndex(int value) {
        return value - 1;
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static int getTypeIndex(int value) {
        return value - 1;
    }

    public static int map(int value) {
        return value - 1;
    }

    public static int mapType(int value) {
        return value - 1;
    }
}
