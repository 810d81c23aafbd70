// Stand-in for ExoPlayer's caption side readers under a minified name (kind 0: SEI messages, kind 1: user data; the
// closed-caption formats to expose), used by VariantHolder.
package r7;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ts.SeiReader;

import java.util.List;

public final class a0_2 {
    public final int kind;
    public final List<Format> formats;

    public a0_2(int kind, List formats) {
        this.kind = kind;
        this.formats = formats;
    }

    public SeiReader seiReader() {
        return new SeiReader(formats);
    }
}
