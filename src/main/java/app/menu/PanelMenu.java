package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The panel's root menu (appcompat MenuBuilder), rebuilt by app.player.TaskRunnable kind 5.
 */
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }
}
