// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks, used by FutureRunnable (kinds 25, 26).
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated: activity is cleared when it is destroyed. */
public class RecreateHolder implements Application.ActivityLifecycleCallbacks {
    public Object activity;
    public boolean started;
    public boolean destroyed;

    public RecreateHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * This is empty here; androidx's LifecycleCheckCallbacks queues the activity's stop at this
     * point once the tracked activity is destroyed without having started.
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
