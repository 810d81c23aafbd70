/*
 * Adapts Azure Speech SDK events to two model classes. One handler type serves them all: the
 * eventType code picks the event it handles and the type its target is cast to. Codes 0 to 2 serve
 * recognition on an AiChatCallModelImpl2. They post final text through a Handler, forward errors
 * to its chatCallback and clear its started flag. Any other code logs the start of synthesis for a
 * TtsManager.
 */
package com.selviro.ai.model;

import android.os.Handler;
import android.text.TextUtils;

import app.callback2.CallbackAdapter;
import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;

import helper.ViewModelProviderHelper;

import androidx.appcompat.app.n_2;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.viewmodel.LiveDataCallback;

public final class RecognitionEventHandler implements EventHandler {

    /**
     * Cast in onEvent according to eventType; a code paired with the wrong target type throws
     * ClassCastException when the event fires.
     */
    public final Object target;

    public RecognitionEventHandler(int i, Object obj) {
        this.eventType = i;
        this.target = obj;
    }

    public final int eventType;

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object obj, Object obj2) {
        // The sender, obj, is not used; obj2 holds the event arguments, and its class must match
        // the case.
        switch (this.eventType) {
            case 0:
                // 语音识别
                AiChatCallModelImpl2 aiChatCallModelImpl2 = (AiChatCallModelImpl2) this.target;
                SpeechRecognitionEventArgs speechRecognitionEventArgs = (SpeechRecognitionEventArgs) obj2;
                // Only final RecognizedSpeech results with non-empty text go on; other reasons and
                // empty strings are dropped without a log.
                if (speechRecognitionEventArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    String recognizedText = speechRecognitionEventArgs.getResult().getText();
                    if (!TextUtils.isEmpty(recognizedText)) {
                        ViewModelProviderHelper.logConcat("ASR Recognized: ", recognizedText, "AIChatCallModelImplMs");
                        CallbackAdapter defaultClickListener = DefaultListenerHolder.defaultClickListener;
                        // The text is posted to the handler, not delivered on the SDK callback
                        // thread.
                        n_2 runnable = new n_2(aiChatCallModelImpl2, 23, recognizedText);
                        ((Handler) defaultClickListener.target).post(runnable);
                        break;
                    }
                }
                break;
            case 1:
                // 识别取消
                AiChatCallModelImpl2 aiChatCallModelImpl22 = (AiChatCallModelImpl2) this.target;
                SpeechRecognitionCanceledEventArgs speechRecognitionCanceledEventArgs = (SpeechRecognitionCanceledEventArgs) obj2;
                LogUtil.logError("AIChatCallModelImplMs", "Recognition canceled: " + speechRecognitionCanceledEventArgs.getReason());
                // Only CancellationReason.Error builds an ErrorMsg, with the SDK error code and
                // details; other reasons are only logged.
                if (speechRecognitionCanceledEventArgs.getReason() == CancellationReason.Error) {
                    ErrorMsg errorMsg = new ErrorMsg("AIChatCallModelImplMs", speechRecognitionCanceledEventArgs.getErrorCode().getValue(), speechRecognitionCanceledEventArgs.getErrorDetails());
                    LiveDataCallback callback2 = aiChatCallModelImpl22.chatCallback;
                    if (callback2 != null) {
                        callback2.onResult(errorMsg);
                    }
                }
                // started is reset for every cancellation reason, not only errors.
                aiChatCallModelImpl22.started = false;
                break;
            case 2:
                // 语音识别结束
                AiChatCallModelImpl2 aiChatCallModelImpl23 = (AiChatCallModelImpl2) this.target;
                SessionEventArgs sessionEventArgs = (SessionEventArgs) obj2;
                aiChatCallModelImpl23.getClass();
                LogUtil.logDebug("AIChatCallModelImplMs", "ASR Session stopped");
                // A session stop also resets started, so either this event or a cancellation
                // clears it.
                aiChatCallModelImpl23.started = false;
                break;
            default:
                // 合成开始
                TtsManager ttsModelImplMs = (TtsManager) this.target;
                SpeechSynthesisEventArgs event = (SpeechSynthesisEventArgs) obj2;
                ttsModelImplMs.getClass();
                // Only logs; the target and the event arguments are not otherwise used.
                LogUtil.logDebug("TTSModelImplMs", "Synthesis started");
                break;
        }
    }
}
