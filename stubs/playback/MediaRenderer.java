// Stand-in for ExoPlayer's Renderer, used by PlayerHelper.
package playback;

/** A renderer of one track type (ExoPlayer's C.TRACK_TYPE_* values). */
public interface MediaRenderer {
    int getTrackType();
}
