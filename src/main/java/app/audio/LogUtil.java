/*
 * Sends log lines to Logcat and appends the same lines, timestamped, to one text file per day
 * under the app's external files directory. Each level method prefixes the tag, logs to Logcat,
 * and passes the formatted line to writeToFile. writeToFile makes sure the file exists on the
 * caller's thread, then appends on a single background thread so lines keep their submission
 * order. logDir and dateFormat are filled lazily on first use.
 */
package app.audio;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;

import app.picture.AppContext;
import app.picture.TimeFormatUtils;
import app.picture.StringUtils2;
import app.translate.CountingTypeMapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述 日志工具类
 */
public abstract class LogUtil {

    /**
     * A single worker thread means appends never overlap and are written in the order they were
     * queued.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static String logDir;
    public static SimpleDateFormat dateFormat;

    /**
     * 输出info级别日志到控制台和日志文件
     */
    public static void logInfo(String tag, String content) {
        // The written line looks like "<yyyy-MM-dd HH:mm:ss.SSS> FeatureAILog <tag>: <content>";
        // the same prefixed tag also goes to Logcat.
        tag = "FeatureAILog " + tag;
        Log.i(tag, content);
        writeToFile(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + tag + ": " + content);
    }

    /**
     * 输出debug级别日志到控制台和日志文件
     */
    public static void logDebug(String tag, String content) {
        tag = "FeatureAILog " + tag;
        Log.d(tag, content);
        writeToFile(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + tag + ": " + content);
    }

    /** The debug-level log under the short name some callers use. */
    public static void log(String tag, String content) {
        logDebug(tag, content);
    }

    /**
     * 输出error级别日志到控制台和日志文件
     */
    public static void logError(String tag, String content) {
        tag = "FeatureAILog " + tag;
        Log.e(tag, content);
        writeToFile(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + tag + ": " + content);
    }

    /**
     * 输出warn级别日志到控制台和日志文件
     */
    public static void logWarn(String tag, String content) {
        tag = "FeatureAILog " + tag;
        Log.w(tag, content);
        writeToFile(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + " " + tag + ": " + content);
    }

    /**
     * 打印内容到日志文件
     */
    public static void writeToFile(String content) {
        // The file name is the log directory, then "YS_APP_", the year_month_day of now, and
        // "_FeatureAILog.txt", so each day gets a new file.
        String filePath = getLogFilePrefix(new Date()) + "FeatureAILog.txt";
        // If the file cannot be created, this line is dropped from the file; the Logcat output
        // above already happened.
        if (!createOrExistsFile(filePath)) {
            Log.e("LogUtil", "create " + filePath + " failed!");
            return;
        }

        // Appends in append mode with a trailing newline. Only the write is deferred, and filePath
        // and content are captured as they are now.
        executor.execute(() -> FileIOUtils.writeFileFromString(filePath, content + "\n", true));
    }

    /**
     * 列出缓存日志文件
     */
    public static ArrayList<File> listLogFiles() {
        // Returns an empty list when the directory is not known yet or does not exist on disk.
        String logDir = getLogDir();
        if (StringUtils2.isEmpty(logDir)) {
            return new ArrayList();
        }
        File dir = new File(logDir);
        if (!dir.exists()) {
            return new ArrayList();
        }
        // Only entries accepted by the SettingsLiveDataObserver filter are listed.
        File[] files = dir.listFiles(new SettingsLiveDataObserver());
        ArrayList<File> logFiles = new ArrayList();
        Collections.addAll(logFiles, files);
        return logFiles;
    }

    // 获取日志文件路径前缀
    public static String getLogFilePrefix(Date date) {
        String dateStr;
        // SimpleDateFormat is not thread-safe, so creating it and formatting with it both happen
        // under the class lock.
        synchronized (LogUtil.class) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
            }
            // Keeps the first ten characters, the year_month_day part of the pattern, and drops
            // the time.
            dateStr = dateFormat.format(date).substring(0, 10);
        }
        return getLogDir() + "YS_APP_" + dateStr + "_";
    }

    public static String getLogDir() {
        // Computed once a context is available. Until AppContext.context is set, the current value
        // is returned unchanged and the next call tries again.
        if (StringUtils2.isEmpty(logDir)) {
            Context context = AppContext.context;
            if (context == null) {
                return logDir;
            }
            StringBuilder builder = new StringBuilder().append(context.getExternalFilesDir(null));
            // Produces the external files directory followed by "/log/", ending in a separator so
            // file names can be appended directly.
            logDir = CountingTypeMapper.join(builder, File.separator, "log", File.separator);
        }
        return logDir;
    }

    /**
     * 创建文件
     *
     * @param filePath 文件路径
     */
    private static boolean createOrExistsFile(String filePath) {
        // An existing path counts only if it is a regular file; a directory with that name makes
        // the result false.
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parentFile = file.getParentFile();
        // Creates any missing parent directories first, and gives up if that fails.
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            Log.e("LogUtil", "createOrExistsFile: mkdirs failed for " + parentFile.getAbsolutePath());
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            Log.e("LogUtil", "createOrExistsFile: " + e.getMessage());
            return false;
        }
    }
}
