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

    public PanelMenu p() {
        return menu;
    }
}
