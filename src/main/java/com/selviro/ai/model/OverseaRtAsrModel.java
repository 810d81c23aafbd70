/*
 * Runs a real-time recognition session through the RTASR client and reports results to listeners.
 * startRecognition and stopRecognition queue their tasks on one single-thread executor, so a stop
 * runs after any start queued before it. A separate one-thread scheduler runs RecordingTimerTask
 * mode 1 every second while recording. The running flag blocks a second start. The stopped flag
 * records a pause set by requestStop until restart clears it, and restart either resumes only the
 * timer or starts a new session with the saved settings.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.service.AudioRecordService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.picture.AppContext;
import app.audio.AudioFocusHelper;
import util.Logger2;

/**
 * RtasrModel backed by ValdaTor RTASR. Start and stop run in order on a single-thread executor,
 * and a one-thread scheduler drives the recording timer.
 */
public final class OverseaRtAsrModel implements RtasrModel {
    /**
     * Set by startRecognition and cleared by OverseaRtAsrCallback on end or error; it is volatile
     * because the executor, scheduler and callback threads all read it.
     */
    public volatile boolean running;
    public volatile boolean stopped;
    /**
     * The session settings saved here let restart start an identical session.
     */
    public String sessionSource;
    public String sessionTarget;
    public boolean keepAlive;
    public String tag;

    public final Context context;
    public RTASR rtAsr;
    public final ExecutorService executor;
    public ScheduledExecutorService scheduler;
    public long startTime;
    public long duration;
    public RTASRData lastData;
    public FileOutputStream pcmStream;

    public AudioRecordService recordService;
    public final AudioEncoder encoder;
    public final Translator2 translator;

    public ResultCallback resultListener;
    public ResultCallback partialListener;

    public ResultCallback finalListener;

    public ResultCallback errorListener;

    public boolean serviceBound = false;

    /**
     * Default destination of the recorded PCM in the app cache directory; setPcmPath replaces it.
     */
    public String pcmPath = 
            AppContext.context.getCacheDir() + File.separator + "temp_record_audio.pcm";

    public final androidx.room.v serviceConnection = new androidx.room.v(13, this);

    public OverseaRtAsrModel() {
        this.context = AppContext.context;
        this.translator = new Translator2(1);
        this.executor = Executors.newSingleThreadExecutor();
        this.encoder = new AudioEncoder(5, 7);
    }

    public void closePcmStream() {
        // Nothing to do without an open stream; the field is nulled only after a successful close,
        // so after an IOException it still holds the stream.
        if (pcmStream == null) return;
        try {
            pcmStream.close();
            pcmStream = null;
            Logger2.debug("RTASRModelImplIfOversea", "closePcmOutputStream");
        } catch (IOException e) {
            Logger2.debug("RTASRModelImplIfOversea",
                    "closePcmOutputStream error " + e.getMessage());
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override public void setResultListener(ResultCallback l) {
        resultListener = l;
    }

    @Override public void setPartialListener(ResultCallback l) {
        errorListener = l;
    }

    @Override public void setTranslationListener(ResultCallback l) {
        finalListener = l;
    }

    @Override public void setStateListener(ResultCallback l) {
        partialListener = l;
    }

    @Override public void setPcmPath(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public void startTimer() {
        // An older scheduler is shut down first, so a repeated call does not leave two timers
        // ticking.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleWithFixedDelay(new RecordingTimerTask(this, 1),
                0, 1, TimeUnit.SECONDS);
    }

    @Override public long getDuration() {
        return duration;
    }

    @Override public boolean isRecording() {
        if (serviceBound && recordService != null) {
            return recordService.isRecording();
        }
        return false;
    }

    @Override public boolean isRunning() {
        return running;
    }

    @Override public void stopRecognition() {
        // Queued on the same executor as the start task, so the stop waits for a pending start to
        // finish; once onClean has shut the executor down, nothing is queued.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(new RecordingTimerTask(this, 0));
        }
    }

    @Override public boolean isStopped() {
        return stopped;
    }

    @Override public void setPaused(boolean paused) {
    }

    @Override public void requestStop() {
        // A pause: the timer stops, but the session and recording are not stopped here.
        stopped = true;
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    @Override public void restart() {
        stopped = false;
        startTime = System.currentTimeMillis();
        // While a session is still running, only the timer is restarted; otherwise a new session
        // starts with the settings saved by the last startRecognition.
        if (running) {
            startTimer();
        } else {
            startRecognition(tag, sessionSource, keepAlive, sessionTarget);
        }
    }

    @Override public void startDefault(String sessionSource) {
        startRecognition("RecordViewModel", sessionSource, false, "");
    }

    @Override public synchronized void startRecognition(
            String tag, String srcLang, boolean keepAlive, String dstLang) {
        // Because the method is synchronized, this check and the flag set below happen together,
        // so two concurrent starts cannot both pass and queue two ModelTasks.
        if (running) return;
        AudioFocusHelper.playNotificationSound(AppContext.context);
        sessionSource = srcLang;
        sessionTarget = dstLang;
        this.keepAlive = keepAlive;
        this.tag = tag;
        running = true;
        stopped = false;
        executor.execute(new ModelTask(this, srcLang, dstLang, tag, 0));
    }

    @Override public void onClean() {
        // The stop is queued before executor.shutdown, which still runs tasks already queued, so
        // the stop is not lost.
        stopRecognition();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        executor.shutdown();
        // Once the result listener is cleared, later results are dropped by the null check in
        // notifyRtAsrData.
        resultListener = null;
        AudioFocusHelper.abandonAudioFocus(AppContext.context);
        encoder.finish();
        // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that is not registered.
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        context.stopService(new Intent(context, AudioRecordService.class));
    }

    public static void notifyRtAsrData(OverseaRtAsrModel self, RTASRData data) {
        // Null records are dropped; otherwise only the result listener is told, and nothing
        // happens without one.
        if (data == null) return;
        Logger2.debug("RTASRModelImplIfOversea", "notifyRTASRData " + data);
        if (self.resultListener != null) {
            self.resultListener.onResult(data);
        }
    }

    @Override public void release() {
    }

    // The translation callbacks post results under this name.
    public static void postData(OverseaRtAsrModel self, RTASRData data) {
        notifyRtAsrData(self, data);
    }
}
