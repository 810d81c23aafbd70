// Stand-in for ExoPlayer's AudioCapabilities, used by PlayerHelper.
package audio;

import java.util.Arrays;

/** The encodings and channel count an audio output supports. */
public final class AudioSupport {
    public static final AudioSupport DEFAULT = new AudioSupport(new int[] {2}, 8);
    public static final AudioSupport SURROUND = new AudioSupport(new int[] {2, 5, 6}, 8);

    public final int[] encodings;
    public final int maxChannelCount;

    public AudioSupport(int[] encodings, int maxChannelCount) {
        if (encodings != null) {
            this.encodings = Arrays.copyOf(encodings, encodings.length);
            Arrays.sort(this.encodings);
        } else {
            this.encodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }
}
