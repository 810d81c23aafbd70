// Stand-in for the Runnables of androidx.core's ActivityRecreator under a minified name (25: note the token being recreated, 26: unregister the callbacks), used by com.galvozo.fota.DispatchRunnable (kind 18).
package c0;

import android.app.Application;

import d1.f_2;

/** Kind 25: callbacks (a) now watch token (b); kind 26: application (a) drops callbacks (b). */
public final class i implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public i(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((f_2) a).currentlyRecreatingToken = b;
        } else {
            ((Application) a).unregisterActivityLifecycleCallbacks((f_2) b);
        }
    }
}
