// Stand-in for appcompat's MenuPopupHelper under a minified name, used by StandardMenuPopup (submenus).
package app.dispatch3;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class v {
    public final Context a;
    public final k_2 menu;
    /** The anchor view. */
    public View e;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final int defStyleRes;
    /** Whether icons are forced on. */
    public boolean g;
    public w_2 h;
    /** The popup, once created. */
    public t_2 i;
    public PopupWindow.OnDismissListener j;

    public v(Context context, k_2 menu, View anchor, boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.a = context;
        this.menu = menu;
        this.e = anchor;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /** The popup, created on first use. */
    public t_2 c() {
        if (i == null) {
            i = new StandardMenuPopup(a, menu, e, defStyleAttr, overflowOnly);
            i.f(h);
        }
        return i;
    }

    /** Shows the popup at its anchor; false when there is no anchor. */
    public boolean b() {
        if (i != null && i.a()) {
            return true;
        }
        if (e == null) {
            return false;
        }
        d(0, 0, false, false);
        return true;
    }

    public void d(int horizontalOffset, int verticalOffset, boolean useOffsets, boolean showTitle) {
        t_2 popup = c();
        popup.q(g);
        popup.t(j);
        if (useOffsets) {
            popup.s(horizontalOffset);
            popup.v(verticalOffset);
        }
        popup.u(showTitle);
        popup.i();
    }
}
