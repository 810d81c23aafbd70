// Stand-in for ExoPlayer's DtsReader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.DtsReader;

public final class f_2 extends ReaderDelegate {
    public f_2(String language) {
        super(new DtsReader(language));
    }
}
