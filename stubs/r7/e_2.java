// Stand-in for ExoPlayer's AdtsReader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.AdtsReader;

public final class e_2 extends ReaderDelegate {
    public e_2(boolean exposeId3, String language) {
        super(new AdtsReader(exposeId3, language));
    }
}
