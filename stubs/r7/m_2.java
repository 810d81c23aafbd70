// Stand-in for ExoPlayer's H263Reader (the served reader takes no user-data reader from outside its package) under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.H263Reader;

public final class m_2 extends ReaderDelegate {
    public m_2(a0_2 userData) {
        super(new H263Reader());
    }
}
