// Stand-in for ExoPlayer's Format.Builder under its minified name (k = sample MIME type, c = language,
// C = accessibility channel, m = initialization data), used by VariantHolder.
package b7;

import com.google.android.exoplayer2.Format;

import java.util.List;

public final class c0_2 {
    public String k;
    public String c;
    public int C = Format.NO_VALUE;
    public List m;

    public Format build() {
        return new Format.Builder().setSampleMimeType(k).setLanguage(c).setAccessibilityChannel(C).setInitializationData(m).build();
    }
}
