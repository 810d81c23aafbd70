// Stand-in for ExoPlayer's MediaCodecAudioRenderer, used by PlayerHelper.
package audio;

import android.content.Context;
import android.os.Handler;

import playback.MediaRenderer;

/** The platform audio renderer. */
public class AudioCodecRenderer implements MediaRenderer {
    public final Context context;
    public final Handler eventHandler;
    public final Object eventListener;
    public final SoundSink audioSink;

    /**
     * Only stores its arguments in this stub; ExoPlayer's constructor also sets a listener on the
     * audio sink.
     */
    public AudioCodecRenderer(Context context, Handler eventHandler, Object eventListener,
            SoundSink audioSink) {
        this.context = context;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioSink = audioSink;
    }

    @Override
    public int getTrackType() {
        return 1;
    }
}
