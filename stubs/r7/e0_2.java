// Stand-in for ExoPlayer's TsPayloadReader under its minified name, used by VariantHolder.
package r7;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface e0_2 extends TsPayloadReader {
}
