// Stand-in for appcompat's AppCompatDelegateImpl as app.callbacks.CallbackDispatcher uses it (F = has action bar,
// Q = destroyed, l = window callback holder, L = panels, s = close a submenu's panel, u = close a panel).
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class e0_2 {
    /** Holds the window's callback. */
    public static class WindowCallbackHolder {
        public Window.Callback callback;
    }

    public boolean F;
    public boolean Q;
    public final WindowCallbackHolder l = new WindowCallbackHolder();
    public d0_2[] L;

    /** Reports the panel's menu as closed to the window callback. */
    public void s(int featureId, d0_2 panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        if (menu != null && !Q && l.callback != null) {
            l.callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel; its menu is reported closed when all menus are closing. */
    public void u(d0_2 panel, boolean allMenusAreClosing) {
        if (allMenusAreClosing && panel != null) {
            s(panel.a, panel, null);
        }
    }
}
