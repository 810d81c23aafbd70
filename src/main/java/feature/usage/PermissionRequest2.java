package feature.usage;

/**
 * A small holder: value is the object a callback works on (a surface processor whose frames it
 * hands on), activity the screen a permission request was made from.
 */
public final class PermissionRequest2 {
    public Object value;
    public Object activity;

    public PermissionRequest2(Object value, Object activity) {
        this.value = value;
        this.activity = activity;
    }

    /** The usage_type column's text for a usage type, as UsageStatisticsManager stores it. */
    public static String usageTypeToString(PermissionRequest2 converter, int usageType) {
        return String.valueOf(usageType);
    }

    /** Hands the surface of one output entry of the processor (value) on to that output. */
    public void handleEntry(processing.OutputHandle output, java.util.Map.Entry entry) {
        output.update(entry);
    }
}
