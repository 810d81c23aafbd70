package app.picture;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Firmware version checks (dotted numbers such as "1.0.2", an optional leading v/V) and the
 * text setter of the data-binding classes.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    /** Sets the text only when it differs from what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    private static String strip(String version) {
        String v = version.trim();
        return v.startsWith("v") || v.startsWith("V") ? v.substring(1) : v;
    }

    public static boolean isValidVersion(String version) {
        return version != null && strip(version).matches("\\d+(\\.\\d+)*");
    }

    public static boolean isValid(String version) {
        return isValidVersion(version);
    }

    /** Positive when a is newer than b, 0 when equal ("1.0" equals "1.0.0"), negative when older. */
    public static int compareVersion(String a, String b) {
        String[] pa = strip(a).split("\\.");
        String[] pb = strip(b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    public static int compare(String a, String b) {
        return compareVersion(a, b);
    }

    public static int compareVersions(String a, String b) {
        return compareVersion(a, b);
    }
}
