// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader, used by app.dispatch.DispatchRunnable (kind 0).
package app.dispatch;

import android.content.Context;

/** Loads the default emoji font in the background for this context. */
public class PasswordPreviewListener {
    public final Context context;

    public PasswordPreviewListener(Context context) {
        this.context = context.getApplicationContext();
    }
}
