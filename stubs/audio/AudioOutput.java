// Stand-in for ExoPlayer's DefaultAudioSink, used by PlayerHelper.
package audio;

import chain.CountryCodeBinding;

/** The audio sink with its capabilities and processor chain. */
public class AudioOutput implements SoundSink {
    public final AudioSupport audioSupport;
    public final CountryCodeBinding processorChain;

    public AudioOutput(AudioSupport audioSupport, CountryCodeBinding processorChain) {
        this.audioSupport = audioSupport;
        this.processorChain = processorChain;
    }
}
