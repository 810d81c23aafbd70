// Stand-in for emoji2's DefaultEmojiCompatConfig.create under its minified name (a), used by app.dispatch.DispatchRunnable (kind 0).
package androidx.room;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

import app.dispatch.EmojiConfig;
import app.dispatch.FontMetadataLoader;

/** The default emoji config of the device's font provider, or null when there is none. */
public final class v0_2 {

    private v0_2() {
    }

    public static EmojiConfig a(Context context) {
        EmojiCompat.Config config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new EmojiConfig(new FontMetadataLoader(config));
    }
}
