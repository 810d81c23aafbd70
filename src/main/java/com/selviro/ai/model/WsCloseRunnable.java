/*
 * Runs a close or connect step on AiChatCallModelImplSpark. Action 0 ends the session; any other
 * value calls connect().
 */
package com.selviro.ai.model;

public final class WsCloseRunnable implements Runnable {
    public final int action;
    public final AiChatCallModelImplSpark model;

    public WsCloseRunnable(AiChatCallModelImplSpark aiChatCallModelImplSpark, int action) {
        this.action = action;
        this.model = aiChatCallModelImplSpark;
    }

    @Override
    public final void run() {
        int action = this.action;
        final AiChatCallModelImplSpark aiChatCallModelImplSpark = this.model;
        switch (action) {
            case 0:
                // An empty status-2 frame is sent before the socket is closed with code 1000, and
                // then the reference is dropped. connected is cleared even when no socket existed.
                if (aiChatCallModelImplSpark.webSocket != null) {
                    aiChatCallModelImplSpark.sendAudioFrame(0, 2, new byte[0]);
                    aiChatCallModelImplSpark.webSocket.close(1000, "stop");
                    aiChatCallModelImplSpark.webSocket = null;
                }
                aiChatCallModelImplSpark.connected = false;
                return;
            default:
                aiChatCallModelImplSpark.connect();
                return;
        }
    }
}
