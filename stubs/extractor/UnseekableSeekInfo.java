// Stand-in for ExoPlayer's SeekMap.Unseekable under the name DialogDispatchRunnable (kind 9) uses.
package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

public class UnseekableSeekInfo extends SeekMap.Unseekable implements SeekInfo {
    public UnseekableSeekInfo(long durationUs) {
        super(durationUs);
    }
}
