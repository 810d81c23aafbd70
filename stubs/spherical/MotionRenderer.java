// Stand-in for ExoPlayer's CameraMotionRenderer, used by PlayerHelper.
package spherical;

import playback.MediaRenderer;

/** The camera motion renderer. */
public class MotionRenderer implements MediaRenderer {
    @Override
    public int getTrackType() {
        return 6;
    }
}
