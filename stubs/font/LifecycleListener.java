// Stand-in for ResourcesCompat's font callback under the name DialogDispatchRunnable (kind 10) uses.
package font;

import android.graphics.Typeface;

public interface LifecycleListener {
    void onTypefaceRetrieved(Typeface typeface);
}
