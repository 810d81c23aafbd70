// Stand-in for ExoPlayer's SonicAudioProcessor, used by PlayerHelper.
package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/** The speed and pitch stage of the audio processor chain. */
public class SuccessCallback3 implements SoundProcessor {
    public float speed;
    public float pitch;
    public SampleFormat pendingInputFormat;
    public SampleFormat pendingOutputFormat;
    public SampleFormat inputFormat;
    public SampleFormat outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
