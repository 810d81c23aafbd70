/*
 * Runs SDK initialization on a single background thread and provides a recursive copier from
 * assets to the files directory. initSdk takes the context from AppContext if none is set and
 * queues one task with the caller's callback on the executor. While initializing is set, later
 * calls return at once with only a log line, and their callbacks are not queued. start, submit and
 * execute all delegate to initSdk.
 */
package com.selviro.ai.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.internal.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.LogUtil;

import app.picture.AppContext;

public final class SdkInitManager {
    public static volatile boolean sdkInitialized = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final b_2 watchdogTask;
    public Context context;
    public String channelName;
    public volatile boolean initializing = false;
    public boolean configured;

    public SdkInitManager() {
        watchdogTask = new b_2(4, this);
    }

    /**
     * A non-empty listing is treated as a directory: the matching folder under filesDir is created
     * and each child is copied recursively. An empty listing is treated as a file and copied in 1
     * KB chunks. An empty asset directory also lists as empty, so it goes to the file branch,
     * where its open fails and is logged. Any IOException is logged and ends that call.
     */
    public static void copyAssets(Context context, String str) {
        try {
            String[] assets = context.getAssets().list(str);
            if (assets != null) {
                if (assets.length > 0) {
                    File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + str);
                    file.mkdirs();
                    for (String str2 : assets) {
                        String str3 = str + File.separator + str2;
                        copyAssets(context, str3);
                        // Restores str to the parent path after each child. For example, "models"
                        // plus "a.bin" gives "models/a.bin", and trimming the last segment gives
                        // "models" again.
                        str = str3.substring(0, str3.lastIndexOf(File.separator));
                    }
                } else {
                    try (InputStream open = context.getAssets().open(str)) {
                    File file2 = new File(context.getFilesDir().getAbsolutePath() + File.separator + str);
                    Log.i("copyAssets2Phone","file:"+file2);
                    // An existing non-empty target is kept as is, so a changed asset does not
                    // replace a file that was already copied.
                    if (!file2.exists() || file2.length() == 0) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = open.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                        fileOutputStream.flush();
                        open.close();
                        fileOutputStream.close();
                        }
                        LogUtil.logDebug("SDKInitManager", "文件复制完毕 " + file2.getName());
                    } else {
                        LogUtil.logDebug("SDKInitManager", "文件已存在，无需复制 " + file2.getName());
                    }
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.logDebug("SDKInitManager", "copyAssetsRes2Phone error " + e.getMessage());
        }
    }

    /** The name q_2 uses for initSdk. */
    public final void start(SuccessCallback successCallback) {
        initSdk(successCallback);
    }

    /** The names the image-understanding callbacks use for initSdk (MultiCallback kind 9 and co.). */
    public final void submit(SuccessCallback successCallback) {
        initSdk(successCallback);
    }

    public final void execute(SuccessCallback successCallback) {
        initSdk(successCallback);
    }

    public final synchronized void initSdk(SuccessCallback successCallback) {
        // The context is filled only once, on the first call where it is still null.
        if (context == null) {
            context = AppContext.context;
        }
        // Because the method is synchronized, checking and setting this flag is atomic, so only
        // one task is queued at a time.
        if (initializing) {
            LogUtil.logDebug("SDKInitManager", "SDK正在初始化中");
            return;
        }
        initializing = true;
        // The work runs off the calling thread, one task at a time, on the single-thread executor.
        executor.execute(new androidx.appcompat.app.n_2(this, 19, successCallback));
    }
}
