/*
 * Runs one of four steps on an RtasrModelImpl3, chosen by action. Action 0 stops capture and posts
 * action 1, which closes the WebSocket 40 ms later; action 2 advances the elapsed-time counter;
 * any other value opens the socket and starts recording. errorListener receives both elapsed times
 * as a long and failures as ErrorMsg.
 */
package com.selviro.ai.model;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.service.AudioRecordService;

import app.audio.DefaultListenerHolder;
import okhttp3.Request;
import okhttp3.WebSocket;

import java.util.concurrent.ExecutorService;

public final class RtasrTask implements Runnable {
    public final int action;
    public final RtasrModelImpl3 model;

    public RtasrTask(RtasrModelImpl3 model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Resets the offset and reports that 0 first. Audio then stops through the bound
                // service, or by closing the PCM output stream when no service is bound.
                this.model.initialOffset = 0L;
                ExecutorService timer = this.model.scheduler;
                if (timer != null && !timer.isShutdown()) {
                    this.model.scheduler.shutdown();
                }
                ResultCallback listener = this.model.errorListener;
                if (listener != null) {
                    listener.onResult(this.model.initialOffset);
                }
                AudioRecordService recordService;
                if (this.model.serviceBound && (recordService = this.model.recordService) != null) {
                    recordService.stopRecording();
                } else {
                    this.model.closePcmOutputStream();
                }
                // An empty chunk is passed to onAudioData with 0 and 2 before the close is posted,
                // so the close runs after this send, 40 ms later as action 1.
                this.model.onAudioData(
                        0,
                        2,
                        new byte[]{}
                );
                DefaultListenerHolder.defaultClickListener.postDelayed(
                        new RtasrTask(this.model, 1),
                        40L
                );
                return;
            }
            case 1: {
                // Clears running, closes with the normal-closure code 1000 and drops the
                // reference, so a repeat close finds null and does nothing.
                this.model.running = false;
                WebSocket ws = this.model.webSocket;
                if (ws != null) {
                    ws.close(1000, "finished");
                    this.model.webSocket = null;
                }
                return;
            }
            case 2: {
                long currentTime = System.currentTimeMillis();
                // Each tick adds the time since the previous tick to the total. For example,
                // offset 3000, last 10000 and now 11000 give 1000 + 3000 = 4000, and last moves to
                // 11000 so the next tick counts from there.
                long newElapsed = currentTime - model.lastResumeTime + model.initialOffset;
                this.model.initialOffset = newElapsed;
                this.model.elapsedTime = newElapsed;
                this.model.lastResumeTime = currentTime;
                ResultCallback durationListener = this.model.errorListener;
                if (durationListener != null) {
                    durationListener.onResult(newElapsed);
                }
                return;
            }
            default: {
                try {
                    // The signed URL is built from the API key and secret. lastResumeTime is set
                    // before startHeartbeat, so the first tick measures from the connection
                    // request.
                    String signedUrl = RtasrModelImpl3.buildAuthUrl(Key.getIflyApiKey(true), Key.getIflyApiSecret(true));
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(signedUrl);
                    Request request = requestBuilder.build();
                    this.model.webSocket = this.model.httpClient.newWebSocket(request, new ModelSocketListener(4, this.model));
                    this.model.lastResumeTime = System.currentTimeMillis();
                    this.model.startHeartbeat();
                    Context context = this.model.context;
                    Intent intent = new Intent(context, AudioRecordService.class);
                    context.startService(intent);
                    context.bindService(intent, this.model.serviceConnection, Context.BIND_AUTO_CREATE);
                    // Binding is asynchronous, so recording starts here only if the model was
                    // already bound.
                    if (this.model.serviceBound) {
                        AudioRecordService recordService = this.model.recordService;
                        if (recordService != null) recordService.startRecording();
                    }
                } catch (Exception e) {
                    // A failure rolls everything back: running is cleared, the scheduler is
                    // stopped and any socket is closed. An ErrorMsg with -1 and the exception
                    // message is then reported.
                    a0_2.r(e, new StringBuilder("startRTASR error: "), "RTASRModelImplIfApi");
                    this.model.running = false;
                    ExecutorService timer = this.model.scheduler;
                    if (timer != null && !timer.isShutdown()) {
                        timer.shutdown();
                    }
                    WebSocket ws = this.model.webSocket;
                    if (ws != null) {
                        ws.close(1000, "finished");
                        this.model.webSocket = null;
                    }
                    ErrorMsg bridgeError = new ErrorMsg("RTASRModelImplIfApi", -1, e.getMessage());
                    ResultCallback errorListener = this.model.errorListener;
                    if (errorListener != null) {
                        errorListener.onResult(bridgeError);
                    }
                }
                return;
            }
        }
    }
}
