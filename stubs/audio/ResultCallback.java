// Stand-in for ExoPlayer's SilenceSkippingAudioProcessor, used by PlayerHelper.
package audio;

/** The silence skipping stage of the audio processor chain. */
public class ResultCallback implements SoundProcessor {
}
