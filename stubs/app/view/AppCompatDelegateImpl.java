// Stand-in for appcompat's AppCompatDelegateImpl fields that the status-guard code reads (the library class is not
// public), used by CallbackDispatcher (insets kind): k = context, v_2 = action mode view, N0/O0 = scratch rects,
// A = sub-decor, C = status guard, H = overlay action mode.
package app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    public Context k;
    public View v_2;
    public Rect N0;
    public Rect O0;
    public ViewGroup A;
    public View C;
    public boolean H;
}
