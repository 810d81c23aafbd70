// Stand-in for appcompat's MenuBuilder under its minified name (k = the root menu), used by app.callbacks.CallbackDispatcher.
package k;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class k_2 extends MenuBuilder {
    public k_2(Context context) {
        super(context);
    }

    /** The root menu: this one unless it is a submenu of another k_2. */
    public k_2 k() {
        MenuBuilder root = getRootMenu();
        return root instanceof k_2 ? (k_2) root : this;
    }
}
