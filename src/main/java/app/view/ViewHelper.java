package app.view;

import java.util.WeakHashMap;

/**
 * Per-view animator table (read by app.player.TaskRunnable kind 8).
 */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
