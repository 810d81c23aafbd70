package com.google.gson.internal;

import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.task.OnFailureListener;
import app.task.OnSuccessListener;
import app.task.Task;

import com.selviro.ai.manager.TtsManagerHolder;

/**
 * The listeners of the voice assistant's reply translation (VoiceResultCallback): the LLM reply
 * is translated by ML Kit and then spoken.
 * <ul>
 * <li>6 (success): speaks the translated text, or the original reply when the translation is
 * empty;</li>
 * <li>7 (failure): logs the error and speaks the original reply.</li>
 * </ul>
 */
public final class a_2 implements OnSuccessListener, OnFailureListener {
    private static final String TAG = "VoiceAssistantCommonDialogFragment";
    public final String llmText;
    public final int kind;

    public a_2(String llmText, int kind) {
        this.llmText = llmText;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Task task) {
        Object result = task == null ? null : task.getResult();
        String text = result == null ? "" : result.toString();
        if (text.isEmpty()) {
            text = llmText;
        }
        speak(text);
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.logError(TAG, "Translation failed: " + e);
        speak(llmText);
    }

    private static void speak(String text) {
        TtsManagerHolder.instance.speak(50, TAG, text, LanguageUtil.getLanguageCode());
    }
}
