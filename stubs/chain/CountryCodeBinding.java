// Stand-in for ExoPlayer's DefaultAudioSink.DefaultAudioProcessorChain, used by PlayerHelper.
package chain;

import audio.ResultCallback;
import audio.SoundProcessor;
import audio.SuccessCallback3;

/** The audio processors in order, with the silence and speed stages at the end. */
public class CountryCodeBinding {
    public SoundProcessor[] processors;
    public ResultCallback silenceStage;
    public SuccessCallback3 speedStage;
}
