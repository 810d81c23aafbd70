/*
 * Starts an activity of the given class; start builds the intent, and navigate, open and
 * startActivity pass straight to it.
 */
package app.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens an activity by class; from a non-activity context it starts a new task. */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // A context that is not an activity has no task to join, so Android needs the new-task
        // flag here or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigate(Context context, Class<? extends Activity> cls) {
        start(context, cls);
    }

    public static void open(Context context, Class<? extends Activity> cls) {
        start(context, cls);
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        start(context, cls);
    }
}
