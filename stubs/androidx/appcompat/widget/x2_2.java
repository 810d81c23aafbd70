// Stand-in for appcompat's ViewUtils.Api29Impl (fits the insets through the view), used by CallbackDispatcher (insets kind).
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class x2_2 {
    private x2_2() {
    }

    /** inoutInsets: the window insets in, the insets the view leaves out; outLocalInsets: what the view consumed. */
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(inoutInsets)).build();
        android.graphics.Insets insets = view.computeSystemWindowInsets(in, outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
