package app.picture;

import android.app.Activity;
import android.content.Context;

/** The AI module's name for opening an activity by class; ActivityNavigator does the work. */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(Context context, Class<? extends Activity> cls) {
        ActivityNavigator.start(context, cls);
    }

    public static void start(Context context, Class<? extends Activity> cls) {
        ActivityNavigator.start(context, cls);
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        ActivityNavigator.start(context, cls);
    }
}
