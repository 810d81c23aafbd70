// Stand-in for CoordinatorLayout.LayoutParams under its minified name (a = the behavior), used by
// app.callbacks.CallbackDispatcher.
package b1;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class e_2 extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior a;

    public e_2(int width, int height) {
        super(width, height);
    }
}
