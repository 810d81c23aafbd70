package fontprovider;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** One font a font provider returned: its result code (0 = OK), its file and the provider's info. */
public final class FontEntry {
    public final int resultCode;
    public final Uri uri;
    public final FontsContractCompat.FontInfo info;

    public FontEntry(int resultCode, Uri uri, FontsContractCompat.FontInfo info) {
        this.resultCode = resultCode;
        this.uri = uri;
        this.info = info;
    }
}
