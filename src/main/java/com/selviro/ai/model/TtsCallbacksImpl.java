/*
 * Per-request callbacks for online speech synthesis, each bound to one TTSModelImpl, one OnlineTTS
 * engine and one request id. Audio chunks go to every listener in the owner's playListeners while
 * the owner's monitor is held. A chunk with status 2 schedules a task one second later on the
 * owner's scheduler. An error stops the engine, reports the end of playback for the request,
 * clears playing and moves the owner to its next item.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.iflytek.sparkchain.core.tts.TTS;
import com.iflytek.sparkchain.core.tts.TTSCallbacks;
import com.selviro.ai.manager.TtsModelCallback;

import app.dispatch.DispatchRunnable;
import app.audio.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TtsCallbacksImpl implements TTSCallbacks {
    public final TTSModelImpl owner;
    public final OnlineTTS tts;
    public final String requestId;

    public TtsCallbacksImpl(TTSModelImpl TTSModelImpl, OnlineTTS onlineTTS, String str) {
        owner = TTSModelImpl;
        tts = onlineTTS;
        requestId = str;
    }

    @Override
    public final void onError(TTS.TTSError tTSError, Object obj) {
        // Stopping the engine and clearing playing before playNext lets the queue move past the
        // failed request.
        tts.stop();
        owner.notifyPlayEnd(requestId);
        LogUtil.logDebug("TTSModelImpl", "TTS.TTSError error " + tTSError.getCode());
        owner.playing = false;
        owner.playNext();
    }

    @Override
    public final void onResult(TTS.TTSResult tTSResult, Object obj) {
        // The user object is cast to String and passed along with each chunk.
        String str = (String) obj;
        byte[] data = tTSResult.getData();
        // The loop runs under the owner's monitor, the same lock that the owner's synchronized
        // methods hold.
        synchronized (owner) {
            for (TtsModelCallback ttsModelCa : (java.util.Set<TtsModelCallback>) owner.playListeners) {
                ttsModelCa.feedAudio(str, data);
            }
        }

        // Only status 2 schedules the delayed task, and it is skipped when the scheduler is
        // missing or shut down.
        if (tTSResult.getStatus() == 2) {
            ExecutorService executorService = owner.scheduler;
            if (executorService != null && !executorService.isShutdown()) {
                owner.scheduler.schedule(new DispatchRunnable(20, this, tts, str), 1, TimeUnit.SECONDS);
            }
        }
    }
}
