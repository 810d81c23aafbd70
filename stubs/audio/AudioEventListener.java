// Stand-in for ExoPlayer's AudioRendererEventListener, used by PlayerHelper.
package audio;

/** Receives audio renderer events. */
public interface AudioEventListener {
}
