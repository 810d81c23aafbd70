/*
 * Speech SDK event handler whose only effect is one debug log line, with the tag and text chosen
 * by action. Action 0 casts the event args and does nothing else, and any value above 4 logs under
 * RTASRModelImplMsAST.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import app.audio.LogUtil;

public final class SessionStartedListener implements EventHandler {

    public final int action;

    public SessionStartedListener(int action) {
        this.action = action;
    }

    @Override
    public final void onEvent(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException for other argument types, so this case fits
                // only recognizing events, as SpeechRecognizerTask uses it.
                SpeechRecognitionEventArgs speechRecognitionEventArgs = (SpeechRecognitionEventArgs) obj2;
                return;
            case 1:
                LogUtil.logDebug("ASRModelImplMs", "Session started");
                return;
            case 2:
                LogUtil.logDebug("FreeTalkModelImplMs", "Session started");
                return;
            case 3:
                LogUtil.logDebug("RTASRModelImplMs", "Session started");
                return;
            case 4:
                LogUtil.logDebug("RTASRModelImplMs", "Session started (transcriber)");
                return;
            default:
                LogUtil.logDebug("RTASRModelImplMsAST", "Session started");
                return;
        }
    }
}
