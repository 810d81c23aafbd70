/*
 * Runs offline wake-word listening through the AIKit engine under one fixed ability id. initIVW
 * must run first: it writes the keyword file, registers IvwResultListener, routes the recorder to
 * the watchdog dispatcher and sets initialized. startIVW then loads keyword data, starts an engine
 * session and begins recording. stopIVW clears the recording flag and ends the session, and
 * refresh does both in turn. Wake-ups reach wakeUpCallback through the listener.
 */
package com.selviro.ai.manager;

import android.content.Context;

import app.callback2.CallbackDispatcher4;

import app.audio.AudioRecorder;
import app.audio.LogUtil;

import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.umeng.analytics.pro.a0_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class IvwManager {
    public final AudioRecorder audioFocusHelper = new AudioRecorder();
    public String keywordFilePath;
    public String backupFilePath;
    public AiHandle aiHandle;
    /**
     * Index of the keyword data set. Each successful start bumps it, so the next load uses a new
     * index.
     */
    public int loadCount = 0;
    /**
     * Volatile so a start on another thread sees initIVW's completion.
     */
    public volatile boolean initialized = false;
    public final IvwResultListener resultListener = new IvwResultListener(this);
    public final CallbackDispatcher4 watchdog = new CallbackDispatcher4(10, this);
    /**
     * While this is null, wake-ups are only logged.
     */
    public WakeUpCallback wakeUpCallback;

    /**
     * Deletes both files, then writes each comma-separated keyword, with full-width commas also
     * accepted, as one line ending in a semicolon. Example: "Hi,Hey" becomes "Hi;" and "Hey;" on
     * two lines. Null or empty input falls back to the built-in default. Any I/O error returns
     * false.
     */
    public boolean writeKeywordsToFile(String str) {
        try {
            File keywordFile = new File(keywordFilePath);
            // 删除旧文件
            if (keywordFile.exists()) {
                keywordFile.delete();
            }
            File backupFile = new File(backupFilePath);
            if (backupFile.exists()) {
                backupFile.delete();
            }

            // 使用默认关键词如果参数为空
            String keyWord = (str == null || str.isEmpty()) ? "小星小星" : str;
            String[] keywords = keyWord.replace("，", ",").split(",");

            // 创建新文件并写入关键词
            if (!keywordFile.exists()) {
                keywordFile.createNewFile();
            }
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(keywordFile), "UTF-8");
            BufferedWriter bufWriter = new BufferedWriter(writer);
            try {
                for (String key : keywords) {
                    bufWriter.write(key);
                    bufWriter.write(";");
                    bufWriter.newLine();
                }
            } finally {
                // Closing the buffered writer flushes and closes the underlying stream, even when
                // a write throws.
                bufWriter.close();
            }
            return true;
        } catch (IOException e) {
            LogUtil.logError("IVWManager", "keyword2File error:" + e.getMessage());
            return false;
        }
    }

    /**
     * Returns silently when the global switch is off or recording is already running, and logs an
     * error when initIVW has not run. A non-zero start code drops the handle and leaves recording
     * off.
     */
    public void startIVW() {
        // 检查全局开关是否打开
        boolean notificationsEnabled = AppConfigHolder.config.notificationsEnabled;
        if (!notificationsEnabled) {
            return;
        }

        if (!initialized) {
            LogUtil.logError("IVWManager", "initIVW first");
            return;
        }

        if (audioFocusHelper.recording) {
            return; // 避免重复录音
        }

        // The keyword data must be loaded before the session starts; the returned code is only
        // logged.
        int load = ensureAbilityLoaded();

        // 启动唤醒监听
        AiRequest.Builder paramBuilder = AiRequest.builder();
        paramBuilder.param("wdec_param_nCmThreshold", "0 0:800");
        paramBuilder.param("gramLoad", true);
        aiHandle = AiHelper.getInst().start("e867a88f2", paramBuilder.build(), null);
        if (aiHandle.getCode() != 0) {
            LogUtil.logDebug("IVWManager", "start失败：" + aiHandle.getCode());
            aiHandle = null;
            return;
        } else {
            a0_2.n(load, "start success code: ", "IVWManager");
        }

        // Incremented only after a successful start, so a failed start reuses the same data-set
        // index.
        loadCount++;
        // 开始录音
        audioFocusHelper.startRecording();
        LogUtil.logDebug("IVWManager", "开始录音");
    }

    // 确保能力加载，返回指定数据集的结果
    private int ensureAbilityLoaded() {
        AiRequest.Builder customBuilder = AiRequest.builder();
        customBuilder.customText("key_word", keywordFilePath, loadCount);
        int ret = AiHelper.getInst().loadData("e867a88f2", customBuilder.build());
        if (ret != 0) {
            a0_2.n(ret, "loadData 失败：", "IVWManager");
        } else {
            LogUtil.logDebug("IVWManager", "loadData 成功: " + ret);
            AiRequest.Builder offlineBuilder = AiRequest.builder();
            offlineBuilder.customText("key_word", backupFilePath, loadCount);
            ret = AiHelper.getInst().preProcess("e867a88f2", offlineBuilder.build());
            if (ret != 0) {
                a0_2.n(ret, "preProcess 失败：", "IVWManager");
            }
            a0_2.n(ret, "preProcess 成功: ", "IVWManager");
        }

        int load = 0;
        // 指定数据集
        int[] index = new int[1];
        index[0] = loadCount;
        load = AiHelper.getInst().specifyDataSet("e867a88f2", "key_word", index);
        return load;
    }

    /** Restarts wake-word listening after a home screen opened (or refused) the assistant. */
    public void refresh() {
        stopIVW();
        startIVW();
    }

    /**
     * Sets the engine up once the SDK is ready: the keyword file (the assistant's wake word) and
     * the engine's copy under the app's files, the result listener, and the recorder's frames
     * going to the engine (watchdog). startIVW runs only after this.
     */
    public void initIVW(Context context) {
        File dir = new File(context.getFilesDir(), "ivw");
        dir.mkdirs();
        keywordFilePath = new File(dir, "keyword.txt").getPath();
        backupFilePath = new File(dir, "keyword.bin").getPath();
        writeKeywordsToFile(AppConfigHolder.appConfig.assistantName);
        AiHelper.getInst().registerListener("e867a88f2", resultListener);
        audioFocusHelper.listener = watchdog;
        initialized = true;
    }

    /**
     * Clears the recorder flag even before initialisation; once initialized it also ends the
     * session in aiHandle and drops the handle.
     */
    public void stopIVW() {
        // 停止录音
        audioFocusHelper.recording = false;
        if (!initialized) {
            return;
        }
        int end = AiHelper.getInst().end(aiHandle);
        aiHandle = null;
        LogUtil.logInfo("IVWManager", "stopIVW end ret：" + end);
    }
}
