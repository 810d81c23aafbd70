/*
 * Sends an HTTP logging interceptor's lines to the Android debug log, with a log tag naming the
 * client chosen from the sink's kind.
 */
package app.logging;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Where an HTTP logging interceptor writes its lines; kind names the client the lines come from.
 */
public final class LogSink implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public LogSink(int kind) {
        this.kind = kind;
    }

    /**
     * Maps kind to a tag: kinds 14 and 15 share one tag, and any kind not listed falls back to the
     * generic HTTP tag.
     */
    private String tag() {
        switch (kind) {
            case 6:
                return "AzureTranslation";
            case 7:
                return "AzureGptLlm";
            case 8:
                return "ChinaMobileApi";
            case 9:
                return "LicenseApi";
            case 12:
                return "SummaryApi";
            case 13:
                return "SecretKeyManager";
            case 14:
                return "OriginalSoundApi";
            case 15:
                return "OriginalSoundApi";
            default:
                return "HttpLog";
        }
    }

    @Override
    public void log(String message) {
        // Every line is logged at debug level under that tag.
        Log.d(tag(), message);
    }
}
