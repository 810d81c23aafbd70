/*
 * Adapts Microsoft Speech SDK recognizer events for MsAsrModelImpl, with one class serving every
 * event kind and the constructor's type choosing the branch. Non-empty interim and final texts
 * become ASRData for the model's resultListener. Error cancellations become ErrorMsg for its
 * errorListener. A cancellation or a session stop clears the model's listening flag. Listeners are
 * read from the model on each event, so setCallbacks and onClean take effect immediately.
 */
package com.selviro.ai.model;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.dialog.VoiceResultCallback;

import app.audio.LogUtil;

public final class MsSpeechEventHandler implements EventHandler {
    /**
     * Selects the branch in onEvent: 0 recognizing, 1 recognized, 2 canceled, and any other value
     * session stopped. args is cast to match, so a handler registered on the wrong event throws
     * ClassCastException.
     */
    public final int type;
    public final MsAsrModelImpl model;

    public MsSpeechEventHandler(MsAsrModelImpl model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public void onEvent(Object sender, Object args) {
        switch (type) {
            case 0: {
                // Interim recognition result
                SpeechRecognitionEventArgs e = (SpeechRecognitionEventArgs) args;
                // Events with any other reason, and empty texts, are dropped without notice.
                if (e.getResult().getReason() == ResultReason.RecognizingSpeech) {
                    String text = e.getResult().getText();
                    if (!TextUtils.isEmpty(text)) {
                        ASRData midResult = new ASRData(0, text);
                        ValueCallback listener = model.resultListener;
                        if (listener != null) {
                            listener.onResult(midResult);
                        }
                    }
                }
                return;
            }
            case 1: {
                // Final recognition result, reported with status 1 and then 2
                SpeechRecognitionEventArgs e = (SpeechRecognitionEventArgs) args;
                if (e.getResult().getReason() == ResultReason.RecognizedSpeech) {
                    String text = e.getResult().getText();
                    if (!TextUtils.isEmpty(text)) {
                        // Both results carry the same text. resultListener is read again before
                        // the second, so if it is cleared in between, the status 2 result is
                        // skipped.
                        ASRData finalResult = new ASRData(1, text);
                        ValueCallback listener = model.resultListener;
                        if (listener != null) {
                            listener.onResult(finalResult);
                        }
                        ASRData stopRecord = new ASRData(2, text);
                        ValueCallback listener2 = model.resultListener;
                        if (listener2 != null) {
                            listener2.onResult(stopRecord);
                        }
                    }
                } else if (e.getResult().getReason() == ResultReason.NoMatch) {
                    // A NoMatch result is only logged; the listener receives nothing and listening
                    // is left as it was.
                    LogUtil.logDebug("ASRModelImplMs", "No speech recognized");
                }
                return;
            }
            case 2: {
                // Recognition canceled
                SpeechRecognitionCanceledEventArgs e = (SpeechRecognitionCanceledEventArgs) args;
                LogUtil.logError("ASRModelImplMs", "Recognition canceled: " + e.getReason());
                // Only an error cancellation reaches errorListener, and other reasons are just
                // logged. listening is cleared for every cancellation.
                if (e.getReason() == CancellationReason.Error) {
                    String errorDetail = e.getErrorDetails();
                    LogUtil.logError("ASRModelImplMs", "Error details: " + errorDetail);
                    ErrorMsg errorMsg = new ErrorMsg("ASRModelImplMs", e.getErrorCode().getValue(), errorDetail);
                    VoiceResultCallback listener = model.errorListener;
                    if (listener != null) {
                        listener.onResult(errorMsg);
                    }
                }
                model.listening = false;
                return;
            }
            default: {
                // Session stopped
                LogUtil.logDebug("ASRModelImplMs", "Session stopped");
                model.listening = false;
                return;
            }
        }
    }
}
