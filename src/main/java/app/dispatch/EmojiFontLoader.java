package app.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import emoji.LoaderCallback;
import fontprovider.FontEntry;

/**
 * Loads the emoji font from a downloadable-font provider (DispatchTask kind 0 does the loading
 * on a background thread and reports to callback, which cleanup() clears).
 */
public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public volatile LoaderCallback callback;
    private final FontRequest request;

    public EmojiFontLoader(Context context, FontRequest request, LoaderCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /** Asks the provider for the font; a provider error comes back as the entry's result code. */
    public FontEntry fetchFont() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontEntry(fonts[0].getResultCode(), fonts[0].getUri(), fonts[0]);
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
