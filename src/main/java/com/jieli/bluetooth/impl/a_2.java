package com.jieli.bluetooth.impl;

import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.FreeTalkRtasrModel;
import com.selviro.ai.model.IfApiAsrModel;
import com.selviro.ai.model.RtasrModelImpl3;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher4;

/**
 * Hands one copied block of microphone PCM to a speech model on the model's executor, as a
 * middle frame (status 1), told apart by kind: 3 AiChatCallModelImpl.sendAudio, 4 the Spark call
 * model's sendAudioFrame, 5 IfApiAsrModel.onAudioChunk, 6 FreeTalkRtasrModel.onAudioData, 7
 * RtasrModelImpl3.onAudioData. The listener that made it (CallbackAdapter / CallbackDispatcher4)
 * holds the model as its target, directly or inside the model's recording connection
 * (androidx.room.v).
 */
public final class a_2 implements Runnable {
    private static final int MIDDLE_FRAME = 1;

    public final Object listener;
    public final byte[] data;
    public final int size;
    public final int kind;

    public a_2(Object listener, byte[] data, int size, int kind) {
        this.listener = listener;
        this.data = data;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object model = model();
        switch (kind) {
            case 3:
                ((AiChatCallModelImpl) model).sendAudio(size, MIDDLE_FRAME, data);
                return;
            case 4:
                ((AiChatCallModelImplSpark) model).sendAudioFrame(size, MIDDLE_FRAME, data);
                return;
            case 5:
                ((IfApiAsrModel) model).onAudioChunk(size, MIDDLE_FRAME, data);
                return;
            case 6:
                ((FreeTalkRtasrModel) model).onAudioData(size, MIDDLE_FRAME, data);
                return;
            case 7:
                ((RtasrModelImpl3) model).onAudioData(size, MIDDLE_FRAME, data);
                return;
            default:
                throw new IllegalArgumentException("audio hand-off " + kind);
        }
    }

    private Object model() {
        Object target = listener instanceof CallbackAdapter ? ((CallbackAdapter) listener).target
                : ((CallbackDispatcher4) listener).target;
        return target instanceof androidx.room.v ? ((androidx.room.v) target).b : target;
    }
}
