// Stand-in for ExoPlayer's Ac3Reader (kind 0) / Ac4Reader (kind 1) under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;

public final class b_2 extends ReaderDelegate {
    public b_2(String language, int kind) {
        super(kind == 0 ? new Ac3Reader(language) : new Ac4Reader(language));
    }
}
