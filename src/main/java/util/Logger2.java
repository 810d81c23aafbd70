package util;

import app.picture.LogUtils;

/** The AI models' log calls under their own names (debug, info and error lines with a tag). */
public final class Logger2 {

    private Logger2() {
    }

    public static void logDebug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LogUtils.error(tag, msg);
    }
}
