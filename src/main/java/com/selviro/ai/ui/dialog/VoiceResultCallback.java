/*
 * Receives results for the voice assistant dialog, with kind choosing the role: 0 handles ASRData,
 * 1 handles LLMData, and any other kind handles a recognition error. Kind 0 shows text on the UI
 * thread and, at state 2, either runs a parsed task or passes the text to the speech model, then
 * pauses the call. The state-2 path and the error path clear isListening and isDestroyed so
 * VoiceDialogAction can start recognition again.
 */
package com.selviro.ai.ui.dialog;

import android.os.Handler;

import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.manager.GlideHolder;
import com.selviro.ai.model.AiCallModel;
import com.selviro.ai.model.ResultCallback2;
import com.selviro.ai.model.SpeechModel;
import com.selviro.ai.model.ValueCallback;

import androidx.appcompat.app.n_2;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.picture.StringUtils2;
import app.task.TaskExecutors;
import app.task.TaskImpl;
import translate.TextTranslator;

// Handles ASR results, LLM results and ASR errors for the voice assistant dialog.
public final class VoiceResultCallback implements ValueCallback, ResultCallback2 {

    public final int kind;
    public final VoiceAssistantCommonDialogFragment fragment;

    public VoiceResultCallback(VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = voiceAssistantDialogFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment = this.fragment;
                ASRData asrData = (ASRData) obj;
                int state = asrData.getState();
                String asrText = asrData.getText();
                LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "-----------------------------------");
                LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "data:" + asrText);
                StringBuilder statusLine = new StringBuilder("data status:");
                statusLine.append(state);
                LogUtil.logDebug("VoiceAssistantCommonDialogFragment", statusLine.toString());
                LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "-----------------------------------");
                // For state 0 or 1, normalized non-empty text is handed to the UI thread through
                // runOnUiThread; the isAdded check keeps requireActivity from throwing on a
                // detached fragment.
                if (state >= 0 && state <= 1 && voiceAssistantDialogFragment.isAdded()) {
                    String normalized = StringUtils2.normalize(asrText);
                    if (!StringUtils2.isEmpty(normalized)) {
                        voiceAssistantDialogFragment.requireActivity().runOnUiThread(new n_2(voiceAssistantDialogFragment, 29, normalized));
                    }
                }
                // Worked case: state 1 only updates the view, state 2 runs both blocks below, and
                // state 3 or a negative state is only logged.
                if (state == 2) {
                    VoiceAssistantTask voiceTask = GlideHolder.instance.parseTask(asrText);
                    // With no task found in the text, the raw text goes to the speech model unless
                    // a session is still busy, in which case it is dropped with an error log.
                    if (voiceTask == null) {
                        if (voiceAssistantDialogFragment.isAdded()) {
                            SpeechModel speechModel = voiceAssistantDialogFragment.speechModel;
                            if (speechModel.isBusy()) {
                                LogUtil.logError("VoiceAssistantCommonDialogFragment", "session not finished");
                            } else {
                                speechModel.start(asrText);
                            }
                        }
                    } else {
                        voiceTask.setContent(asrText);
                        // Task code 5 closes the dialog at once; any other task is dispatched one
                        // second later on the main handler, after the block below has already
                        // paused the call.
                        if (voiceTask.getTaskCode() == 5) {
                            voiceAssistantDialogFragment.dismiss();
                        } else {
                            Handler handler = voiceAssistantDialogFragment.mainHandler;
                            DialogDispatchRunnable dialogDispatchRunnable = new DialogDispatchRunnable(voiceAssistantDialogFragment, 0, voiceTask);
                            handler.postDelayed(dialogDispatchRunnable, 1000L);
                        }
                    }
                    // The timeout is reset for every state-2 result, whether or not a task was
                    // found.
                    voiceAssistantDialogFragment.resetTimeout();
                }
                // This second state-2 block runs after the task handling, so recognition is paused
                // and the flags cleared even when the dialog was just dismissed.
                if (state == 2) {
                    AiCallModel bleModel = voiceAssistantDialogFragment.aiCallModel;
                    if (bleModel != null) {
                        bleModel.pauseCall();
                        voiceAssistantDialogFragment.isListening = false;
                        voiceAssistantDialogFragment.isDestroyed = false;
                    }
                    LogUtil.logInfo("VoiceAssistantCommonDialogFragment", "ASR ended");
                    return;
                }
                return;
            case 1:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment2 = this.fragment;
                LLMData llmData = (LLMData) obj;
                // Only state 2 with non-empty text is acted on, and the timeout is reset only on
                // that path.
                if (llmData.getState() == 2) {
                    String llmText = llmData.getText();
                    LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "LLM content: " + llmText);
                    if (!StringUtils2.isEmpty(llmText)) {
                        TextTranslator translateManager = (TextTranslator) LanguageUtil.getManager();
                        TaskImpl task = translateManager.translate(llmText);
                        com.google.gson.internal.a_2 successListener = new com.google.gson.internal.a_2(llmText, 6);
                        // Success is delivered through the main-thread executor; both listeners
                        // also receive the original reply text.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD_EXECUTOR, successListener);
                        task.addOnFailureListener(new com.google.gson.internal.a_2(llmText, 7));
                        voiceAssistantDialogFragment2.resetTimeout();
                        return;
                    }
                    return;
                }
                return;
            default:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment3 = this.fragment;
                LogUtil.logError("VoiceAssistantCommonDialogFragment", "ASR error: " + ((ErrorMsg) obj));
                // Clearing both flags after an error lets a later kind 2 VoiceDialogAction start
                // recognition again instead of stopping at its guard.
                voiceAssistantDialogFragment3.isDestroyed = false;
                voiceAssistantDialogFragment3.isListening = false;
                return;
        }
    }
}
