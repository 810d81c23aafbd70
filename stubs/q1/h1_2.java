// Stand-in for androidx.core's window-insets animation dispatcher under its minified name (h: hand the view its
// insets), used by androidx.room.t0_2 (kind 4).
package q1;

import android.view.View;

public final class h1_2 {
    private h1_2() {
    }

    public static void h(View view, n5.b_2 insets) {
        view.requestApplyInsets();
    }
}
