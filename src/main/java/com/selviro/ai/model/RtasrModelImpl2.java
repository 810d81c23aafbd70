/*
 * Runs real-time speech recognition. startRecognition records the request, marks running and
 * queues a start task; startAsr builds and starts the ASR engine, starts a one-second timer and
 * binds the recording service. stopRecognition queues a stop task on the same executor, so a stop
 * submitted after a start runs after it. Results reach resultListener through notifyResult or
 * postData, setup failures reach partialListener as ErrorMsg, and onClean tears down the timer,
 * executor, binding and service.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import app.audio.LogUtil;
import app.picture.AppContext;
import tts.LanguageItem;
import tts.VoiceCatalog;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Recognition model driven by the ValdaTor ASR engine, with audio taken from AudioRecordService.
 * Start and stop work is queued on one single-thread executor, so these steps run in the order
 * they were submitted.
 */
public final class RtasrModelImpl2 implements RtasrModel {
    public String text;
    public String tag;
    public String lang;
    /**
     * Volatile because startRecognition writes it on the caller's thread, startAsr can clear it,
     * and isRunning reads it.
     */
    public volatile boolean running;

    public final androidx.room.v serviceConnection;
    public ASR asr;
    public RTASR rtasr;
    /**
     * Starts false and is read by isRecording, bindRecordService and onClean.
     */
    public boolean recording;
    public AudioRecordService recordService;
    
    public boolean started;
    public long startTime;
    public long duration;
    public RTASRData lastData;
    public String sessionId;
    public String pendingResult;
    public ScheduledExecutorService timer;
    /**
     * A single thread, so queued start and stop tasks never overlap and run in submission order.
     */
    public final ExecutorService executor;
    public final Context context;
    public final Translator2 buffer;
    public ResultCallback resultListener;
    public ResultCallback statusListener;
    public ResultCallback partialListener;

    public ResultCallback translationListener;

    /**
     * Null data is dropped before logging; otherwise it goes to resultListener when one is set.
     */
    public final void notifyResult(RTASRData rtasrData) {
        if (rtasrData == null) {
            return;
        }
        LogUtil.logDebug("RTASRModelImplIfAll","notifyRTASRData "+rtasrData);
        ResultCallback resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onResult(rtasrData);
        }
    }

    public RtasrModelImpl2() {
        this.recording = false;
        this.serviceConnection = new androidx.room.v(11,this);
        this.context = AppContext.context;
        this.buffer = new Translator2(0);
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public boolean isRecording() {
        // True only when the flag is set and the held service also reports recording; a null
        // service gives false.
        if (!recording) {
            return false;
        }
        return recordService != null && recordService.isRecording();
    }

    @Override
    public final void setStateListener(ResultCallback resultCallback) {
        this.statusListener = resultCallback;
    }

    @Override
    public final void setResultListener(ResultCallback resultCallback) {
        this.resultListener = resultCallback;
    }

    @Override
    public void setPartialListener(ResultCallback resultCallback) {
        this.partialListener = resultCallback;
    }

    @Override
    public final void setTranslationListener(ResultCallback resultCallback) {
        this.translationListener = resultCallback;
    }

    @Override
    public final void setPcmPath(String pcmPath) {
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final boolean isStopped() {
        return false;
    }

    @Override
    public final synchronized void startRecognition(final String recordTaskTag, final String languageName, final boolean removeAudioBank, final String mark) {
        if (this.running) {
            return;
        }
        this.text = languageName;
        this.tag = mark;
        this.lang = recordTaskTag;
        this.running = true;
        this.lastData = null;
        this.pendingResult = null;
        this.sessionId = UUID.randomUUID().toString();
        this.executor.execute(new ModelStartTask(this, languageName, mark, recordTaskTag, removeAudioBank, 2));
    }

    @Override
    public void startDefault(String languageName) {
        // Uses the fixed tag "RecordViewModel", removeAudioBank false and a null mark.
        startRecognition("RecordViewModel", languageName,false, null);
    }

    @Override
    public final void stopRecognition() {
        // Queued behind any pending start task rather than run directly.
        this.executor.execute(new RtasrTimerTask(this, 0));
    }

    @Override
    public final void requestStop() {
    }

    @Override
    public final long getDuration() {
        return duration;
    }

    @Override
    public final void restart() {
    }

    @Override
    public final void release() {
    }

    public final void startAsr(String recordTaskTag, String languageName, String tagVoiceSource, String pauseResume) {
        // tagVoiceSource is the code looked up in iatVoices. An unknown code clears running and
        // sends "not find language" to partialListener, and any earlier asr is left in place.
        LanguageItem languageItem = VoiceCatalog.findVoiceByCode(tagVoiceSource, VoiceCatalog.iatVoices);
        if (languageItem == null) {
            this.running = false;
            ErrorMsg bridgeError = new ErrorMsg("RTASRModelImplIfAll",-1,"not find language");
            ResultCallback resultCallback = this.partialListener;
            if (resultCallback != null) {
                resultCallback.onResult(bridgeError);
            }
            return;
        }
        // started is reset, and each call builds a fresh ASR whose callbacks carry this call's
        // arguments.
        this.started = false;
        this.asr = new ASR(languageItem.code, languageItem.accent, languageItem.domain);
        this.asr.registerCallbacks(new IflytekAsrCallbacks(this,languageName,recordTaskTag,tagVoiceSource,pauseResume));
        AudioAttributes audioAttributes = new AudioAttributes();
        // "wpgs" is enabled only for the "zh_cn" code.
        if (languageItem.code.equals("zh_cn")) {
            this.asr.dwa("wpgs");
        }
        this.asr.vgap(1000);
        this.asr.vadEos(60000);
        int ret = this.asr.start(audioAttributes, "RTASRModelImplIfAll");
        a0_2.n(ret, "asr.arun ret:", "RTASRModelImplIfAll");
        // A non-zero ret means the start failed: running is cleared, the code goes into the "run
        // error:" message for partialListener, and no timer or service is started.
        if (ret != 0) {
            this.running = false;
            ErrorMsg callbackError = new ErrorMsg("RTASRModelImplIfAll",-1,a0_2.e(ret, "run error:"));
            ResultCallback resultCallback = this.partialListener;
            if (resultCallback != null) {
                resultCallback.onResult(callbackError);
                return;
            }
            return;
        }
        // startTime is taken only after a successful start.
        this.startTime = System.currentTimeMillis();
        startTimer();
        bindRecordService();
    }

    public final void startTimer() {
        // Any previous timer is shut down first, so one tick task is scheduled per model. The new
        // one runs RtasrTimerTask kind 1 at once, then waits one second between the end of each
        // run and the start of the next.
        ExecutorService executorService = this.timer;
        if (executorService != null && !executorService.isShutdown()) {
            this.timer.shutdown();
        }
        this.timer = Executors.newScheduledThreadPool(1);
        this.timer.scheduleWithFixedDelay(new RtasrTimerTask(this, 1), 0L, 1L, TimeUnit.SECONDS);
    }

    public final void bindRecordService() {
        Intent intent = new Intent(this.context, AudioRecordService.class);
        // The service is started as well as bound, so it keeps running apart from the binding
        // until onClean calls stopService. Binding completes asynchronously, so startRecording
        // runs here only if a service is already held and recording is set.
        this.context.startService(intent);
        this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (this.recording && this.recordService != null) {
            this.recordService.startRecording();
        }
    }

    @Override
    public final void onClean() {
        // The stop is queued before executor.shutdown; shutdown still runs tasks already queued,
        // so that stop executes, and later submissions are rejected.
        if (this.running) {
            stopRecognition();
        }
        ExecutorService scheduler = this.timer;
        if (scheduler != null && !scheduler.isShutdown()) {
            this.timer.shutdown();
        }
        this.executor.shutdown();
        this.buffer.getClass();
        // Unbinds only when recording is set, but the service is stopped in either case.
        if (this.recording) {
            this.context.unbindService(serviceConnection);
            this.recording = false;
        }
        Intent intent = new Intent(this.context, AudioRecordService.class);
        this.context.stopService(intent);
    }

    // The translation callbacks post results under this name.
    public final void postData(RTASRData data) {
        notifyResult(data);
    }
}
