/*
 * Runs the start, stop and teardown steps of a FreeTalkRtasrModel streaming-recognition session,
 * chosen by mode. Mode 2 opens the signed WebSocket, replaces the one-second scheduler, and starts
 * and binds the recording service. Mode 0 stops the scheduler and recording, sends the closing
 * frame and schedules mode 1 40 ms later. Mode 1 then clears the session flags and closes the
 * socket, so the closing frame has time to go out first.
 */
package com.selviro.ai.model;

import android.content.Intent;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.service.AudioRecordService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.audio.DefaultListenerHolder;
import okhttp3.Request;

public final class FreeTalkStartTask implements Runnable {
    public final int mode;
    public final FreeTalkRtasrModel owner;

    public FreeTalkStartTask(FreeTalkRtasrModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public void run() {
        switch (mode) {
            case 0:
                FreeTalkRtasrModel self = owner;
                ExecutorService s = self.scheduler;
                // Shut down before recording stops, so no new tick starts during teardown.
                if (s != null && !s.isShutdown()) self.scheduler.shutdown();
                if (self.serviceBound && self.audioService != null) {
                    self.audioService.stopRecording();
                }
                // Send the closing frame, then tear the socket down shortly after
                self.onAudioData(0, 2, new byte[0]);
                // Posted rather than run inline, so the socket stays open for a moment after the
                // closing frame is queued.
                DefaultListenerHolder.instance.postDelayed(new FreeTalkStartTask(self, 1), 40L);
                break;

            case 1:
                self = owner;
                self.started = false;
                self.ready = false;
                self.lastText = null;
                if (self.webSocket != null) {
                    self.webSocket.close(1000, "finished");
                    self.webSocket = null;
                }
                break;

            case 2:
                self = owner;
                try {
                    String apiKey = Key.getIflyApiKey(true);
                    String apiSecret = Key.getIflyApiSecret(true);
                    String wsUrl = FreeTalkRtasrModel.buildSignedUrl(apiKey, apiSecret);
                    Request.Builder builder = new Request.Builder();
                    builder.url(wsUrl);
                    Request request = builder.build();
                    self.webSocket = self.httpHelper.newWebSocket(request, new ModelSocketListener(3, self));
                    System.currentTimeMillis();
                    s = self.scheduler;
                    // An earlier start's scheduler is shut down before its replacement is created,
                    // so two timers do not tick for the same model after a restart.
                    if (s != null && !s.isShutdown()) self.scheduler.shutdown();
                    (self.scheduler = Executors.newScheduledThreadPool(1)).scheduleWithFixedDelay(
                            new FreeTalkStartTask(self, 3), 0L, 1L, TimeUnit.SECONDS);
                    // Starting the service as well as binding it keeps it running beyond the
                    // binding; flag 1 is Context.BIND_AUTO_CREATE.
                    Intent serviceIntent = new Intent(self.context, AudioRecordService.class);
                    self.context.startService(serviceIntent);
                    self.context.bindService(serviceIntent, self.serviceConnection, 1);
                    // Binding completes asynchronously, so recording starts here only when an
                    // earlier bind has already set serviceBound.
                    if (self.serviceBound && self.audioService != null) {
                        self.audioService.startRecording();
                    }
                } catch (Exception e) {
                    com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("startRTASR error: "), "FreeTalkModelImplIfApi");
                    // The rollback undoes whatever the try block had reached (scheduler, socket
                    // and started flag), then reports the message with code -1.
                    if (self.scheduler != null && !self.scheduler.isShutdown()) self.scheduler.shutdown();
                    if (self.webSocket != null) {
                        self.webSocket.close(1000, "finished");
                        self.webSocket = null;
                    }
                    self.started = false;
                    ErrorMsg errorMsg = new ErrorMsg(
                            "FreeTalkModelImplIfApi", -1, e.getMessage());
                    if (self.statusListener != null) {
                        self.statusListener.onResult(errorMsg);
                    }
                }
                break;

            default:
                System.currentTimeMillis();
                break;
        }
    }
}
