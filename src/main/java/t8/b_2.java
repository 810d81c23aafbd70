package t8;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's Assertions under its minified name (e = checkArgument, h = checkState). */
public final class b_2 {
    private b_2() {
    }

    public static void e(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void h(boolean expression) {
        Assertions.checkState(expression);
    }
}
