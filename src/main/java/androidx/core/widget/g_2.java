package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Minimal holder for a list view's auto-scroll helper (library internal; no app code creates
 * one), run by app.player.TaskRunnable kind 8: c host view, q the list, a the ramp, o animating,
 * m needs reset, n needs cancel.
 */
public class g_2 {
    public final a_2 a = new a_2();
    public View c;
    public ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean e() {
        int direction = (int) Math.signum(a.d);
        return q != null && direction != 0 && q.canScrollList(direction);
    }
}
