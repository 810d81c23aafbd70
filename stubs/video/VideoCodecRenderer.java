// Stand-in for ExoPlayer's MediaCodecVideoRenderer, used by PlayerHelper.
package video;

import android.content.Context;
import android.os.Handler;

import playback.MediaRenderer;

/** The platform video renderer. */
public class VideoCodecRenderer implements MediaRenderer {
    public final Context context;
    public final Handler eventHandler;
    public final Object eventListener;

    /**
     * Only stores its arguments; unlike ExoPlayer's renderer, nothing here decodes video.
     */
    public VideoCodecRenderer(Context context, Handler eventHandler, Object eventListener) {
        this.context = context;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public int getTrackType() {
        return 2;
    }
}
