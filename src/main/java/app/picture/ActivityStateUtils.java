package app.picture;

import android.app.Activity;

import com.luck.picture.lib.utils.ActivityCompatHelper;

/** Whether an activity is gone (null, finishing or destroyed), as the picker checks it. */
public final class ActivityStateUtils {
    private ActivityStateUtils() {
    }

    public static boolean isDestroyed(Activity activity) {
        return ActivityCompatHelper.isDestroy(activity);
    }
}
