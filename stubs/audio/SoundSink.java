// Stand-in for ExoPlayer's AudioSink, used by PlayerHelper.
package audio;

/** Where decoded audio is written. */
public interface SoundSink {
}
