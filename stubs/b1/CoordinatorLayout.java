// Stand-in for CoordinatorLayout with its minified fields (n = last insets, o = draws the status bar background), used
// by app.callbacks.CallbackDispatcher.
package b1;

import android.content.Context;

import q1.z1_2;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public z1_2 n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
