package com.google.android.material.textfield;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.AiChatCallModelImpl3;
import com.selviro.ai.model.AiChatModelImpl;
import com.selviro.ai.model.LlmReplyCallback;
import com.selviro.ai.model.ResultCallback2;
import com.selviro.ai.ui.dialog.VoiceAssistantDialog;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.StateCallback;

import java.util.List;
import java.util.UUID;

import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.picture.StringUtils2;

/**
 * A callback of the AI screens and models, told apart by kind. The LLM models hand their result
 * listener both the answer (LLMData, state 2 when it is complete) and a failure (ErrorMsg).
 * <ul>
 * <li>5, 6, 7: the result listener of a voice call's LLM (AiChatCallModelImpl,
 * AiChatCallModelImpl2, AiChatCallModelImpl3): the answer joins the call's list as the assistant's
 * item, the list listener gets the whole list (as the Spark call does with its spoken answer) and
 * the answer is read aloud; a failure goes to the call's error listener (Impl3 takes none, so it
 * is logged).</li>
 * <li>8: the result listener of AiChatModelImpl's Azure model - handled like the IfApi model's
 * (LlmReplyCallback kind 0 for the answer, kind 1 for a failure).</li>
 * <li>14: the result listener of VoiceAssistantDialog's LLM: the answer is shown in the dialog and
 * read aloud, and the idle timeout starts again.</li>
 * <li>9, 10, 12, 13: the picker dialog (owner) behind its list adapter (CountryCodeDialogFragment,
 * DeviceListDialogFragment, TemplateDialogFragment, DefaultTemplateDialogFragment); a row's click
 * (ClickDispatcher kinds 21, 22, default and 24) reads the owner and does the step.</li>
 * <li>23 (AsyncTransform) and 27 (CompleterTask): the CameraX steps below.</li>
 * </ul>
 */
public final class h implements ResultCallback2, futures.AsyncTransform, concurrent.CompleterTask {
    public final int kind;
    public final Object owner;

    public h(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(Object data) {
        switch (kind) {
            case 5: {
                AiChatCallModelImpl model = (AiChatCallModelImpl) owner;
                callReply(data, model.chatHistory, model.stateListener, model.primaryListener, LanguageUtil.getLanguageCode());
                return;
            }
            case 6: {
                AiChatCallModelImpl2 model = (AiChatCallModelImpl2) owner;
                callReply(data, model.chatHistory, model.primaryStateCallback, model.chatCallback, LanguageUtil.getLanguageCode());
                return;
            }
            case 7: {
                AiChatCallModelImpl3 model = (AiChatCallModelImpl3) owner;
                callReply(data, model.history, model.viewModel, null, model.autoPlay ? model.language : null);
                return;
            }
            case 8:
                new LlmReplyCallback((AiChatModelImpl) owner, data instanceof ErrorMsg ? 1 : 0).onResult(data);
                return;
            case 14: {
                VoiceAssistantDialog dialog = (VoiceAssistantDialog) owner;
                String text = answer(data, "VoiceAssistantOverseaDialogFragment");
                if (text == null || !dialog.isAdded()) {
                    return;
                }
                dialog.mainHandler.post(() -> {
                    if (dialog.binding != null) {
                        dialog.binding.contentText.setText(text);
                    }
                });
                TtsManagerHolder.instance.speak("VoiceAssistantOverseaDialogFragment", text, LanguageUtil.getLanguageCode());
                dialog.resetIdleTimer();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind + " of " + owner.getClass().getName() + " takes no result");
        }
    }

    /** The complete answer's text, or null (a part, an empty answer or a failure, which is logged). */
    private static String answer(Object data, String tag) {
        if (data instanceof ErrorMsg) {
            LogUtil.logError(tag, "LLM error: " + ((ErrorMsg) data).getMessage());
            return null;
        }
        LLMData llmData = (LLMData) data;
        return llmData.getState() == 2 && !StringUtils2.isEmpty(llmData.getText()) ? llmData.getText() : null;
    }

    /** Kinds 5-7: a call's answer joins its list and is read aloud (language null: not read); a failure goes to errors. */
    private static void callReply(Object data, List history, StateCallback listListener, LiveDataCallback errors, String language) {
        if (data instanceof ErrorMsg && errors != null) {
            errors.onResult(data);
            return;
        }
        String text = answer(data, "AIChatCallModelImpl");
        if (text == null) {
            return;
        }
        history.add(new AIChatListItem(UUID.randomUUID().toString(), 1, text));
        if (listListener != null) {
            listListener.handleResult(history);
        }
        if (language != null) {
            TtsManagerHolder.instance.speak("AIChatCallModelImpl", text, language);
        }
    }

    /** Kind 23: the next step of CameraX's provider set-up is the runtime's initialization (owner: androidx.fragment.app.j_2). */
    @Override
    public future.ResultFuture apply(Object obj) {
        if (kind == 23) {
            return ((androidx.fragment.app.j_2) owner).get();
        }
        throw new IllegalStateException("kind " + kind + " of " + owner.getClass().getName() + " is no transform");
    }

    /** Kind 27: updates the camera control's session config (owner: app.translate.i) and completes with its id. */
    @Override
    public Object runTask(concurrent.Completer completer) {
        if (kind == 27) {
            completer.set(((app.translate.i) owner).updateSessionConfig());
            return "updateSessionConfigAsync";
        }
        throw new IllegalStateException("kind " + kind + " of " + owner.getClass().getName() + " is no completer task");
    }
}
