/*
 * Gathers today's log files into a dated zip in the log folder; with any kind other than 0 it
 * deletes the path given as payload instead. run guards the work with a state counter. Only the
 * first call moves it from 0 to 1 and does the work. It then posts a TaskRunnable to the shared
 * BackgroundExecutor scheduler, with code 4 and the result or code 5 and the thrown error. For
 * kind 0 the result is the zip's path string, or null.
 */
package app.callback2;

import app.audio.LogUtil;
import app.concurrent.Scheduler;
import app.concurrent.ThreadLocalRef;
import app.picture.FileUtils2;
import com.blankj.utilcode.util.ZipUtils;
import app.task.TaskRunnable;
import app.util.BackgroundExecutor;
import app.util.DateFormats;
import com.selviro.ai.ui.FeedbackActivity;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogUploadTask implements Runnable {

    public final FeedbackActivity activity;
    public final int kind;
    public final Object payload;
    /**
     * Holds 0 before start, 1 while running, 3 after success and 2 after a non-interrupt failure;
     * run also moves 4 to 5. Every change uses compareAndSet, so only one thread wins each step.
     */
    public final AtomicInteger state;
    /**
     * The thread running run, set once it wins the step from 0 to 1. The field is volatile so
     * other threads see the value.
     */
    public volatile Thread worker;

    /**
     * Returns the zip's path on success and null for every empty or failed case. Kinds other than
     * 0 delete payload and also return null.
     */
    public final Object buildLogZip() {
        switch (this.kind) {
            case 0: {
                List<File> allLogFiles = LogUtil.listLogFiles();
                List<File> todayFiles = new ArrayList<>();

                // Collect the log files modified today, skipping remote logs
                for (File logFile : allLogFiles) {
                    long mod = logFile.lastModified();
                    ThreadLocalRef cache = DateFormats.formatCache;
                    Calendar cal = Calendar.getInstance();
                    // Calendar fields 11, 13, 12 and 14 are HOUR_OF_DAY, SECOND, MINUTE and
                    // MILLISECOND. So day is today's local midnight and next is 86400000 ms (24 h)
                    // later. A file stamped 23:59:59 today qualifies; one stamped 00:00 tomorrow
                    // does not.
                    cal.set(11, 0);
                    cal.set(13, 0);
                    cal.set(12, 0);
                    cal.set(14, 0);
                    long day = cal.getTimeInMillis();
                    long next = day + 86400000L;
                    // A file whose name contains remote is left out even if it was modified today.
                    if (mod >= day && mod < next && !logFile.getName().contains("remote")) {
                        todayFiles.add(logFile);
                    }
                }

                // No file from today means no zip is made.
                if (todayFiles.isEmpty()) {
                    return null;
                }

                int countFlag = FeedbackActivity.LOG_FLAG;
                String feedbackTag = activity.tag;
                LogUtil.logDebug(feedbackTag, "准备上传日志 " + todayFiles.size() + " " + todayFiles);

                // Take files in order until the total size would exceed 15 MB
                List<File> filesToZip = new ArrayList<>();
                long total = 0L;
                // Sizes add up in list order, and the loop stops at the first file that pushes the
                // total past 15728640 bytes (15 MiB). Later files are dropped even if they would
                // fit: with files of 10, 8 and 1 MiB, only the first is kept.
                for (File f : todayFiles) {
                    total += f.length();
                    if (total > 15728640L) {
                        LogUtil.logWarn(feedbackTag, "日志文件总大小超过限制，只上传部分文件");
                        break;
                    }
                    filesToZip.add(f);
                }

                // An empty list here means the first file alone is larger than the cap.
                if (filesToZip.isEmpty()) {
                    LogUtil.logWarn(feedbackTag, "没有可上传的日志文件（可能文件过大）");
                    return null;
                }

                // The formatter is looked up in the map that DateFormats.formatCache returns and
                // is stored there on first use, so later calls reuse it instead of building a new
                // SimpleDateFormat.
                Map fmtMap = (Map) DateFormats.formatCache.get();
                DateFormat formatter = (SimpleDateFormat) fmtMap.get("yyyy-MM-dd");
                if (formatter == null) {
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    fmtMap.put("yyyy-MM-dd", formatter);
                }
                long time = System.currentTimeMillis();
                String dt = formatter.format(new Date(time));
                // The zip goes next to the first log file from today, named YS-Log- plus the
                // yyyy-MM-dd date. Two runs on the same day target the same name, and the older
                // zip is replaced below.
                String zipPath = todayFiles.get(0).getParent() + File.separator + "YS-Log-" + dt + ".zip";

                File zipFile = null;
                int len = zipPath.length();
                // zipFile would stay null only for an all-whitespace path. The fixed YS-Log- part
                // rules that out, so the File is always built.
                for (int idx = 0; idx < len; idx++) {
                    if (!Character.isWhitespace(zipPath.charAt(idx))) {
                        zipFile = new File(zipPath);
                        break;
                    }
                }

                boolean created = false;
                // To get a new file, any existing zip must be deleted and the parent directory
                // must exist or be creatable. If any step fails or createNewFile throws, created
                // stays false and nothing is zipped.
                if (zipFile != null && (!zipFile.exists() || zipFile.delete())) {
                    File parentDir = zipFile.getParentFile();
                    if (parentDir != null && (parentDir.exists() ? parentDir.isDirectory() : parentDir.mkdirs())) {
                        try {
                            created = zipFile.createNewFile();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }

                // If zipping returns false or throws IOException, the path is deleted so no
                // partial archive is left behind.
                if (created) {
                    try {
                        if (ZipUtils.zipFiles(filesToZip, new File(zipPath))) {
                            return zipPath;
                        }
                        LogUtil.logError(feedbackTag, "日志压缩失败 " + zipPath);
                        FileUtils2.deletePath(zipPath);
                        return null;
                    } catch (IOException ex) {
                        LogUtil.logError(feedbackTag, "日志压缩异常 " + zipPath + ex);
                        FileUtils2.deletePath(zipPath);
                        return null;
                    }
                }
                LogUtil.logError(feedbackTag, "创建压缩文件失败 " + zipPath);
                return null;
            }
            default:
                // payload must be a path String here, or the cast throws.
                FileUtils2.deletePath((String) this.payload);
                return null;
        }
    }

    @Override
    public final void run() {
        // Only the call that moves state from 0 to 1 does any work. Later or concurrent calls
        // return at once, so the work runs at most once per instance.
        if (this.state.compareAndSet(0, 1)) {
            this.worker = Thread.currentThread();
            try {
                Object obj = buildLogZip();
                // The result is posted only if state is still 1. If another thread has moved it in
                // the meantime, the outcome is dropped.
                if (this.state.compareAndSet(1, 3)) {
                    Scheduler sched = BackgroundExecutor.executor;
                    // The shared scheduler is created on first use with argument 3, and that same
                    // instance serves later tasks.
                    if (sched == null) {
                        sched = new Scheduler(3);
                        BackgroundExecutor.executor = sched;
                    }
                    sched.execute(new TaskRunnable(this, 4, obj));
                }
            } catch (Throwable th) {
                // An interruption only moves state from 4 to 5 and posts nothing. Any other error
                // moves state from 1 to 2 and posts code 5 with the Throwable.
                if (th instanceof InterruptedException) {
                    this.state.compareAndSet(4, 5);
                } else if (this.state.compareAndSet(1, 2)) {
                    Scheduler sched = BackgroundExecutor.executor;
                    if (sched == null) {
                        sched = new Scheduler(3);
                        BackgroundExecutor.executor = sched;
                    }
                    sched.execute(new TaskRunnable(this, 5, th));
                }
            }
        }
    }

    public LogUploadTask(FeedbackActivity activity, Object obj, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = obj;
        this.state = new AtomicInteger(0);
    }

}
