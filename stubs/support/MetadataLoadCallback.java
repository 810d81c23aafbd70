// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback, used by app.dispatch.DispatchRunnable (kind 0).
package support;

/** Told when the emoji metadata has loaded or failed to load. */
public interface MetadataLoadCallback {
    void onLoaded(Object metadataRepo);

    void onFailed(Throwable throwable);
}
