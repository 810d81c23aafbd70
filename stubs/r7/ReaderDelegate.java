// Shared base of the ExoPlayer TS elementary-stream reader stand-ins in r7 (each builds the served reader and
// forwards to it), used through VariantHolder's payload reader factory.
package r7;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class ReaderDelegate implements ElementaryStreamReader {
    protected final ElementaryStreamReader delegate;

    protected ReaderDelegate(ElementaryStreamReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void seek() {
        delegate.seek();
    }

    @Override
    public void createTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        delegate.createTracks(output, idGenerator);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        delegate.packetStarted(pesTimeUs, flags);
    }

    @Override
    public void consume(ParsableByteArray data) throws ParserException {
        delegate.consume(data);
    }

    @Override
    public void packetFinished() {
        delegate.packetFinished();
    }
}
