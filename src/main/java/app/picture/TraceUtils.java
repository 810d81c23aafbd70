package app.picture;

import android.os.Build;
import android.os.Trace;

/** System tracing helpers: whether tracing is on, and a section label cut to the length Trace accepts. */
public final class TraceUtils {
    /** Trace.beginSection rejects labels longer than this. */
    private static final int MAX_LABEL_LENGTH = 127;

    private TraceUtils() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static String truncateLabel(String label) {
        return label.length() <= MAX_LABEL_LENGTH ? label : label.substring(0, MAX_LABEL_LENGTH);
    }
}
