// Stand-in for ExoPlayer's H265Reader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.H265Reader;

public final class r_2 extends ReaderDelegate {
    public r_2(a0_2 sei) {
        super(new H265Reader(sei.seiReader()));
    }
}
