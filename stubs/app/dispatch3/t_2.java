// Stand-in for appcompat's MenuPopup under a minified name, used by StandardMenuPopup.
package app.dispatch3;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.c1_2;

public abstract class t_2 implements AdapterView.OnItemClickListener {
    /** The epicenter bounds, or null. */
    public Rect a;

    public abstract boolean a();

    public abstract void c(k_2 menu, boolean allMenusAreClosing);

    public abstract boolean d(d0_2 subMenu);

    public abstract void dismiss();

    public abstract void f(w_2 callback);

    public abstract void g(boolean cleared);

    public abstract boolean h();

    public abstract void i();

    public abstract void j(Parcelable state);

    public abstract c1_2 k();

    public abstract Parcelable m();

    public abstract void n(k_2 menu);

    public abstract void p(View anchor);

    public abstract void q(boolean forceShowIcon);

    public abstract void r(int gravity);

    public abstract void s(int horizontalOffset);

    public abstract void t(PopupWindow.OnDismissListener listener);

    public abstract void u(boolean showTitle);

    public abstract void v(int verticalOffset);

    /** The widest item view of the adapter, at most maxWidth. */
    public static int o(ListAdapter adapter, Context context, int maxWidth) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup parent = new FrameLayout(context);
        int maxItemWidth = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each position gets a fresh item view (null convert view), unlike appcompat, which
            // reuses the last view while the item view type repeats.
            View itemView = adapter.getView(i, null, parent);
            itemView.measure(widthSpec, heightSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            maxItemWidth = Math.max(maxItemWidth, itemWidth);
        }
        return maxItemWidth;
    }

    /** A tapped item runs its action on the menu that holds it. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        Object item = adapter.getItem(position);
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Appcompat calls performItemAction with the popup as presenter and a keep-open flag; this
        // stub calls performIdentifierAction with flags 0.
        if (adapter instanceof h && item instanceof MenuItem) {
            ((h) adapter).menu.performIdentifierAction(((MenuItem) item).getItemId(), 0);
        }
    }
}
