/*
 * Routes LLM events to an AiChatModelImpl according to kind. Kind 0 treats the item as LLMData and
 * applies a final reply to the owner's pending question. Any other kind treats the item as an
 * ErrorMsg. Both paths clear lastQuestion, so at most one reply is applied per question.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.viewmodel.LiveDataCallback2;

import app.audio.LogUtil;
import helper.ViewModelProviderHelper;

public final class LlmReplyCallback implements ResultCallback2 {

    public final int kind;
    public final AiChatModelImpl owner;

    public LlmReplyCallback(AiChatModelImpl ow, int kind) {
        this.kind = kind;
        this.owner = ow;
    }

    @Override
    public final void onResult(Object item) {
        int k = kind;
        AiChatModelImpl ow = owner;
        switch (k) {
            case 0: {
                LLMData data = (LLMData) item;
                // Only items with state 2 are handled, and any other state is ignored.
                if (data.getState() == 2) {
                    String text = data.getText();
                    ViewModelProviderHelper.logWithPrefix("LLM reply: ", text, "AIChatModelImplIfApi");
                    if (text != null) {
                        String sid = ow.lastQuestion;
                        if (sid != null) {
                            // The entry for this sid is removed before reportError receives status
                            // 1 and the reply text.
                            ow.messages.remove(sid);
                            ow.reportError(1, ow.lastQuestion, text);
                            String doneSid = ow.lastQuestion;
                            LiveDataCallback2 replyListener = ow.historyListener;
                            if (replyListener != null) {
                                replyListener.dispatch(doneSid);
                            }
                            // Clearing lastQuestion makes a second final reply for the same
                            // question fail the null check and be ignored.
                            ow.lastQuestion = null;
                        }
                    }
                }
                break;
            }
            default: {
                LogUtil.logError("AIChatModelImplIfApi", "LLM error: " + ((ErrorMsg) item).getMessage());
                // An error drops the pending question, so a reply that arrives later is ignored.
                if (ow.lastQuestion != null) {
                    ow.lastQuestion = null;
                }
            }
        }
    }
}
