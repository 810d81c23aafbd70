/*
 * Receives results and errors from the real-time recognizer owned by VoiceAssistantDialog and
 * turns them into dialog actions. Each result is logged, then handled by its status. Any positive
 * status shows the normalized text on the UI thread. Status 2 also turns the text into a parsed
 * task or a session request and restarts the idle timer. Status 3 marks recognition as ended.
 * Errors clear the same two flags as status 3, so the next start task builds a new recognizer.
 */
package com.selviro.ai.ui.dialog;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.manager.GlideHolder;

import app.audio.LogUtil;
import app.picture.StringUtils2;

public final class RecognizerCallbacks implements RTASRCallbacks {
    public final VoiceAssistantDialog owner;

    public RecognizerCallbacks(VoiceAssistantDialog voiceAssistantDialog) {
        this.owner = voiceAssistantDialog;
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onBeginOfSpeech() {
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onEndOfSpeech() {
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onError(RTASR.RtAsrError rtAsrError, Object obj) {
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "errorcode:" + rtAsrError.getCode());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "errortag:" + obj);
        VoiceAssistantDialog voiceAssistantDialog = this.owner;
        // Clearing both flags lets the next DialogTask kind 1 build a fresh recognizer and lets
        // the stop task queue that start.
        voiceAssistantDialog.recognizing = false;
        voiceAssistantDialog.asrStarted = false;
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onResult(RTASR.RtAsrResult rtAsrResult, Object obj) {
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "-----------------------------------");
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "data:" + rtAsrResult.getData());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "RawResult:" + rtAsrResult.getRawResult());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "data status:" + rtAsrResult.getStatus());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "src:" + rtAsrResult.getTransResult().getSrc());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "dst:" + rtAsrResult.getTransResult().getDst());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "sid:" + rtAsrResult.getSid());
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "tag:" + obj);
        LogUtil.logDebug("VoiceAssistantOverseaDialogFragment", "-----------------------------------");
        int status = rtAsrResult.getStatus();
        final String data = rtAsrResult.getData();
        // Example: status 1 only shows text. Status 2 shows text and handles the final result.
        // Status 3 shows text and clears the flags. Text that normalizes to empty is not posted.
        if (status > 0 && this.owner.isAdded()) {
            final String text = StringUtils2.normalize(data);
            if (!StringUtils2.isEmpty(text)) {
                this.owner.requireActivity().runOnUiThread(new DialogDispatchRunnable(this, 3, text));
            }
        }
        if (status == 2) {
            // A parsed task takes priority. Without one, the raw text goes to the session, unless
            // a session run is still going; then only an error is logged and the text is not sent.
            final VoiceAssistantTask task = GlideHolder.instance.parseTask(data);
            if (task == null) {
                if (this.owner.isAdded()) {
                    VoiceAssistantDialog voiceAssistantDialog2 = this.owner;
                    if (voiceAssistantDialog2.session.running) {
                        LogUtil.logError("VoiceAssistantOverseaDialogFragment", "session not finished");
                    } else {
                        voiceAssistantDialog2.session.start(data);
                    }
                }
            } else {
                task.setContent(data);
                // Task code 5 closes the dialog at once. Other tasks are posted to the main
                // handler after 1000 ms.
                if (task.getTaskCode() == 5) {
                    this.owner.dismiss();
                } else {
                    this.owner.mainHandler.postDelayed(new DialogDispatchRunnable(this, 4, task), 1000L);
                }
            }
            // This runs in both branches, so each final result gives another full minute before
            // the timeout.
            this.owner.resetIdleTimer();
        }
        if (status == 3) {
            VoiceAssistantDialog voiceAssistantDialog3 = this.owner;
            voiceAssistantDialog3.recognizing = false;
            voiceAssistantDialog3.asrStarted = false;
            LogUtil.logInfo("VoiceAssistantOverseaDialogFragment", "isEnd");
        }
    }
}
