package app.picture;

import android.view.View;

/** The agreement checkbox shake of the pay screen; ViewShakeUtils does the work. */
public final class InputUtils {

    private InputUtils() {
    }

    public static void shake(View view) {
        ViewShakeUtils.shake(view);
    }
}
