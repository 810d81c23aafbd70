package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/**
 * Minimal holder for appcompat's drop-down list view (library internal): l the pending hover
 * runnable, cleared by app.player.TaskRunnable kind 6 before the drawable state is refreshed.
 */
public class c1_2 extends ListView {
    public Runnable l;

    public c1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
