package ue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application, the main-process media session wrapper and the activity that is
 * currently in front. App.onCreate fills context, registers lifecycleCallbacks, stores delegate
 * and then calls setup().
 */
public final class ContextHolder {
    public static Application context;
    public static Object delegate;
    // the activity last resumed and not yet paused; null while the app is in the background
    private static WeakReference<Activity> foreground;
    private static int startedCount;

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            foreground = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (foreground != null && foreground.get() == activity) {
                foreground = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount = Math.max(0, startedCount - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private ContextHolder() {
    }

    /** Starts from a clean state: no activity in front and none started. */
    public static void setup() {
        foreground = null;
        startedCount = 0;
    }
}
