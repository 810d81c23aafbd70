/*
 * One Runnable class carries each of the voice assistant's background jobs, chosen by type, and
 * acts directly on the fragment's recognizer, recorder, LLM and flags.
 * VoiceAssistantDialogFragment runs types 0 and 3 on its executor and posts types 1 and 2 to its
 * worker handler, and type 2 may queue a new type 0.
 */
package com.selviro.ai.ui.dialog;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.constant.Key;
import com.selviro.ai.manager.TtsManagerHolder;
import app.audio.LogUtil;

public final class VoiceAssistantTaskRunnable implements Runnable {
    public final int type;
    public final VoiceAssistantDialogFragment fragment;

    public VoiceAssistantTaskRunnable(VoiceAssistantDialogFragment voiceAssistantDialogFragment, int i) {
        this.type = i;
        this.fragment = voiceAssistantDialogFragment;
    }

    // 0: start recognition, 1: dismiss when idle, 2: replay the prompt and restart recognition, otherwise: stop chat and recognition
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment = this.fragment;
                // asrStarted is set before the recognizer starts, so a second start queued
                // meanwhile skips creating another one; a nonzero start result clears both flags
                // so a later attempt can try again.
                if (!voiceAssistantDialogFragment.asrStarted) {
                    voiceAssistantDialogFragment.asrStarted = true;
                    RTASR rtasr = new RTASR(Key.getIflyRtasrKey());
                    voiceAssistantDialogFragment.rtasr = rtasr;
                    rtasr.registerCallbacks(new RecognitionCallbacks(voiceAssistantDialogFragment));
                    voiceAssistantDialogFragment.rtasr.lang(voiceAssistantDialogFragment.language);
                    LogUtil.logInfo("VoiceAssistantDialogFragment", "lang = " + voiceAssistantDialogFragment.language);
                    int iStart = voiceAssistantDialogFragment.rtasr.start("VoiceAssistantDialogFragment");
                    com.umeng.analytics.pro.a0_2.n(iStart, "mRTASR.start ret:", "VoiceAssistantDialogFragment");
                    if (iStart == 0) {
                        voiceAssistantDialogFragment.asrReady = true;
                    } else {
                        voiceAssistantDialogFragment.asrReady = false;
                        voiceAssistantDialogFragment.asrStarted = false;
                    }
                }
                // Recording starts even when the recognizer was already running or failed to
                // start.
                voiceAssistantDialogFragment.session.startRecording();
                break;
            case 1:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment2 = this.fragment;
                // Dismissal is skipped when the fragment is not added, is being removed or is
                // detached. An IllegalStateException, thrown for example when state was already
                // saved, is logged rather than crashing the worker thread.
                if (voiceAssistantDialogFragment2.isAdded() && !voiceAssistantDialogFragment2.isRemoving() && !voiceAssistantDialogFragment2.isDetached()) {
                    try {
                        voiceAssistantDialogFragment2.dismiss();
                    } catch (IllegalStateException e) {
                        LogUtil.logError("VoiceAssistantDialogFragment", "dismiss failed: " + e.getMessage());
                    }
                    break;
                }
                break;
            case 2:
                VoiceAssistantDialogFragment voiceAssistantDialogFragment3 = this.fragment;
                TtsManagerHolder.instance.speak("VoiceAssistantDialogFragment", voiceAssistantDialogFragment3.getString(2131821349), "cn");
                // Recognition is restarted on the executor only when no recognizer has reported a
                // successful start.
                if (!voiceAssistantDialogFragment3.asrReady) {
                    voiceAssistantDialogFragment3.executor.execute(new VoiceAssistantTaskRunnable(voiceAssistantDialogFragment3, 0));
                }
                break;
            default:
                // Stops chat and recognition without the isAdded check or the delayed restart that
                // stopSession has, so it still runs after the view is destroyed.
                VoiceAssistantDialogFragment voiceAssistantDialogFragment4 = this.fragment;
                if (voiceAssistantDialogFragment4.llm == null) {
                    LogUtil.logError("VoiceAssistantDialogFragment", "startChat failed, please setLLMConfig before!");
                } else {
                    LogUtil.logError("VoiceAssistantDialogFragment", "stopChat");
                    voiceAssistantDialogFragment4.llm.stop();
                    voiceAssistantDialogFragment4.chatRunning = false;
                }
                TtsManagerHolder.instance.setCallback(null);
                voiceAssistantDialogFragment4.stopRecognition();
                break;
        }
    }
}
