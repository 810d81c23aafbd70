/*
 * Handles RTASR callbacks for AiChatCallModelImpl3 during a voice chat. A result with status 2 and
 * text, arriving while a call is active and the call service is not muted, detaches the shared TTS
 * callback, stops the chat model and starts a new request. That request is a system prompt, up to
 * three recent history items and the new utterance, and the utterance is then added to history and
 * the whole list is handed to the view model. Status 3 and any error end the call by clearing
 * aiCalling and stopped.
 */
package com.selviro.ai.model;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatGptMessages;
import com.selviro.ai.data.request.ChatCompletionsAzureRequestBody;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.viewmodel.StateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.picture.StringUtils2;
import app.audio.LogUtil;

/**
 * RTASR 语音识别回调：识别出完整语句后打断当前回答，并带上最近的对话发起新的 LLM 请求。
 */
public final class RtAsrCallbackImpl implements RTASRCallbacks {

    public final AiChatCallModelImpl3 owner;

    public RtAsrCallbackImpl(AiChatCallModelImpl3 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(RTASR.RtAsrResult result, java.lang.Object userTag) {
        LogUtil.logDebug("AIChatCallModelImpl", "-----------------------------------");
        LogUtil.logDebug("AIChatCallModelImpl", "data:" + result.getData());
        LogUtil.logDebug("AIChatCallModelImpl", "RawResult:" + result.getRawResult());
        LogUtil.logDebug("AIChatCallModelImpl", "data status:" + result.getStatus());
        LogUtil.logDebug("AIChatCallModelImpl", "src:" + result.getTransResult().getSrc());
        LogUtil.logDebug("AIChatCallModelImpl", "dst:" + result.getTransResult().getDst());
        LogUtil.logDebug("AIChatCallModelImpl", "transstatus:" + result.getTransResult().getStatus());
        LogUtil.logDebug("AIChatCallModelImpl", "sid:" + result.getSid());
        LogUtil.logDebug("AIChatCallModelImpl", "tag:" + userTag);
        LogUtil.logDebug("AIChatCallModelImpl", "-----------------------------------");
        int status = result.getStatus();
        String data = result.getData();
        // Only status 2 with non-empty data while aiCalling is set starts a new request; other
        // statuses are only logged here.
        if (status == 2 && owner.aiCalling && !StringUtils2.isEmpty(data)) {
            // Muted counts only when the service is bound and set, so an unbound service never
            // suppresses a request.
            boolean muted = owner.serviceBound && owner.callService != null && owner.callService.muted;
            if (!muted) {
                TtsManagerHolder.instance.setCallback(null);
                owner.chatModel.stop();
                LogUtil.logDebug("AIChatCallModelImpl", "Cancelled current LLM call");
                String extractedText = StringUtils2.extractText(data);
                ArrayList<ChatGptMessages> vocabularies = new ArrayList<>();
                ChatGptMessages sys = new ChatGptMessages("system", "You are a assistant.");
                ChatGptMessages user = new ChatGptMessages("user", extractedText);
                vocabularies.add(sys);
                List<AIChatListItem> list = owner.history;
                int size = list.size();
                // Takes at most the last three history items in order; with five items that is
                // indices 2 to 4, and with an empty history only the system and user messages are
                // sent. Role 0 becomes a user message and any other role becomes an assistant
                // message.
                int startIndex = Math.max(0, size - 3);
                for (int i = startIndex; i < size; i++) {
                    AIChatListItem item = list.get(i);
                    if (item.getRole() == 0) {
                        vocabularies.add(new ChatGptMessages("user", item.getMsg()));
                    } else {
                        vocabularies.add(new ChatGptMessages("assistant", item.getMsg()));
                    }
                }
                vocabularies.add(user);
                ChatCompletionsAzureRequestBody request = new ChatCompletionsAzureRequestBody();
                request.setMessages(vocabularies);
                owner.chatModel.setVocabulary(request.getMessages());
                // The new utterance is added to history only after the context is built, so it
                // appears once, as the last message, and is not repeated from history.
                AIChatListItem chatItem = new AIChatListItem(UUID.randomUUID().toString(), 0, extractedText);
                List<AIChatListItem> chatList = owner.history;
                chatList.add(chatItem);
                StateCallback listener = owner.viewModel;
                if (listener != null) {
                    listener.handleResult(chatList);
                }
            }
        }
        // The end status resets both flags even if no request was made, so the next call starts
        // from a clean state.
        if (status == 3) {
            owner.aiCalling = false;
            owner.stopped = false;
            LogUtil.logInfo("AIChatCallModelImpl", "isEnd");
        }
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(RTASR.RtAsrError error, java.lang.Object userTag) {
        LogUtil.logDebug("AIChatCallModelImpl", "errorcode:" + error.getCode());
        LogUtil.logDebug("AIChatCallModelImpl", "errortag:" + userTag);
        owner.aiCalling = false;
        owner.stopped = false;
    }
}
