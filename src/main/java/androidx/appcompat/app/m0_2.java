package androidx.appcompat.app;

import android.view.Window;

import app.menu.PanelMenu;

/**
 * Minimal holder for appcompat's panel-menu host (library internal; no app code creates one):
 * b the window callback, p() the root panel menu (app.player.TaskRunnable kind 5).
 */
public class m0_2 {
    public Window.Callback b;
    public PanelMenu menu;
    /** a.a.s(): whether the decor bar's overflow menu is showing (CallbackDispatcher2.openOptionsPanel). */
    public Decor a;

    public static final class Decor {
        public OverflowBar a;
    }

    public interface OverflowBar {
        boolean s();
    }

    public PanelMenu p() {
        return menu;
    }
}
