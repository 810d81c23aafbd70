// Stand-in for appcompat's ListPopupWindow under a minified name, used by StandardMenuPopup.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public class n1_2 {
    public final Context context;
    /** The window the list shows in. */
    public final PopupWindow z;
    /** The list view, created by the first show. */
    public c1_2 c;
    public ListAdapter adapter;
    /** Horizontal offset. */
    public int f;
    public int verticalOffset;
    /** Drop-down gravity. */
    public int l;
    /** The anchor view. */
    public View o;
    public AdapterView.OnItemClickListener p;
    /** Epicenter bounds. */
    public Rect x;
    /** Modal. */
    public boolean y;
    public int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public n1_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.z = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void h(int offset) {
        verticalOffset = offset;
    }

    public int m() {
        return verticalOffset;
    }

    /** Sets the adapter. */
    public void n(ListAdapter adapter) {
        this.adapter = adapter;
        if (c != null) {
            c.setAdapter(adapter);
        }
    }

    /** Sets the content width. */
    public void p(int width) {
        contentWidth = width;
    }

    /** Shows the popup below its anchor (or updates it when already showing). */
    public void i() {
        if (c == null) {
            c = new c1_2(context);
            c.setAdapter(adapter);
            c.setOnItemClickListener(p);
            z.setContentView(c);
        }
        z.setWidth(contentWidth);
        z.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        z.setFocusable(y);
        if (z.isShowing()) {
            z.update(o, f, verticalOffset, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (o != null) {
            z.showAsDropDown(o, f, verticalOffset, l);
        }
    }

    public void dismiss() {
        z.dismiss();
        z.setContentView(null);
        c = null;
    }
}
