package com.google.android.material.textfield;

import com.selviro.ai.model.AiChatModelImpl;
import com.selviro.ai.model.LlmReplyCallback;
import com.selviro.ai.model.ResultCallback2;

/**
 * A callback of the AI screens and models, told apart by kind.
 * <ul>
 * <li>8: the result listener of AiChatModelImpl's Azure model - handled like the IfApi model's
 * reply (LlmReplyCallback kind 0).</li>
 * </ul>
 * The other kinds (5, 6, 7, 14 LLM results of the call models and the voice assistant; 9, 10,
 * 12, 13 list adapters; 23) are not written, as no caller shows their step; they fail loudly.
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
            case 8:
                new LlmReplyCallback((AiChatModelImpl) owner, 0).onResult(data);
                return;
            default:
                throw new UnsupportedOperationException("callback " + kind + " of " + owner.getClass().getName() + " is not written yet");
        }
    }

    /** Kind 23: the next step of CameraX's provider set-up is the runtime's initialization (owner: androidx.fragment.app.j_2). */
    @Override
    public future.ResultFuture apply(Object obj) {
        if (kind == 23) {
            return ((androidx.fragment.app.j_2) owner).get();
        }
        throw new UnsupportedOperationException("callback " + kind + " of " + owner.getClass().getName() + " is not written yet");
    }

    /** Kind 27: updates the camera control's session config (owner: app.translate.i) and completes with its id. */
    @Override
    public Object runTask(concurrent.Completer completer) {
        if (kind == 27) {
            completer.set(((app.translate.i) owner).updateSessionConfig());
            return "updateSessionConfigAsync";
        }
        throw new UnsupportedOperationException("callback " + kind + " of " + owner.getClass().getName() + " is not written yet");
    }
}
