/*
 * Receives real-time speech recognition events for VoiceAssistantDialogFragment and turns them
 * into UI updates, tasks or chat requests. Each result with a positive status has its normalized
 * text shown on the main thread. A result with status 2 is parsed into a task, and if no task is
 * found, the text is sent to the fragment's LLM instead. Errors and status 3 clear the fragment's
 * asrStarted and asrReady flags, which lets the next start runnable create a new recognizer.
 */
package com.selviro.ai.ui.dialog;

import android.text.TextUtils;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.GlideHolder;

import app.audio.LogUtil;
import app.picture.StringUtils2;
import constants.RecordModeConstants;
import helper.ViewModelProviderHelper;

public final class RecognitionCallbacks implements RTASRCallbacks {
    public final VoiceAssistantDialogFragment fragment;

    public RecognitionCallbacks(VoiceAssistantDialogFragment voiceAssistantDialogFragment) {
        this.fragment = voiceAssistantDialogFragment;
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onBeginOfSpeech() {
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onEndOfSpeech() {
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onError(RTASR.RtAsrError rtAsrError, Object obj) {
        LogUtil.logDebug("VoiceAssistantDialogFragment", "errorcode:" + rtAsrError.getCode());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "errortag:" + obj);
        this.fragment.asrStarted = false;
        this.fragment.asrReady = false;
    }

    @Override // com.iflytek.sparkchain.core.rtasr.RTASRCallbacks
    public final void onResult(RTASR.RtAsrResult rtAsrResult, Object obj) {
        LogUtil.logDebug("VoiceAssistantDialogFragment", "-----------------------------------");
        LogUtil.logDebug("VoiceAssistantDialogFragment", "data:" + rtAsrResult.getData());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "RawResult:" + rtAsrResult.getRawResult());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "data status:" + rtAsrResult.getStatus());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "src:" + rtAsrResult.getTransResult().getSrc());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "dst:" + rtAsrResult.getTransResult().getDst());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "transstatus:" + rtAsrResult.getTransResult().getStatus());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "sid:" + rtAsrResult.getSid());
        LogUtil.logDebug("VoiceAssistantDialogFragment", "tag:" + obj);
        LogUtil.logDebug("VoiceAssistantDialogFragment", "-----------------------------------");
        int status = rtAsrResult.getStatus();
        String data = rtAsrResult.getData();
        // Any positive status reaches this branch, including 2 and 3, so final text is shown as
        // well as partial text; the isAdded check keeps requireActivity from throwing after the
        // fragment is detached.
        if (status > 0 && this.fragment.isAdded()) {
            String strG = StringUtils2.normalize(data);
            if (!StringUtils2.isEmpty(strG)) {
                this.fragment.requireActivity().runOnUiThread(new DialogDispatchRunnable(this, 1, strG));
            }
        }
        // Only a status-2 result that arrives while recognition is marked as started is acted on,
        // so a stop that cleared asrStarted makes late results be ignored.
        if (status == 2 && this.fragment.asrStarted) {
            VoiceAssistantTask voiceAssistantTaskA = GlideHolder.instance.parseTask(data);
            if (voiceAssistantTaskA == null) {
                if (this.fragment.isAdded()) {
                    VoiceAssistantDialogFragment voiceAssistantDialogFragment = this.fragment;
                    // Three guards apply: with no LLM configured, a chat still running, or empty
                    // text, the request is not sent and at most a log line is written.
                    if (voiceAssistantDialogFragment.llm == null) {
                        LogUtil.logError("VoiceAssistantDialogFragment", "startChat failed,please setLLMConfig before!");
                    } else if (voiceAssistantDialogFragment.chatRunning) {
                        LogUtil.logError("VoiceAssistantDialogFragment", "session not finished");
                    } else if (data != null && !TextUtils.isEmpty(data)) {
                        AppConfigHolder.appConfig.location.getAddressStr();
                        String str = RecordModeConstants.modeName;
                        // A fixed instruction prefix is prepended to the recognized text before it
                        // is sent.
                        String prompt = "以下是回答的要求和额外信息:1.100字以内;2.回答文字要用提问文字的语言;(回答中不要提及本句)".concat(data);
                        ViewModelProviderHelper.log("用户输入：", prompt, "VoiceAssistantDialogFragment");
                        // Each request is tagged with the next id, so the first is sent with 1 and
                        // the second with 2.
                        voiceAssistantDialogFragment.requestId = voiceAssistantDialogFragment.requestId + 1;
                        int iArun = voiceAssistantDialogFragment.llm.arun(prompt, Integer.valueOf(voiceAssistantDialogFragment.requestId));
                        // A nonzero return is treated as a failure and leaves chatRunning false;
                        // on zero, the answer buffer is emptied for the new reply.
                        if (iArun != 0) {
                            LogUtil.logError("VoiceAssistantDialogFragment", "ValdaTor failed:\n" + iArun);
                            voiceAssistantDialogFragment.chatRunning = false;
                        } else {
                            voiceAssistantDialogFragment.answerBuffer.setLength(0);
                            voiceAssistantDialogFragment.chatRunning = true;
                        }
                    }
                }
            } else {
                voiceAssistantTaskA.setContent(data);
                // Task code 5 closes the dialog at once; any other task is passed on after a
                // one-second delay on the main thread.
                if (voiceAssistantTaskA.getTaskCode() == 5) {
                    this.fragment.dismiss();
                } else {
                    this.fragment.mainHandler.postDelayed(new DialogDispatchRunnable(this, 2, voiceAssistantTaskA), 1000L);
                }
            }
            // Every final result that is acted on pushes the idle dismissal another 60 seconds
            // out.
            this.fragment.resetIdleTimer();
        }
        if (status == 3) {
            this.fragment.asrStarted = false;
            this.fragment.asrReady = false;
            LogUtil.logInfo("VoiceAssistantDialogFragment", "isEnd");
        }
    }
}
