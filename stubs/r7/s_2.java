// Stand-in for ExoPlayer's LatmReader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.LatmReader;

public final class s_2 extends ReaderDelegate {
    public s_2(String language) {
        super(new LatmReader(language));
    }
}
