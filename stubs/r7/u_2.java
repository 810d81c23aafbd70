// Stand-in for ExoPlayer's PesReader under its minified name (PES packets into an elementary-stream reader), used by
// VariantHolder.
package r7;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.PesReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public class u_2 implements e0_2 {
    private final TsPayloadReader reader;

    public u_2(ElementaryStreamReader streamReader) {
        this(new PesReader(streamReader));
    }

    /** For the other payload readers (z_2: SectionReader): the calls go to reader. */
    protected u_2(TsPayloadReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        reader.init(timestampAdjuster, output, idGenerator);
    }

    @Override
    public void seek() {
        reader.seek();
    }

    @Override
    public void consume(ParsableByteArray data, int flags) throws ParserException {
        reader.consume(data, flags);
    }
}
