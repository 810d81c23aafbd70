/*
 * Handles the completion event of an Azure speech synthesizer for a TtsManager in queue mode. It
 * logs whether synthesis completed or was canceled, with the cancellation reason and details,
 * closes the result, and 100 ms later schedules a ModelTask with the same synthesizer, config and
 * tag on the owner's executor. Reasons other than completed and canceled are only covered by the
 * first log line.
 */
package com.selviro.ai.model;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import util.Logger2;

/**
 * TTS合成回调
 * 职责：处理语音合成完成事件
 */
public final class TtsSynthesisCallback implements EventHandler {
    private static final String TAG = "TTSModelImplMs";

    public final TtsManager owner;
    public final SpeechSynthesizer synthesizer;
    public final SpeechConfig config;
    public final String tag;

    public TtsSynthesisCallback(TtsManager owner, SpeechSynthesizer synthesizer, 
                                SpeechConfig config, String tag) {
        this.owner = owner;
        this.synthesizer = synthesizer;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public void onEvent(Object source, Object e) {
        // The event object has to be a SpeechSynthesisEventArgs, or this cast throws.
        SpeechSynthesisEventArgs eventArgs = (SpeechSynthesisEventArgs)e;
        Logger2.logDebug(TAG, "Synthesis completed");

        SpeechSynthesisResult result = eventArgs.getResult();
        if (result.getReason() == ResultReason.SynthesizingAudioCompleted) {
            Logger2.logDebug(TAG, "Speech synthesis completed successfully");
        } else if (result.getReason() == ResultReason.Canceled) {
            SpeechSynthesisCancellationDetails cancellation = 
                    SpeechSynthesisCancellationDetails.fromResult(result);
            Logger2.logError(TAG, "Speech synthesis canceled: " + cancellation.getReason() + 
                    ", ErrorDetails: " + cancellation.getErrorDetails());
        }

        // The result is closed only after its reason and cancellation details have been read. The
        // cast below needs an owner built in queue mode, where executor is a
        // ScheduledExecutorService.
        result.close();
        ((ScheduledExecutorService) owner.executor).schedule(
            new ModelTask(owner, synthesizer, config, tag), 
            100, 
            TimeUnit.MILLISECONDS
        );
    }
}
