package com.selviro.ai.model;

import com.selviro.ai.viewmodel.AsrDataCallback;

/**
 * Contract for a chat session: start it with a tag and target language, send text, pause, resume
 * and clean up.
 */
public interface ChatModel {

    boolean startSession(String tag, String dstLang);

    void stopSession();

    void sendMessage(int index, String text, String lang);

    void pause();

    void resume();

    void setCallback(AsrDataCallback callback);

    void onClean();

    boolean isRunning(); //检查是否有任务正在处理

    // The draw screen's names (ActivityTask kind of AIDrawActivity): start a drawing task for a
    // prompt, add a list item (0 user, 1 reply) and ask whether a task is still running.
    default boolean isBusy() { return isRunning(); }

    default boolean sendMessage(String sid, String prompt) { return startSession(sid, prompt); }

    default void addMessage(int code, String sid, String text) { sendMessage(code, sid, text); }
}
