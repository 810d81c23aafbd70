// Stand-in for ExoPlayer's SectionReader under its minified name (PSI sections into a passthrough payload reader of
// the MIME type uj.a_2 carries), used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.PassthroughSectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;

/** The calls go to the SectionReader, as u_2 forwards them to its reader. */
public final class z_2 extends u_2 {
    public z_2(uj.a_2 payload) {
        super(new SectionReader(new PassthroughSectionPayloadReader((String) payload.a)));
    }
}
