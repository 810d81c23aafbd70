package app.picture;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/** Shakes a view sideways to point at it (the unchecked agreement box). */
public final class ViewShakeUtils {

    private ViewShakeUtils() {
    }

    /** Three quick swings of 10 px each way over 500 ms. */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
