// Stand-in for ExoPlayer's TextRenderer, used by PlayerHelper.
package text;

import android.os.Looper;

import playback.MediaRenderer;

/** The text renderer; output goes to the session on the given looper. */
public class SubtitleRenderer implements MediaRenderer {
    public final Object output;
    public final Looper outputLooper;

    public SubtitleRenderer(Object output, Looper outputLooper) {
        this.output = output;
        this.outputLooper = outputLooper;
    }

    @Override
    public int getTrackType() {
        return 3;
    }
}
