// Stand-in for ExoPlayer's SeekMap under the name DialogDispatchRunnable (kind 9) uses.
package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface SeekInfo extends SeekMap {
}
