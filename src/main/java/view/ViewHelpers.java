package view;

import java.util.WeakHashMap;

/**
 * Per-view cache (read by app.task.TaskRunnable kind 9).
 */
public final class ViewHelpers {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewHelpers() {
    }
}
