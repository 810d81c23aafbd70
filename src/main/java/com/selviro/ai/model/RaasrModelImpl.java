/*
 * Sends an audio file for non-real-time transcription through a RAASR client and requests the
 * result in repeated polls. setAudioSource hands the Uri to a single-thread scheduler through
 * DispatchRunnable. setLanguage starts a job: it builds a client from a decrypted key, registers a
 * RaasrResultHandler for the path, and starts an asynchronous upload. fetchResult sends one
 * asynchronous result request per call and counts the calls in pollCount. Once that count passes
 * 180 it reports an error and cancels pollingTask.
 */
package com.selviro.ai.model;

import android.net.Uri;

import com.iflytek.sparkchain.core.raasr.RAASR;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.SecretKeyCacheHolder;
import com.selviro.ai.manager.SecretKeyManager;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.picture.StringUtils2;
import app.dispatch.DispatchRunnable;
import helper.ViewModelProviderHelper;
import app.audio.LogUtil;

public final class RaasrModelImpl implements MediaModel {

    /**
     * Set before the upload starts, so a second setLanguage returns early. In this class it is
     * reset only when the upload call fails.
     */
    public volatile boolean started;

    public RaasrDataCallback stateCallback;

    public ModelCallback resultCallback;
    public RAASR raasrClient;
    public String taskId;
    public ScheduledFuture pollingTask;

    /**
     * Number of result requests made for the current job. setLanguage resets it to 0.
     */
    public int pollCount = 0;

    /**
     * Single-threaded, so queued audio-source tasks run one at a time. onClean shuts it down.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static void fetchResult(RaasrModelImpl model, String taskId) {
        // An empty task id or missing client does nothing, and pollCount is left unchanged.
        if (StringUtils2.isEmpty(taskId)) {
            return;
        }
        if (model.raasrClient == null) {
            return;
        }
        // Requests go out while the count is 0 to 180, which makes 181 requests. The next call
        // reports MAX_GET_RESULT_TIMES instead. If pollingTask is already null, the error is
        // reported without any cancel.
        if (model.pollCount > 180) {
            ModelCallback resultCallback = model.resultCallback;
            if (resultCallback != null) {
                resultCallback.onError("MAX_GET_RESULT_TIMES");
            }
            Future future = model.pollingTask;
            if (future != null) {
                // cancel(true) also interrupts the polling run if it is currently executing.
                future.cancel(true);
                model.pollingTask = null;
                return;
            }
            return;
        }
        model.pollCount++;
        ViewModelProviderHelper.log("getTaskResult:", taskId, "RAASRModelImplIf");
        // The reply arrives asynchronously through the callbacks registered in setLanguage.
        model.raasrClient.getResultOnceAsync(taskId, "FETCH");
    }

    @Override
    public final void setLanguage(String path, String language) {
        if (this.started) {
            return;
        }
        LogUtil.logDebug("RAASRModelImplIf", "startRAASR path = " + path + " language = " + language);
        this.started = true;
        this.pollCount = 0;
        int mode = Key.defaultMode;
        boolean oversea = AppConfigHolder.appConfig.isOverseas;
        SecretKeyManager keyManager = SecretKeyCacheHolder.store;
        // The key name depends on the overseas flag, and the stored value is decrypted before
        // being passed to the RAASR constructor.
        String raasrKey = keyManager.decryptWithSecretId(oversea ? "ifly_raasr_key_oversea" : "ifly_raasr_key");
        RAASR raasr = new RAASR(raasrKey);
        this.raasrClient = raasr;
        raasr.registerCallbacks(new RaasrResultHandler(this, path));
        this.raasrClient.language(language);
        this.raasrClient.roleType(0);
        // The current time in ms makes each task name distinct between calls.
        String taskName = "transfer_" + System.currentTimeMillis();
        int uploadResult = this.raasrClient.uploadAsync(path, taskName, "UPLOAD");
        com.umeng.analytics.pro.a0_2.n(uploadResult, "raasr.aRun ret:", "RAASRModelImplIf");
        // A nonzero return means the upload did not start. started is cleared so a retry is
        // allowed, and the error goes to onError.
        if (uploadResult != 0) {
            this.started = false;
            ModelCallback resultCallback = this.resultCallback;
            if (resultCallback != null) {
                resultCallback.onError("转写服务启动失败");
            }
            new ErrorMsg("RAASRModelImplIf", -1, com.umeng.analytics.pro.a0_2.e(uploadResult, "run error:"));
            return;
        }
        ModelCallback resultCallback2 = this.resultCallback;
        if (resultCallback2 != null) {
            // onStart is called only after the upload call returned 0.
            resultCallback2.onStart();
        }
    }

    @Override
    public final void setAudioSource(Uri uri, String language) {
        if (uri == null) {
            LogUtil.logError("RAASRModelImplIf", "uri is null");
            return;
        }
        // Moves the work off the caller's thread onto the scheduler.
        this.scheduler.execute(new DispatchRunnable(18, this, uri, language));
    }

    @Override
    public final void setModelCallback(ModelCallback mediaListener) {
        this.resultCallback = mediaListener;
    }

    @Override
    public final void setRecognizerCallback(RaasrDataCallback raasrDataCallback) {
        this.stateCallback = raasrDataCallback;
    }

    @Override
    public final void onClean() {
        this.scheduler.shutdown();
    }
}
