// Stand-in for material's AppBarLayout header behavior under its minified name (d: the fling scroller, A: move the
// header to an offset, E: settle it), used by androidx.room.t0_2 (kind 1).
package ha;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class d_2 extends AppBarLayout.Behavior {
    public OverScroller d;

    public void A(CoordinatorLayout parent, View header, int offset) {
        setTopAndBottomOffset(offset);
    }

    public void E(CoordinatorLayout parent, AppBarLayout header) {
        parent.requestLayout();
    }
}
