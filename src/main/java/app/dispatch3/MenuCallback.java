package app.dispatch3;

import android.view.MenuItem;

/** A menu's callback: an item was selected, or the menu changed. */
public interface MenuCallback {
    boolean onNavItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
