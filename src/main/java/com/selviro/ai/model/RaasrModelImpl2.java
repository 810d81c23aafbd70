/*
 * Runs one transcription of a stored audio file through the iFlytek RAASR client and reports
 * progress to a ModelCallback. setLanguage builds the client with a key that depends on the
 * region, picks a task type for the language and starts an asynchronous upload. Each pollResult
 * call asks once for the result, up to a cap counted in resultPollCount. setAudioSource hands its
 * work to a single-thread executor.
 */
package com.selviro.ai.model;

import android.net.Uri;

import app.dispatch.DispatchRunnable;
import app.audio.LogUtil;
import app.picture.StringUtils2;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import tts.LanguageItem;
import tts.VoiceCatalog;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class RaasrModelImpl2 implements MediaModel {

    /**
     * Does nothing for an empty task id or before setLanguage has created the client. The check
     * runs before the increment: starting from 0, calls one to seven fetch and raise the count to
     * 7, and the eighth call sees 7 > 6, reports the error and cancels pollFuture instead.
     */
    public static void pollResult(RaasrModelImpl2 raasrModelImpl2, String str) {
        if (!StringUtils2.isEmpty(str)) {
            RAASR raasr = raasrModelImpl2.raasrClient;
            if (raasr != null) {
                int i = raasrModelImpl2.resultPollCount;
                if (i > 6) {
                    ModelCallback modelCallback = raasrModelImpl2.statusListener;
                    if (modelCallback != null) {
                        modelCallback.onError("MAX_GET_RESULT_TIMES");
                    }
                    ScheduledFuture scheduledFuture = raasrModelImpl2.pollFuture;
                    if (scheduledFuture != null) {
                        // cancel(true) may interrupt the poll if it is running; nulling the field
                        // means a later call finds nothing left to cancel.
                        scheduledFuture.cancel(true);
                        raasrModelImpl2.pollFuture = null;
                        return;
                    }
                    return;
                }
                raasrModelImpl2.resultPollCount = i + 1;
                // The fetch is asynchronous. Its outcome comes back through the
                // RaasrResultCallback registered in setLanguage.
                raasr.getResultOnceAsync(str, "FETCH");
            }
        }
    }

    public RaasrModelImpl2() {
        this.running = false;
        this.pollFuture = null;
        this.resultPollCount = 0;
        // One thread runs the submitted tasks one after another, in the order they were submitted.
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    public ScheduledFuture pollFuture;
    public RAASR raasrClient;
    public RaasrDataCallback resultListener;
    public int resultPollCount;
    /**
     * Volatile, so a write on one thread is seen by reads on another.
     */
    public volatile boolean running;
    public ModelCallback statusListener;
    public String taskId;

    public final ScheduledExecutorService executor;

    @Override // com.selviro.ai.model.MediaModel
    public final void setLanguage(String str, String str2) {
        // A start already in progress is ignored, so the existing client and its callback are not
        // replaced.
        if (this.running) {
            return;
        }
        this.running = true;
        this.resultPollCount = 0;
        boolean z = AppConfigHolder.appConfig.isOverseas;
        int i = Key.defaultMode;
        String str3 = SecretKeyManager.appSecret;
        // Both branches overwrite the SecretKeyManager value read above; the overseas flag only
        // chooses which stored key is decrypted.
        if (z) {
            str3 = SecretKeyCacheHolder.store.decryptWithSecretId("ifly_raasr_key_oversea");
        } else {
            str3 = SecretKeyCacheHolder.store.decryptWithSecretId("ifly_raasr_key");
        }
        RAASR raasr = new RAASR(str3);
        this.raasrClient = raasr;
        // The callback is given this model and the same str that is uploaded below.
        raasr.registerCallbacks(new RaasrResultCallback(this, str));
        ArrayList transcribeVoices = VoiceCatalog.getTranscribeVoices();
        // Fallback task type when no catalog entry matches. The loop stops at the first entry
        // whose code equals str2, so with duplicate codes the earlier entry wins.
        String str4 = "iflyrec_voice_cn_10m_ed";
        int size = transcribeVoices.size();
        int i2 = 0;
        while (true) {
            if (i2 < size) {
                Object obj = transcribeVoices.get(i2);
                i2++;
                LanguageItem languageItem = (LanguageItem) obj;
                if (str2.equals(languageItem.code)) {
                    str4 = languageItem.taskType;
                    break;
                }
            } else {
                break;
            }
        }
        this.raasrClient.OstTaskType(str4);
        this.raasrClient.OstNunum(1);
        // The upload name joins a fixed prefix with the current time in milliseconds, so runs
        // started in different milliseconds get different names.
        int uploadAsync = this.raasrClient.uploadAsync(str, "transfer_" + System.currentTimeMillis(), "UPLOAD");
        a0_2.n(uploadAsync, "raasr.aRun ret:", "RAASRModelImplIf");
        // A non-zero return means the upload did not start. running is cleared so setLanguage can
        // be called again, and the listener gets onError instead of onStart.
        if (uploadAsync != 0) {
            this.running = false;
            ModelCallback modelCallback = this.statusListener;
            if (modelCallback != null) {
                modelCallback.onError("转写服务启动失败");
            }
            String msg = a0_2.e(uploadAsync, "run error:");
            new ErrorMsg("RAASRModelImplIf", -1, msg);
            return;
        }
        ModelCallback modelCallback2 = this.statusListener;
        if (modelCallback2 != null) {
            modelCallback2.onStart();
        }
    }

    @Override // com.selviro.ai.model.MediaModel
    public final void setAudioSource(Uri uri, String str) {
        // A null uri is only logged: no task is queued and no callback fires.
        if (uri == null) {
            LogUtil.logError("RAASRModelImplIf", "uri is null");
            return;
        }
        ScheduledExecutorService scheduledExecutorService = this.executor;
        // The work is queued, not run here, so this method returns before it runs on the executor
        // thread.
        DispatchRunnable runnable = new DispatchRunnable(19, this, uri, str);
        scheduledExecutorService.execute(runnable);
    }

    @Override // com.selviro.ai.model.MediaModel
    public final void setModelCallback(ModelCallback modelCallback) {
        this.statusListener = modelCallback;
    }

    @Override // com.selviro.ai.model.MediaModel
    public final void setRecognizerCallback(RaasrDataCallback raasrDataCallback) {
        this.resultListener = raasrDataCallback;
    }

    @Override // com.selviro.ai.model.MediaModel
    public final void onClean() {
        // After shutdown, a later setAudioSource call is rejected by the executor with
        // RejectedExecutionException.
        this.executor.shutdown();
    }
}
