/*
 * One Runnable that runs one of three jobs, chosen by the constructor used and stored in type,
 * with arguments kept in five untyped fields whose meaning depends on type. Type 0 checks the
 * file, copies files under /data/ into an external cache folder, then posts a type 1 task to the
 * main handler. Type 1 opens the share chooser and tells the ShareCallback. Type 2 runs a block,
 * inside a trace section when tracing is on, and hands success or failure to both the c0_2 object
 * and the ResultCompleter.
 */
package app.audio;

import android.content.Context;
import android.os.Trace;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;



import app.picture.TraceUtils;
import futures.ResultCompleter;
import jobs.FailureState;
import jobs.OperationHelper;
import jobs.SuccessState;
import lambdas.Invokable;

import java.io.File;
import java.io.IOException;

public final class ShareTask implements Runnable {
    /**
     * 0 prepares a file for sharing, 1 launches the share, and any other value runs an operation
     * block.
     */
    public final int type;
    public final String text;
    public final Object param;
    public final Object callback;
    public final Object context;
    public final Object extra;

    /**
     * Type 0: text holds the file path, extra the MIME type, and param the chooser title.
     */
    public ShareTask(Context context, ShareCallback callback, String filePath, String mimeType, String shareTitle) {
        this.type = 0;
        this.text = filePath;
        this.callback = callback;
        this.context = context;
        this.extra = mimeType;
        this.param = shareTitle;
    }

    /**
     * Type 1 uses a different layout: param holds the File, text the MIME type, and extra the
     * chooser title.
     */
    public ShareTask(Context context, File file, String mimeType, String shareTitle, ShareCallback callback) {
        this.type = 1;
        this.context = context;
        this.param = file;
        this.text = mimeType;
        this.extra = shareTitle;
        this.callback = callback;
    }

    /**
     * Type 2: extra holds the OperationHelper, text the trace name, param the block, callback the
     * c0_2 object, and context the completer.
     */
    public ShareTask(OperationHelper holder, String name, Invokable block, c0_2 liveData, ResultCompleter completer) {
        this.type = 2;
        this.extra = holder;
        this.text = name;
        this.param = block;
        this.callback = liveData;
        this.context = completer;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                String imagePath = this.text;
                ShareCallback callback = (ShareCallback) this.callback;
                Context ctx = (Context) this.context;
                String mimeType = (String) this.extra;
                String shareType = (String) this.param;
                try {
                    File imageFile = new File(imagePath);
                    if (!imageFile.exists()) {
                        // Error callbacks from this job are posted to the main handler, so the
                        // ShareCallback always runs on the main thread.
                        ShareUtil.mainHandler.post(() -> callback.onError("文件不存在"));
                        return;
                    }

                    String fileName = imageFile.getName();
                    // Replaces : \ / * ? | < > with "_", so "a:b.png" becomes "a_b.png". Only the
                    // copy's name changes.
                    fileName = fileName.replaceAll("[:\\\\/*?|<>]", "_");

                    File fileToShare = null;

                    // Files in private app storage are copied to the external cache before sharing
                    if (imagePath.startsWith("/data/")) {

                        // The copy goes into a share_temp folder in the external cache, which is
                        // created when missing.
                        File tempDir = new File(ctx.getExternalCacheDir(), "share_temp");
                        if (!tempDir.exists()) {
                            tempDir.mkdirs();
                        }
                        fileToShare = new File(tempDir, fileName);
                        ShareUtil.copyFile(imageFile, fileToShare);
                    } else {
                        fileToShare = imageFile;
                    }

                    LogUtil.logDebug("ShareUtils", "share file path: " + fileToShare.getAbsolutePath());

                    // Launching is handed to the main thread as a type 1 task with the same MIME
                    // type, title and callback.
                    ShareUtil.mainHandler.post(new ShareTask(ctx, fileToShare, mimeType, shareType, callback));
                } catch (IOException e) {
                    // A copy failure is passed on as a message instead of escaping run.
                    String errorMessage = "文件处理失败: " + e.getMessage();
                    ShareUtil.mainHandler.post(() -> callback.onError(errorMessage));
                }
                return;
            }
            case 1: {
                Context ctx = (Context) this.context;
                File file = (File) this.param;
                String mimeType = this.text;
                String shareType = (String) this.extra;
                ShareCallback callback = (ShareCallback) this.callback;
                try {
                    ShareUtil.shareFile(ctx, file, mimeType, shareType);
                    // Success means the chooser was started, not that the user finished sharing.
                    callback.onSuccess();
                } catch (Exception e) {
                    // Any exception from building the URI or starting the activity becomes an
                    // error message.
                    callback.onError("启动分享失败: " + e.getMessage());
                }
                return;
            }
            default: {
                String name = this.text;
                Invokable block = (Invokable) this.param;
                a0_2 liveData = (c0_2) this.callback;
                ResultCompleter completer = (ResultCompleter) this.context;
                // Read once so the beginSection and endSection calls always come in pairs.
                boolean tracing = TraceUtils.isEnabled();
                try {
                    if (tracing) {
                        Trace.beginSection(TraceUtils.truncateLabel(name));
                    }
                    try {
                        // The block's outcome is published to both consumers. On success the same
                        // shared SUCCESS object goes to both.
                        block.invoke();
                        SuccessState success = OperationHelper.SUCCESS;
                        liveData.i(success);
                        completer.set(success);
                    } catch (Throwable th) {
                        // Any Throwable from the block is caught, wrapped in a FailureState and
                        // set on the completer, so it never escapes run.
                        liveData.i(new FailureState(th));
                        completer.setException(th);
                    }
                } finally {
                    // Closed in finally, so the section ends even if publishing the result throws.
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
        }
    }
}
