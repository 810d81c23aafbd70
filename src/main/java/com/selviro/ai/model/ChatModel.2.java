package com.selviro.ai.model;

import com.selviro.ai.viewmodel.AsrDataCallback;

/**
 * Chat-style session model. Only one task is handled at a time, as reported by isRunning.
 */
public interface ChatModel {

    boolean isRunning(); //检查是否有任务正在处理

    boolean startSession(String sid, String prompt);

    void stopSession();

    void sendMessage(int code, String sid, String fragment);

    void pause();

    void resume();

    void setCallback(AsrDataCallback callback);

    void onClean();

}
