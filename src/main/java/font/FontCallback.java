package font;

import android.graphics.Typeface;

/**
 * Told when a requested font has loaded (app.task.TaskRunnable kind 15).
 */
public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
