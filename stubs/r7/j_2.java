// Stand-in for ExoPlayer's H262Reader (the served reader takes no user-data reader from outside its package) under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.H262Reader;

public final class j_2 extends ReaderDelegate {
    public j_2(a0_2 userData) {
        super(new H262Reader());
    }
}
