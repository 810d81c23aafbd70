// Stand-in for ExoPlayer's Id3Reader (no arguments) / DvbSubtitleReader (subtitle infos) under its minified name,
// used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.DvbSubtitleReader;
import com.google.android.exoplayer2.extractor.ts.Id3Reader;

import java.util.List;

public final class g_2 extends ReaderDelegate {
    public g_2() {
        super(new Id3Reader());
    }

    public g_2(List subtitleInfos) {
        super(new DvbSubtitleReader(subtitleInfos));
    }
}
