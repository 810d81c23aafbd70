// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks under its minified name, used by com.galvozo.fota.DispatchRunnable (kind 18).
package d1;

import android.app.Activity;

import app.lifecycle.RecreateHolder;

/** Watches the activity being recreated (started and destroyed as RecreateHolder does), and when it was paused. */
public final class f_2 extends RecreateHolder {
    public Object currentlyRecreatingToken;
    public final int recreatingHashCode;
    public boolean stopQueued;

    public f_2(Activity activity) {
        super(activity);
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && this.activity == activity) {
            stopQueued = true;
            this.activity = null;
        }
    }
}
