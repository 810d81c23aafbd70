// Stand-in for ExoPlayer's H264Reader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.H264Reader;

public final class p_2 extends ReaderDelegate {
    public p_2(a0_2 sei, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        super(new H264Reader(sei.seiReader(), allowNonIdrKeyframes, detectAccessUnits));
    }
}
