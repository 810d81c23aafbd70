package app.picture;

import android.text.TextUtils;

/** e = the text is null or empty (TextUtils.isEmpty), as the app's dialogs call it. */
public final class w6_2 {

    private w6_2() {
    }

    public static boolean e(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
