/*
 * Speech SDK event handler for an RtasrModelImplMs owner, where eventType picks which recognizer
 * or transcriber event it handles. Recognizing and transcribing events pass partial results to
 * handleResult with state 1, recognized and transcribed events pass final ones with state 2, and
 * all four are ignored once owner.stopped is set. Cancel and session-stopped events clear
 * owner.running; a cancel with an Error reason sends an ErrorMsg to errorListener, and a session
 * stop finishes owner.lastData if it already holds a translation.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriptionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranscriptionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;

import app.audio.LogUtil;
import app.picture.StringUtils2;

public final class RtasrEventHandler implements EventHandler {
    /**
     * Fixed at construction, so each instance handles one kind of event and casts obj2 to that
     * kind's argument type.
     */
    public final int eventType;
    public final RtasrModelImplMs owner;

    public RtasrEventHandler(RtasrModelImplMs rtasrModelImplMs, int i) {
        this.eventType = i;
        this.owner = rtasrModelImplMs;
    }

    @Override
    public final void onEvent(Object obj, Object obj2) {
        switch (this.eventType) {
            // Recognizer canceled: only an Error reason is reported to errorListener, but running
            // is cleared for every reason.
            case 0:
                RtasrModelImplMs canceledOwner = owner;
                SpeechRecognitionCanceledEventArgs cancelEvent = (SpeechRecognitionCanceledEventArgs) obj2;
                LogUtil.logError("RTASRModelImplMs", "Recognition canceled: " + cancelEvent.getReason());
                if (cancelEvent.getReason() == CancellationReason.Error) {
                    String errorDetails = cancelEvent.getErrorDetails();
                    LogUtil.logError("RTASRModelImplMs", "Error details: " + errorDetails);
                    ErrorMsg errorMsg = new ErrorMsg("RTASRModelImplMs", cancelEvent.getErrorCode().getValue(), errorDetails);
                    ResultCallback callback = canceledOwner.errorListener;
                    if (callback != null) {
                        callback.onResult(errorMsg);
                    }
                }
                canceledOwner.running = false;
                return;
            // Session stopped: if lastData has no translation yet, transcribing is set and no
            // notification is sent; otherwise transcribing is cleared, the record gets tranState 0
            // and dataState 3 and goes through notifyResult. A null lastData changes nothing but
            // running.
            case 1:
                RtasrModelImplMs stoppedOwner = owner;
                SessionEventArgs se = (SessionEventArgs) obj2;
                LogUtil.logDebug("RTASRModelImplMs", "Session stopped");
                stoppedOwner.running = false;
                RTASRData rtasrData = stoppedOwner.lastData;
                if (rtasrData != null) {
                    if (StringUtils2.isEmpty(rtasrData.getTransData())) {
                        stoppedOwner.transcribing = true;
                        return;
                    }
                    stoppedOwner.transcribing = false;
                    stoppedOwner.lastData.setTranState(0);
                    stoppedOwner.lastData.setDataState(3);
                    stoppedOwner.notifyResult(stoppedOwner.lastData);
                    return;
                }
                return;
            // Partial transcription goes to handleResult with state 1 without checking the result
            // reason, unlike the recognizer's partial case 6.
            case 2:
                RtasrModelImplMs transcribingOwner = owner;
                ConversationTranscriptionEventArgs event2 = (ConversationTranscriptionEventArgs) obj2;
                if (!transcribingOwner.stopped) {
                    LogUtil.logDebug("RTASRModelImplMs", "Transcribing: " + event2.toString());
                    transcribingOwner.handleResult(event2.getResult(), 1);
                    return;
                }
                return;
            case 3:
                RtasrModelImplMs transcribedOwner = owner;
                ConversationTranscriptionEventArgs traEvent = (ConversationTranscriptionEventArgs) obj2;
                if (!transcribedOwner.stopped) {
                    LogUtil.logDebug("RTASRModelImplMs", "Transcribed: " + traEvent.toString());
                    // Only RecognizedSpeech reaches handleResult as a final result; NoMatch is
                    // only logged and any other reason is ignored.
                    if (traEvent.getResult().getReason() == ResultReason.RecognizedSpeech) {
                        transcribedOwner.handleResult(traEvent.getResult(), 2);
                        return;
                    } else if (traEvent.getResult().getReason() == ResultReason.NoMatch) {
                        LogUtil.logDebug("RTASRModelImplMs", "No speech recognized");
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Same handling as case 0 for the transcriber's cancel event; the ErrorMsg carries the
            // SDK error code value and the error details.
            case 4:
                RtasrModelImplMs transcriptionCanceledOwner = owner;
                ConversationTranscriptionCanceledEventArgs canEvent = (ConversationTranscriptionCanceledEventArgs) obj2;
                LogUtil.logError("RTASRModelImplMs", "Transcription canceled: " + canEvent.getReason());
                if (canEvent.getReason() == CancellationReason.Error) {
                    String errorDetails2 = canEvent.getErrorDetails();
                    LogUtil.logError("RTASRModelImplMs", "Error details: " + errorDetails2);
                    ErrorMsg errorMsg2 = new ErrorMsg("RTASRModelImplMs", canEvent.getErrorCode().getValue(), errorDetails2);
                    ResultCallback callback2 = transcriptionCanceledOwner.errorListener;
                    if (callback2 != null) {
                        callback2.onResult(errorMsg2);
                    }
                }
                transcriptionCanceledOwner.running = false;
                return;
            // The transcriber's session stop repeats case 1 on the same lastData, so if both stop
            // events fire with a translation present the record is notified twice.
            case 5:
                RtasrModelImplMs transcriberStoppedOwner = owner;
                SessionEventArgs sessionEventArgs2 = (SessionEventArgs) obj2;
                LogUtil.logDebug("RTASRModelImplMs", "Session stopped (transcriber)");
                transcriberStoppedOwner.running = false;
                RTASRData lastData = transcriberStoppedOwner.lastData;
                if (lastData != null) {
                    if (StringUtils2.isEmpty(lastData.getTransData())) {
                        transcriberStoppedOwner.transcribing = true;
                        return;
                    }
                    transcriberStoppedOwner.transcribing = false;
                    transcriberStoppedOwner.lastData.setTranState(0);
                    transcriberStoppedOwner.lastData.setDataState(3);
                    transcriberStoppedOwner.notifyResult(transcriberStoppedOwner.lastData);
                    return;
                }
                return;
            // Partial recognizer result: only the RecognizingSpeech reason goes to handleResult
            // with state 1.
            case 6:
                RtasrModelImplMs recognizingOwner = owner;
                SpeechRecognitionEventArgs recoEvent2 = (SpeechRecognitionEventArgs) obj2;
                if (!recognizingOwner.stopped) {
                    LogUtil.logDebug("RTASRModelImplMs", "Recognizing: " + recoEvent2.toString());
                    if (recoEvent2.getResult().getReason() == ResultReason.RecognizingSpeech) {
                        recognizingOwner.handleResult(recoEvent2.getResult(), 1);
                        return;
                    }
                    return;
                }
                return;
            // Every eventType not listed above handles the recognizer's final result, with the
            // same reason rules as case 3.
            default:
                RtasrModelImplMs recognizedOwner = owner;
                SpeechRecognitionEventArgs recoEvent = (SpeechRecognitionEventArgs) obj2;
                if (!recognizedOwner.stopped) {
                    LogUtil.logDebug("RTASRModelImplMs", "Recognized: " + recoEvent.toString());
                    if (recoEvent.getResult().getReason() == ResultReason.RecognizedSpeech) {
                        recognizedOwner.handleResult(recoEvent.getResult(), 2);
                        return;
                    } else if (recoEvent.getResult().getReason() == ResultReason.NoMatch) {
                        LogUtil.logDebug("RTASRModelImplMs", "No speech recognized");
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
