// Stand-in for appcompat's MenuBuilder under a minified name, used by StandardMenuPopup.
package app.dispatch3;

import android.content.Context;
import android.view.Menu;

import java.util.ArrayList;

public abstract class k_2 implements Menu {
    /** The menu's items. */
    public final ArrayList f = new ArrayList();
    /** The header title, or null. */
    public CharSequence m;
    /** The presenters told about this menu (addMenuPresenter). */
    public final ArrayList<Object> presenters = new ArrayList<>();

    /** Registers a presenter with this menu. */
    public void b(Object presenter, Context context) {
        presenters.add(presenter);
    }

    /** Closes the menu: every registered popup presenter is told. */
    public void c(boolean allMenusAreClosing) {
        for (Object presenter : new ArrayList<>(presenters)) {
            if (presenter instanceof t_2) {
                ((t_2) presenter).c(this, allMenusAreClosing);
            }
        }
    }
}
