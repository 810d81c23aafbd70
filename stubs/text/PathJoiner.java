// Stand-in for a minified Kotlin string-concatenation helper, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 11).
package text;

public final class PathJoiner {
    private PathJoiner() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
