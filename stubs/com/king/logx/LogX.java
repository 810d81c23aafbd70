// Stand-in for com.king.logx.LogX (the jenly1314 LogX library, not served by a registry): log lines under the tag "LogX"; a message with arguments is formatted first.
package com.king.logx;

import android.util.Log;
import java.util.Locale;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }
}
