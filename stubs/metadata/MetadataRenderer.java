// Stand-in for ExoPlayer's MetadataRenderer, used by PlayerHelper.
package metadata;

import android.os.Looper;

import playback.MediaRenderer;

/** The metadata renderer; output goes to the session on the given looper. */
public class MetadataRenderer implements MediaRenderer {
    public final Object output;
    public final Looper outputLooper;

    public MetadataRenderer(Object output, Looper outputLooper) {
        this.output = output;
        this.outputLooper = outputLooper;
    }

    @Override
    public int getTrackType() {
        return 5;
    }
}
