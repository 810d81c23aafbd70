package com.umeng.analytics.pro;

import android.util.Log;

/**
 * The app's short log lines for engine return codes and caught errors, gathered into this package by
 * the minifier (they are not part of the analytics SDK).
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** Logs message followed by the return code under tag, e.g. "asr.arun ret:0". */
    public static void logCode(int code, String message, String tag) {
        Log.d(tag, formatCode(code, message));
    }

    /** message followed by the return code: formatCode(10013, "run error:") = "run error:10013". */
    public static String formatCode(int code, String message) {
        return message + code;
    }

    /** Logs prefix followed by the error's message under tag. */
    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.e(tag, prefix.toString());
    }
}
