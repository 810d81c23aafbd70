/*
 * Runnable whose kind picks a step on a VoiceAssistantCommonDialogFragment: 0 dismisses, 1 speaks
 * a prompt and then queues kind 2, 2 starts speech recognition, and any other kind stops speech
 * and pauses the call. It shares isListening and isDestroyed with VoiceResultCallback: kind 2 sets
 * isDestroyed before starting, and a failed start, the stop path or a recognition error clears
 * both so a later start can run.
 */
package com.selviro.ai.ui.dialog;

import com.selviro.ai.model.TtsManager;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AiCallModel;
import app.audio.LanguageUtil;
import app.audio.LogUtil;

// Runnable actions for the voice assistant dialog: dismiss, prompt, start ASR, stop.
public final class VoiceDialogAction implements Runnable {

    public final int kind;
    public final VoiceAssistantCommonDialogFragment fragment;

    public VoiceDialogAction(VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = voiceAssistantDialogFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment = this.fragment;
                // The isAdded check skips the dismiss once the fragment has been removed.
                if (voiceAssistantDialogFragment.isAdded()) {
                    voiceAssistantDialogFragment.dismiss();
                }
                return;
            case 1:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment2 = this.fragment;
                String prompt = voiceAssistantDialogFragment2.getString(2131821349);
                String languageCode = LanguageUtil.getLanguageCode();
                TtsManager ttsManager = TtsManagerHolder.instance;
                // The prompt is spoken in the current language; recognition is queued on the
                // fragment's executor only when not already listening, so a repeated prompt does
                // not start a second session.
                ttsManager.speak("VoiceAssistantCommonDialogFragment", prompt, languageCode);
                if (!voiceAssistantDialogFragment2.isListening) {
                    voiceAssistantDialogFragment2.executor.execute(new VoiceDialogAction(voiceAssistantDialogFragment2, 2));
                    return;
                }
                return;
            case 2:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment3 = this.fragment;
                // isDestroyed acts as a start guard: while a start is under way or running,
                // another kind 2 only logs and returns.
                if (voiceAssistantDialogFragment3.isDestroyed) {
                    LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "isTranslate");
                    return;
                }
                voiceAssistantDialogFragment3.isDestroyed = true;
                // Callbacks are installed before startRecognition: kind 2 as the dialog listener,
                // which handles errors, and kind 0 for recognition results.
                voiceAssistantDialogFragment3.aiCallModel.setDialogListener(new VoiceResultCallback(voiceAssistantDialogFragment3, 2));
                voiceAssistantDialogFragment3.aiCallModel.setCallbacks(new VoiceResultCallback(voiceAssistantDialogFragment3, 0));
                LogUtil.logInfo("VoiceAssistantCommonDialogFragment", "Starting ASR with auto language detection");
                voiceAssistantDialogFragment3.aiCallModel.startRecognition();
                // Success is judged by isRecording straight after the call; if it is false, both
                // flags are cleared so the next kind 2 can try again.
                if (voiceAssistantDialogFragment3.aiCallModel.isRecording()) {
                    voiceAssistantDialogFragment3.isListening = true;
                    LogUtil.logDebug("VoiceAssistantCommonDialogFragment", "ASR started successfully");
                    return;
                } else {
                    voiceAssistantDialogFragment3.isListening = false;
                    voiceAssistantDialogFragment3.isDestroyed = false;
                    LogUtil.logError("VoiceAssistantCommonDialogFragment", "Failed to start ASR");
                    return;
                }
            default:
                VoiceAssistantCommonDialogFragment voiceAssistantDialogFragment4 = this.fragment;
                // The stop path also clears the callback on the shared TTS instance; the flags are
                // reset only when aiCallModel is non-null.
                voiceAssistantDialogFragment4.speechModel.stop();
                TtsManagerHolder.instance.setCallback(null);
                AiCallModel bleModel = voiceAssistantDialogFragment4.aiCallModel;
                if (bleModel != null) {
                    bleModel.pauseCall();
                    voiceAssistantDialogFragment4.isListening = false;
                    voiceAssistantDialogFragment4.isDestroyed = false;
                    return;
                }
                return;
        }
    }
}
