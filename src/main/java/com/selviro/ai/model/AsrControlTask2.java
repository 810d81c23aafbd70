/*
 * Runs one of three ASR control steps on an IfApiAsrModel, chosen by mode. Mode 0 sends an empty
 * audio chunk, clears the running and recording flags, and schedules a mode 1 task 40 ms later.
 * Mode 1 closes the WebSocket and marks the session not ready. Any other mode builds a signed URL
 * from the API key and secret, opens the WebSocket, sets a listener on the recorder and starts
 * recording. If that fails, it undoes the partial start and reports the error.
 */
package com.selviro.ai.model;

import app.audio.AudioRecorder;
import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.callback2.CallbackAdapter;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

public final class AsrControlTask2 implements Runnable {
	public final int mode;
	public final IfApiAsrModel asrModel;

	public AsrControlTask2(IfApiAsrModel asrModel, int mode) {
		this.mode = mode;
		this.asrModel = asrModel;
	}

	@Override
    public final void run() {
		switch (mode){
			case 0:
                IfApiAsrModel model = this.asrModel;
                // An empty chunk is sent first, before the flags are cleared and while the socket
                // is still open.
                model.onAudioChunk(0, 2, new byte[0]);
                model.running = false;
                model.recorder.recording = false;
                // The socket is not closed here. A mode 1 task closes it 40 ms later, after this
                // task has returned.
                DefaultListenerHolder.defaultClickListener.postDelayedTask(new AsrControlTask2(model, 1), 40L);
                LogUtil.logDebug("ASRModelImplIfApi", "ASR stopped");
				return;
			case 1:
                IfApiAsrModel model2 = this.asrModel;
                okhttp3.WebSocket webSocket = model2.socket;
                if (webSocket != null) {
                    // 1000 is the WebSocket normal-closure code. Clearing the field afterwards
                    // makes a later close find null and skip.
                    webSocket.close(1000, "finished");
                    model2.socket = null;
                }
                model2.sessionReady = false;
				return;
			default:
                IfApiAsrModel model3 = this.asrModel;
                okhttp3.WebSocket openedSocket = null;
                try {
                    String authUrl = IfApiAsrModel.buildAuthUrl(Key.getIflyApiKey(true), Key.getIflyApiSecret(true));
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    builder.url(authUrl);
                    okhttp3.Request request = builder.build();
                    // The socket is kept in a local as well as on the model, so the catch block
                    // can still close it if model3.socket has since changed.
                    model3.socket = openedSocket = model3.httpClient.newWebSocket(request, new ModelSocketListener(2, model3));
                    AudioRecorder recorder = model3.recorder;
                    // The listener is set before startRecording, so recording never begins without
                    // it.
                    recorder.listener = new CallbackAdapter(9, model3);
                    recorder.startRecording();
                } catch (Exception e) {
                    com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("Error starting ASR: "), "ASRModelImplIfApi");
                    // running is reset so a later start is not blocked. The error is reported only
                    // if an error listener is attached.
                    model3.running = false;
                    if (openedSocket != null) {
                        openedSocket.close(1000, "finished");
                        // The field is cleared only if it still holds this socket, so a socket
                        // stored by another start is kept.
                        if (model3.socket == openedSocket) {
                            model3.socket = null;
                        }
                    }
                    ErrorMsg errorMsg = new ErrorMsg("ASRModelImplIfApi", -1, "Failed to start ASR: " + e.getMessage());
                    VoiceResultCallback voiceResultCallback = model3.errorListener;
                    if (voiceResultCallback != null) {
                        voiceResultCallback.onResult(errorMsg);
                    }
                }
		}
	}
}
