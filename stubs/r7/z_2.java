// Stand-in for ExoPlayer's SectionReader under its minified name (PSI sections into a passthrough payload reader of
// the MIME type uj.a_2 carries), used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.PassthroughSectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class z_2 implements e0_2 {
    private final SectionReader reader;

    public z_2(uj.a_2 payload) {
        this.reader = new SectionReader(new PassthroughSectionPayloadReader((String) payload.a));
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
    public void consume(ParsableByteArray data, int flags) {
        reader.consume(data, flags);
    }
}
