package base;

import android.text.TextUtils;

/** Whether a finished recording is worth keeping: it needs both its recognized text and its saved result. */
public final class RecordValidator {
    private RecordValidator() {
    }

    public static boolean isValid(String text, String result) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(result);
    }
}
