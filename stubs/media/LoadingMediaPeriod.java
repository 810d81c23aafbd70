// Stand-in for ExoPlayer's ProgressiveMediaPeriod (its seek-map state), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 9).
package media;

import extractor.SeekInfo;

public class LoadingMediaPeriod {
    /** Told when the duration / seekability of the source is known. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public final Listener listener;
    public Object metadataHeaders;
    public SeekInfo seekInfo;
    public long durationUs = -9223372036854775807L;
    public long length = -1L;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;
    public int loadingStarts;

    public LoadingMediaPeriod(Listener listener) {
        this.listener = listener;
    }

    /** The library starts the loader here; the stand-in counts the starts. */
    public void maybeStartLoading() {
        loadingStarts++;
    }
}
