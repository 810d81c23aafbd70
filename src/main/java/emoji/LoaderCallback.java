package emoji;

import app.dispatch.EmojiRepository;

/** Told whether the emoji font and its metadata could be loaded. */
public interface LoaderCallback {
    void onLoaded(EmojiRepository repository);

    void onFailed(Throwable error);
}
