/*
 * Handles four recognizer events of a FreeTalkModelImpl with one Speech SDK handler class,
 * choosing the event by the type fixed at construction: 0 recognizing, 1 recognized, 2 canceled,
 * and any other value session stopped. Partial and final texts go to the owner's
 * handleRecognitionResult with states 1 and 2, together with the language the owner detects from
 * the event. A cancellation reports error details to the owner's stateListener, clears asrRunning
 * and calls start; a session stop only clears asrRunning.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.selviro.ai.data.ErrorMsg;

import app.audio.LogUtil;

public final class SpeechRecognitionHandler implements EventHandler {
    private static final String TAG = "FreeTalkModelImplMs";
    /**
     * Chooses the branch in onEvent; it is fixed per instance, so each event registration needs
     * its own handler.
     */
    public final int type;
    public final FreeTalkModelImpl owner;

    public SpeechRecognitionHandler(FreeTalkModelImpl FreeTalkModelImpl, int i2) {
        type = i2;
        owner = FreeTalkModelImpl;
    }

    @Override
    public final void onEvent(Object obj, Object obj2) {
        switch (type) {
            case 0:
                FreeTalkModelImpl FreeTalkModelImpl = owner;
                SpeechRecognitionEventArgs speechRecognitionEventArgs = (SpeechRecognitionEventArgs) obj2;
                LogUtil.logDebug(TAG, "Recognizing: " + speechRecognitionEventArgs.toString());
                // Only RecognizingSpeech results with non-empty text are forwarded, as state 1;
                // empty interim text is dropped.
                if (speechRecognitionEventArgs.getResult().getReason() == ResultReason.RecognizingSpeech) {
                    String text = speechRecognitionEventArgs.getResult().getText();
                    if (!TextUtils.isEmpty(text)) {
                        FreeTalkModelImpl.handleRecognitionResult(1, text, FreeTalkModelImpl.detectLanguage(speechRecognitionEventArgs));
                        break;
                    }
                }
                break;
            case 1:
                FreeTalkModelImpl = owner;
                speechRecognitionEventArgs = (SpeechRecognitionEventArgs) obj2;
                LogUtil.logDebug(TAG, "Recognized: " + speechRecognitionEventArgs.toString());
                // Final text is forwarded as state 2; NoMatch is only logged and any other reason
                // is ignored.
                if (speechRecognitionEventArgs.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    String text2 = speechRecognitionEventArgs.getResult().getText();
                    if (!TextUtils.isEmpty(text2)) {
                        FreeTalkModelImpl.handleRecognitionResult(2, text2, FreeTalkModelImpl.detectLanguage(speechRecognitionEventArgs));
                        break;
                    }
                } else {
                    if (speechRecognitionEventArgs.getResult().getReason() == ResultReason.NoMatch) {
                        LogUtil.logDebug(TAG, "No speech recognized");
                    }
                    break;
                }
                break;
            case 2:
                SpeechRecognitionCanceledEventArgs canceledEventArgs = (SpeechRecognitionCanceledEventArgs) obj2;
                LogUtil.logError(TAG, "Recognition canceled: " + canceledEventArgs.getReason());
                // Only CancellationReason.Error builds an ErrorMsg with the SDK error code and
                // details; other reasons skip the report.
                if (canceledEventArgs.getReason() == CancellationReason.Error) {
                    String errorDetails = canceledEventArgs.getErrorDetails();
                    LogUtil.logError(TAG, "Error details: " + errorDetails);
                    ErrorMsg errorMsg = new ErrorMsg(TAG, canceledEventArgs.getErrorCode().getValue(), errorDetails);
                    if (owner.stateListener != null) {
                        owner.stateListener.onResult(errorMsg);
                    }
                }
                // Every cancellation, error or not, clears asrRunning before start is called.
                owner.asrRunning = false;
                owner.start();
                break;
            default:
                FreeTalkModelImpl = owner;
                // A session stop only clears the flag and does not call start.
                obj2 = (SessionEventArgs) obj2;
                LogUtil.logDebug(TAG, "Session stopped");
                FreeTalkModelImpl.asrRunning = false;
                break;
        }
    }
}
