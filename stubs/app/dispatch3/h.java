// Stand-in for appcompat's MenuAdapter under a minified name, used by StandardMenuPopup.
package app.dispatch3;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class h extends BaseAdapter {
    public final k_2 menu;
    public final LayoutInflater inflater;
    public final boolean overflowOnly;
    public final int itemLayoutRes;
    /** Whether item icons are shown. */
    public boolean c;

    public h(k_2 menu, LayoutInflater inflater, boolean overflowOnly, int itemLayoutRes) {
        this.menu = menu;
        this.inflater = inflater;
        this.overflowOnly = overflowOnly;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public int getCount() {
        return menu.f.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.f.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shows only the title in a plain TextView, never inflating itemLayoutRes; appcompat's
        // adapter inflates that layout and binds the item.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        Object item = getItem(position);
        view.setText(item instanceof MenuItem ? ((MenuItem) item).getTitle() : String.valueOf(item));
        return view;
    }
}
