// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, used by app.dispatch.DispatchRunnable (kind 0).
package app.dispatch;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.Executor;

/** Loads the emoji font of config through emoji2 on executor and reports to the callback. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final EmojiCompat.Config config;

    public FontMetadataLoader(EmojiCompat.Config config) {
        this.config = config;
    }

    public void load(EmojiLoadCallback callback) {
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                callback.onLoaded(EmojiCompat.get());
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
        Executor loadExecutor;
        synchronized (lock) {
            loadExecutor = executor;
        }
        if (loadExecutor != null) {
            loadExecutor.execute(() -> EmojiCompat.init(config));
        } else {
            EmojiCompat.init(config);
        }
    }
}
