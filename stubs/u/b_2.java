// Stand-in for Markwon's AsyncDrawableScheduler drawable callback under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package u;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class b_2 implements Drawable.Callback {
    public final TextView a;

    public b_2(TextView textView) {
        this.a = textView;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Unlike Markwon, there is no main-thread hop and no relayout when the drawable's bounds
        // change.
        a.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        a.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        a.removeCallbacks(what);
    }
}
