/*
 * Routes translation recognizer events from the Azure Speech SDK to an MsAstRtasrModelImpl, with
 * eventType choosing the case. Partial and final translations go to notifyResult with state 1 or
 * 2. Synthesized audio is trimmed and queued on the model's executor when autoPlay is set.
 * Cancellation and session stop clear the running flag. The stopped flag silences only the first
 * three cases, so running is still cleared after stopped is set.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.translation.TranslationSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.RTASRData;

import androidx.appcompat.app.n_2;
import app.audio.LogUtil;

import java.util.Arrays;

public final class TranslationEventHandler implements EventHandler {

    public final MsAstRtasrModelImpl model;

    public TranslationEventHandler(MsAstRtasrModelImpl msAstRtasrModelImpl, int i) {
        this.eventType = i;
        this.model = msAstRtasrModelImpl;
    }

    public final int eventType;

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object obj, Object obj2) {
        // The sender, obj, is ignored; obj2 must be the argument class the case casts to, or a
        // ClassCastException is thrown.
        switch (this.eventType) {
            case 0:
                // 实时识别
                MsAstRtasrModelImpl msAstRtasrModelImpl = this.model;
                TranslationRecognitionEventArgs event = (TranslationRecognitionEventArgs) obj2;
                if (!msAstRtasrModelImpl.stopped) {
                    LogUtil.logDebug("RTASRModelImplMsAST", "Recognizing: " + event.toString());
                    // The event is logged whatever its reason, but only TranslatingSpeech interim
                    // results are forwarded, as state 1.
                    if (event.getResult().getReason() == ResultReason.TranslatingSpeech) {
                        msAstRtasrModelImpl.notifyResult(event, 1);
                        break;
                    }
                }
                break;
            case 1:
                // 识别完成
                MsAstRtasrModelImpl msAstRtasrModelImpl2 = this.model;
                TranslationRecognitionEventArgs event2 = (TranslationRecognitionEventArgs) obj2;
                if (!msAstRtasrModelImpl2.stopped) {
                    LogUtil.logDebug("RTASRModelImplMsAST", "Recognized: " + event2.toString());
                    // TranslatedSpeech is forwarded as state 2; NoMatch is only logged, and any
                    // other reason gives no callback.
                    if (event2.getResult().getReason() == ResultReason.TranslatedSpeech) {
                        msAstRtasrModelImpl2.notifyResult(event2, 2);
                        break;
                    } else if (event2.getResult().getReason() == ResultReason.NoMatch) {
                        LogUtil.logDebug("RTASRModelImplMsAST", "No speech recognized");
                        break;
                    }
                }
                break;
            case 2:
                // 语音合成
                MsAstRtasrModelImpl msAstRtasrModelImpl3 = this.model;
                TranslationSynthesisEventArgs event3 = (TranslationSynthesisEventArgs) obj2;
                if (!msAstRtasrModelImpl3.stopped) {
                    try {
                        byte[] ttsAudio = event3.getResult().getAudio();
                        // Null or empty audio is skipped without a log.
                        if (ttsAudio != null && ttsAudio.length > 0) {
                            LogUtil.logDebug("RTASRModelImplMsAST", "TTS audio received, size: " + ttsAudio.length + ", isAutoPlay: " + msAstRtasrModelImpl3.autoPlay);
                            // The first 44 bytes are dropped. A 44-byte array gives an empty copy,
                            // which the check below discards. A shorter non-empty array, say 40
                            // bytes, makes copyOfRange throw IllegalArgumentException because 44 >
                            // 40, and the catch below logs it.
                            byte[] data = Arrays.copyOfRange(ttsAudio, 44, ttsAudio.length);
                            // Audio is handed on only while the autoPlay flag is set. The work runs
                            // on the model's executor, not on the SDK callback thread.
                            if (msAstRtasrModelImpl3.autoPlay && data != null && data.length != 0) {
                                msAstRtasrModelImpl3.executor.execute(new n_2(msAstRtasrModelImpl3, 25, data));
                                break;
                            } else {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        a0_2.r(e, new StringBuilder("Error getting TTS audio: "), "RTASRModelImplMsAST");
                    }
                }
                break;
            case 3:
                // 识别取消
                MsAstRtasrModelImpl msAstRtasrModelImpl4 = this.model;
                TranslationRecognitionCanceledEventArgs event4 = (TranslationRecognitionCanceledEventArgs) obj2;
                LogUtil.logError("RTASRModelImplMsAST", "Recognition canceled: " + event4.getReason());
                // Only an Error cancellation reaches partialListener, as an ErrorMsg with the SDK
                // code and details; running is cleared for every reason.
                if (event4.getReason() == CancellationReason.Error) {
                    String errorDetail = event4.getErrorDetails();
                    LogUtil.logError("RTASRModelImplMsAST", "Error details: " + errorDetail);
                    ErrorMsg errorMsg = new ErrorMsg("RTASRModelImplMsAST", event4.getErrorCode().getValue(), errorDetail);
                    ResultCallback resultCallback = msAstRtasrModelImpl4.partialListener;
                    if (resultCallback != null) {
                        resultCallback.onResult(errorMsg);
                    }
                }
                msAstRtasrModelImpl4.running = false;
                break;
            default:
                // 会话结束
                MsAstRtasrModelImpl msAstRtasrModelImpl5 = this.model;
                SessionEventArgs event5 = (SessionEventArgs) obj2;
                LogUtil.logDebug("RTASRModelImplMsAST", "Session stopped");
                msAstRtasrModelImpl5.running = false;
                // The last stored result, if there is one, goes out again as the closing item.
                // tranState 0 and dataState 3 are set on it first, and it goes to resultListener,
                // not partialListener.
                RTASRData rtasrData = msAstRtasrModelImpl5.lastResult;
                if (rtasrData != null) {
                    rtasrData.setTranState(0);
                    msAstRtasrModelImpl5.lastResult.setDataState(3);
                    RTASRData rtasrData3 = msAstRtasrModelImpl5.lastResult;
                    if (rtasrData3 != null) {
                        LogUtil.logDebug("RTASRModelImplMsAST", "notifyRTASRData " + rtasrData3);
                        ResultCallback resultCallback2 = msAstRtasrModelImpl5.resultListener;
                        if (resultCallback2 != null) {
                            resultCallback2.onResult(rtasrData3);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
