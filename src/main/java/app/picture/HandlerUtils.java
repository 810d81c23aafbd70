package app.picture;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Creates an asynchronous Handler (messages not held back by sync barriers). */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
