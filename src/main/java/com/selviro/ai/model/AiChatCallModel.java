/*
 * Contract for a voice chat call model: sending text for a session, reporting staged errors, busy
 * and recording checks, state and result listeners, chat item lookup, and stop, reset and cleanup.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.AIChatListItem;

public interface AiChatCallModel {

    boolean sendText(String sid, String text);

    void reportError(int stage1Errno, String stageLabel, String detail);

    void reset();

    boolean isBusy();
    void setStateListener(com.selviro.ai.viewmodel.LiveDataCallback2 listener);

    void setResultListener(com.selviro.ai.viewmodel.LiveDataCallback2 listener);

    AIChatListItem getChatItem(String sessionId);

    void onClean();

    void stop();

    void clear();
    boolean isRecording();
}
