package app.picture;

import android.text.TextUtils;

/** Text helpers of the AI screens. */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** The text with surrounding blanks removed; null gives "". */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
