// Stand-in for ExoPlayer's MpegAudioReader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.MpegAudioReader;

public final class t_2 extends ReaderDelegate {
    public t_2(String language) {
        super(new MpegAudioReader(language));
    }
}
