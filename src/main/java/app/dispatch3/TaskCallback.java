package app.dispatch3;

import android.view.MenuItem;

/** A menu's own callback: an item was selected, or the options panel should open. */
public interface TaskCallback {
    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    void openOptionsPanel(MenuBuilder menu);
}
