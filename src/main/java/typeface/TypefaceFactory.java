/*
 * Converts font entries into the FontInfo array TypefaceCompat expects and asks it for a Typeface
 * in the given style, through the single shared impl instance.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import fontprovider.FontEntry;

/** Builds a Typeface from fonts a font provider returned (TypefaceCompat does the work). */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceFactory() {
    }

    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
        // Copies each entry's info in order; an empty fonts array gives an empty array, and a null
        // fonts array throws.
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
