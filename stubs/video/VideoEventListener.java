// Stand-in for ExoPlayer's VideoRendererEventListener, used by PlayerHelper.
package video;

/** Receives video renderer events. */
public interface VideoEventListener {
}
