/*
 * Runs one of three steps of a speech-recognition session for AiChatCallModelImpl, chosen by mode.
 * The default mode is the entry point: it claims the session through the recognizing flag, resets
 * per-session fields and queues mode 1 on the owner's executor. Mode 1 builds the signed URL,
 * opens the WebSocket, starts recording and reports RUNNING. Mode 0 ends a session by sending the
 * last frame and closing the socket.
 */
package com.selviro.ai.model;

import com.selviro.ai.constant.Key;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.StateInfo;

import okhttp3.Request;
import state.TaskState;

public final class AIChatCallTask implements Runnable {
    public final int mode;
    public final AiChatCallModelImpl owner;

    public AIChatCallTask(AiChatCallModelImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public void run() {
        switch (mode) {
            case 0:
                AiChatCallModelImpl self = owner;

                // Status 2 with an empty payload marks the final frame; it is sent before the
                // socket is closed below, since afterwards there is no socket to send it on.
                self.sendAudioFrame(0, 2, new byte[0]);

                self.recognizing = false;
                if (self.webSocket != null) {
                    // 1000 is the WebSocket normal-closure code; the field is nulled so a later
                    // stop skips the close.
                    self.webSocket.close(1000, "finished");
                    self.webSocket = null;
                }
                self.connected = false;
                break;

            case 1:
                self = owner;
                try {
                    String apiKey = Key.getIflyApiKey(true);
                    String apiSecret = Key.getIflyApiSecret(true);

                    String wsUrl = AiChatCallModelImpl.buildAuthUrl(apiKey, apiSecret);
                    Request.Builder builder = new Request.Builder();
                    builder.url(wsUrl);
                    Request request = builder.build();

                    self.webSocket = self.stateHolder.newWebSocket(request, new ModelSocketListener(0, self));

                    // Recording starts here only if the service is already bound; otherwise this
                    // step starts none.
                    if (self.serviceBound && self.recordService != null) {
                        self.recordService.startRecording();
                    }

                    StateInfo info1 = new StateInfo(TaskState.RUNNING);
                    if (self.stateListener != null) {
                        self.stateListener.handleResult(info1);
                    }
                } catch (Exception e) {
                    // On failure the session is rolled back so a later start request passes the
                    // recognizing check again, and the error goes out with code -1.
                    self.recognizing = false;
                    if (self.webSocket != null) {
                        self.webSocket.close(1000, "finished");
                        self.webSocket = null;
                    }
                    ErrorMsg errorMsg = new ErrorMsg("AIChatCallModelImplIfApi",
                            -1, "Failed to start ASR: "
                            + e.getMessage());
                    if (self.primaryListener != null) {
                        self.primaryListener.onResult(errorMsg);
                    }
                }
                break;

            default:
                self = owner;
                // The flag makes repeated start requests do nothing while a session is being set
                // up or is running.
                if (!self.recognizing) {
                    self.recognizing = true;
                    self.firstFrameSent = false;
                    self.connected = false;
                    self.pendingAudio = null;
                    self.lastSendTime = 0;
                    self.executor.execute(new AIChatCallTask(self, 1));
                }
                break;
        }
    }
}
