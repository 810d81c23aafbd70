/*
 * Connects an AI model to the recording service it bound, and detaches it again.
 * onServiceConnected casts b by kind and takes the service out of the binder. It installs a
 * listener for the audio and starts recording, through recordService or callService or, for kind
 * 3, only once the session has started. It then stores the service and a bound flag on the model,
 * and onServiceDisconnected clears the same fields. These model fields are the only state shared
 * with the models, which read them when they write audio or stop. The four nested listeners hold
 * their model directly instead of reaching it through this connection.
 */
package androidx.room;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.AiChatCallModelImpl3;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.FreeTalkModelImpl;
import com.selviro.ai.model.FreeTalkModelImplOversea;
import com.selviro.ai.model.FreeTalkRtasrModel;
import com.selviro.ai.model.MsAstRtasrModelImpl;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.model.RtasrModelImpl2;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.model.RtasrModelImplMs;
import com.selviro.ai.model.RtasrSession;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.service.AudioRecordService;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;
import app.callback2.CallbackDispatcher4;
import app.click.AiCallRecordBinder;
import app.click.AudioRecordBinder;
import common.AppVariant;
import state.TaskState;

/**
 * The connection of one AI model (b) to its recording service, told apart by kind. A model binds
 * the service when it starts; once connected the model keeps the service and is marked bound (its
 * stop unbinds only then), the service reports the
 * microphone to the model's audio listener (whose target is this connection), and recording
 * starts. Call models (1, 2, 3, 4) use AiCallRecordService, the others AudioRecordService.
 * (CallbackAdapter is cast through Object until it declares the two audio listener interfaces.)
 * The models that no listener class serves (3 AiChatCallModelImpl3, 8 FreeTalkModelImpl, 11
 * RtasrModelImpl2, 15 MsAstRtasrModelImpl) get their microphone listener below.
 */
public final class v implements ServiceConnection {
    /**
     * Selects both the class b is cast to and the branch each callback runs; it must match the
     * model passed with it, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * Kept as Object and cast to the kind's model class in every branch.
     */
    public final Object b;

    /**
     * Both fields are final, so one connection serves one model for its whole life.
     */
    public v(int kind, Object model) {
        this.kind = kind;
        this.b = model;
    }

    /**
     * Runs on the main thread once the bind completes; the binder must be the kind's binder class,
     * AudioRecordBinder or AiCallRecordBinder, or the cast fails.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Example: kind 7 casts b to FreeTalkModelImplOversea and passes a CallbackDispatcher3 of
        // kind 9 to recordService, which starts recording; the branch then stores the service and
        // sets bound.
        switch (kind) {
            case 1: {
                AiChatCallModelImpl model = (AiChatCallModelImpl) b;
                model.recordService = callService(binder, (app.click.AudioCallback) (Object) new CallbackAdapter(7, this));
                model.serviceBound = true;
                return;
            }
            case 2:
                ((AiChatCallModelImpl2) b).recordService = callService(binder, new CallbackDispatcher3(6, this));
                ((AiChatCallModelImpl2) b).bound = true;
                return;
            case 3: {
                // Recording starts with the RTASR session (com.galvozo.fota.DispatchRunnable kind
                // 10), or here when the session started first.
                AiChatCallModelImpl3 model = (AiChatCallModelImpl3) b;
                // Takes the service straight from the binder rather than through callService,
                // which would start recording at once even if the RTASR session has not started.
                AiCallRecordService service = ((AiCallRecordBinder) binder).mService;
                // The listener goes in first, so audio from startRecording, whether here or later,
                // reaches CallAudio.
                service.stateListener = new CallAudio(model);
                model.callService = service;
                model.serviceBound = true;
                // Without this check audio would flow before the session exists, and CallAudio
                // would drop it anyway because it returns while started is false.
                if (model.started) {
                    service.startRecording();
                }
                return;
            }
            case 4:
                ((AiChatCallModelImplSpark) b).recordService = callService(binder, new CallbackDispatcher4(12, this));
                ((AiChatCallModelImplSpark) b).serviceBound = true;
                return;
            case 5:
                ((RtasrSession) b).audioService = recordService(binder, new CallbackDispatcher4(14, this));
                ((RtasrSession) b).bound = true;
                return;
            case 6:
                ((FreeTalkRtasrModel) b).audioService = recordService(binder, (app.click.AudioEventListener) (Object) new CallbackAdapter(10, this));
                ((FreeTalkRtasrModel) b).serviceBound = true;
                return;
            case 7:
                ((FreeTalkModelImplOversea) b).recordService = recordService(binder, new CallbackDispatcher3(9, this));
                ((FreeTalkModelImplOversea) b).bound = true;
                return;
            case 8:
                ((FreeTalkModelImpl) b).recordService = recordService(binder, new FreeTalkAudio((FreeTalkModelImpl) b));
                ((FreeTalkModelImpl) b).serviceBound = true;
                return;
            case 9:
                ((RtasrModelImpl) b).recordService = recordService(binder, (app.click.AudioEventListener) (Object) new CallbackAdapter(11, this));
                // Kind 9 stores only the service; no bound flag is set for this model.
                return;
            case 10:
                ((RecordModel) b).audioService = recordService(binder, new CallbackDispatcher3(10, this));
                ((RecordModel) b).serviceBound = true;
                return;
            case 11: {
                RtasrModelImpl2 model = (RtasrModelImpl2) b;
                model.recordService = recordService(binder, new RtasrAudio(model));
                // For this model the flag set on connect is recording, not serviceBound.
                model.recording = true;
                return;
            }
            case 12:
                // CallbackDispatcher4's default branches serve RtasrModelImpl3.
                ((RtasrModelImpl3) b).recordService = recordService(binder, new CallbackDispatcher4(11, this));
                ((RtasrModelImpl3) b).serviceBound = true;
                return;
            case 13:
                ((OverseaRtAsrModel) b).recordService = recordService(binder, (app.click.AudioEventListener) (Object) new CallbackAdapter(12, this));
                ((OverseaRtAsrModel) b).serviceBound = true;
                return;
            case 14:
                ((RtasrModelImplMs) b).audioRecordService = recordService(binder, new CallbackDispatcher3(11, this));
                ((RtasrModelImplMs) b).serviceBound = true;
                return;
            case 15:
                ((MsAstRtasrModelImpl) b).recordService = recordService(binder, new TranslationAudio((MsAstRtasrModelImpl) b));
                ((MsAstRtasrModelImpl) b).serviceBound = true;
                return;
            default:
                // A kind with no case fails here, naming the kind and the model's class.
                throw new IllegalArgumentException("recording connection " + kind + " of " + b.getClass().getName());
        }
    }

    /**
     * Android calls this when the service's process is lost, not on unbindService. Each case drops
     * the service reference and, where the model has one, its bound flag, so a later stop does not
     * unbind a connection that is gone.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The cases mirror onServiceConnected field for field. Kinds 9 and 11 clear only the
        // service, which leaves RtasrModelImpl2's recording flag as it was.
        switch (kind) {
            case 1: {
                AiChatCallModelImpl model = (AiChatCallModelImpl) b;
                model.recordService = null;
                model.serviceBound = false;
                return;
            }
            case 2:
                ((AiChatCallModelImpl2) b).recordService = null;
                ((AiChatCallModelImpl2) b).bound = false;
                return;
            case 3:
                ((AiChatCallModelImpl3) b).callService = null;
                ((AiChatCallModelImpl3) b).serviceBound = false;
                return;
            case 4:
                ((AiChatCallModelImplSpark) b).recordService = null;
                ((AiChatCallModelImplSpark) b).serviceBound = false;
                return;
            case 5:
                ((RtasrSession) b).audioService = null;
                ((RtasrSession) b).bound = false;
                return;
            case 6:
                ((FreeTalkRtasrModel) b).audioService = null;
                ((FreeTalkRtasrModel) b).serviceBound = false;
                return;
            case 7:
                ((FreeTalkModelImplOversea) b).recordService = null;
                ((FreeTalkModelImplOversea) b).bound = false;
                return;
            case 8:
                ((FreeTalkModelImpl) b).recordService = null;
                ((FreeTalkModelImpl) b).serviceBound = false;
                return;
            case 9:
                ((RtasrModelImpl) b).recordService = null;
                return;
            case 10:
                ((RecordModel) b).audioService = null;
                ((RecordModel) b).serviceBound = false;
                return;
            case 11:
                ((RtasrModelImpl2) b).recordService = null;
                return;
            case 12:
                ((RtasrModelImpl3) b).recordService = null;
                ((RtasrModelImpl3) b).serviceBound = false;
                return;
            case 13:
                ((OverseaRtAsrModel) b).recordService = null;
                ((OverseaRtAsrModel) b).serviceBound = false;
                return;
            case 14:
                ((RtasrModelImplMs) b).audioRecordService = null;
                ((RtasrModelImplMs) b).serviceBound = false;
                return;
            case 15:
                ((MsAstRtasrModelImpl) b).recordService = null;
                ((MsAstRtasrModelImpl) b).serviceBound = false;
                return;
            default:
                // An unknown kind is ignored here, since onServiceConnected would already have
                // thrown for it.
                return;
        }
    }

    /**
     * RtasrModelImpl2's microphone listener (kind 11): while a session runs the audio goes to the
     * engine it started (RTASR for Uyghur/Tibetan, else ASR); the level goes to the state listener.
     */
    static final class RtasrAudio implements app.click.AudioEventListener {
        /**
         * Each callback reads the model's flags and engines at call time, so a change the model
         * makes takes effect on the next buffer.
         */
        private final RtasrModelImpl2 model;

        RtasrAudio(RtasrModelImpl2 model) {
            this.model = model;
        }

        @Override
        public void onAudioData(byte[] data, int channelCount) {
            // Audio that arrives before the model runs, or after it stops, is dropped.
            if (!model.running) {
                return;
            }
            // started picks the engine: true sends the audio to rtasr, false to asr. If the chosen
            // engine is null the buffer is dropped and never sent to the other engine.
            if (model.started && model.rtasr != null) {
                model.rtasr.write(data);
            } else if (!model.started && model.asr != null) {
                model.asr.write(data);
            }
        }

        @Override
        public void onVolume(double volume) {
            // Without a state listener the level is discarded.
            if (model.statusListener != null) {
                model.statusListener.onResult(volume);
            }
        }

        /**
         * Recording on/off changes need no action for this model.
         */
        @Override
        public void onEnabledChanged(boolean isEnabled) {
        }
    }

    /**
     * AiChatCallModelImpl3's microphone listener (kind 3): once its RTASR session has started the
     * audio goes to it (speex-encoded in 1280-byte pieces where the session was set to speex);
     * the muted flag goes to the muted listener, and recording that ends during the call ends it
     * (STOPPED to the state listener, recognition and the LLM request stopped), as the other call
     * models' listeners do.
     */
    static final class CallAudio implements app.click.AudioCallback {
        /**
         * The listener keeps no state of its own and reads everything from the model on every
         * callback.
         */
        private final AiChatCallModelImpl3 model;

        CallAudio(AiChatCallModelImpl3 model) {
            this.model = model;
        }

        @Override
        public void onAudioData(byte[] data, int size) {
            // Read once into a local, so the null check and the writes below use the same session
            // even if the model replaces rtasr meanwhile.
            RTASR rtasr = model.rtasr;
            // Nothing is sent before the session starts, when there is no session, or for an empty
            // read.
            if (!model.started || rtasr == null || size <= 0) {
                return;
            }
            // Only the speex server type needs encoding; any other type gets raw PCM.
            if (AppConfigHolder.appConfig.serverType != AppVariant.VARIANT_SPEEX) {
                // Copies just the first size bytes, since data may be longer than what was read.
                rtasr.write(java.util.Arrays.copyOf(data, size));
                return;
            }
            // Example: size 3000 gives the pieces 0–1280, 1280–2560 and 2560–3000, so the last
            // piece is 440 bytes. Each piece is handed to the encoder as its own array.
            for (int offset = 0; offset < size; offset += 1280) {
                byte[] encoded = model.encoder.encode(java.util.Arrays.copyOfRange(data, offset, Math.min(size, offset + 1280)));
                // A null from the encoder skips that piece, and the loop goes on with the next.
                if (encoded != null) {
                    // Writes a copy, so RTASR holds an array separate from the one encode
                    // returned.
                    rtasr.write(encoded.clone());
                }
            }
        }

        @Override
        public void onStateChanged(boolean recording, boolean muted) {
            // The muted flag is reported on every state change, before the end-of-call check.
            if (model.callback != null) {
                model.callback.onResult(muted);
            }
            // The call ends only on the first report of recording off while a call runs. aiCalling
            // is cleared first, so a repeated off report does nothing.
            if (!recording && model.aiCalling) {
                model.aiCalling = false;
                if (model.modelCallback != null) {
                    model.modelCallback.handleResult(new StateInfo(TaskState.STOPPED));
                }
                // The LLM request is stopped whether or not a model callback exists.
                model.chatModel.stop();
                // rtasr may be null when the session never started.
                if (model.rtasr != null) {
                    model.rtasr.stop();
                }
            }
        }
    }

    /**
     * FreeTalkModelImpl's microphone listener (kind 8): while recognition runs the audio goes to
     * the recognizer's push stream; the level goes to the result slot's listener and the on/off
     * state to the state slot's, as FreeTalkModelImplOversea's listener does.
     */
    static final class FreeTalkAudio implements app.click.AudioEventListener {
        private final FreeTalkModelImpl model;

        FreeTalkAudio(FreeTalkModelImpl model) {
            this.model = model;
        }

        @Override
        public void onAudioData(byte[] data, int size) {
            // Audio is dropped until recognition runs and the push stream exists.
            if (model.asrRunning && model.pushAudioStream != null) {
                model.pushAudioStream.write(data);
            }
        }

        @Override
        public void onVolume(double volume) {
            // Each event is dropped when its listener is null.
            if (model.intermediateListener != null) {
                model.intermediateListener.handleResult(volume);
            }
        }

        @Override
        public void onEnabledChanged(boolean isEnabled) {
            // isEnabled is only forwarded as a result; nothing here starts or stops recognition.
            if (model.finalListener != null) {
                model.finalListener.handleResult(isEnabled);
            }
        }
    }

    /**
     * MsAstRtasrModelImpl's microphone listener (kind 15), as RtasrModelImplMs's: while a session
     * runs and is not stopped the audio goes to the recognizer's push stream and the PCM file; the
     * level goes to the state listener; recording on opens the PCM file afresh, off closes it.
     */
    static final class TranslationAudio implements app.click.AudioEventListener {
        private final MsAstRtasrModelImpl model;

        TranslationAudio(MsAstRtasrModelImpl model) {
            this.model = model;
        }

        @Override
        public void onAudioData(byte[] data, int size) {
            // Both flags are checked, so a session that is running but has been stopped drops its
            // audio.
            if (!model.running || model.stopped) {
                return;
            }
            // The recognizer and the file are fed independently; a missing stream skips only its
            // own write.
            if (model.audioInputStream != null) {
                model.audioInputStream.write(data);
            }
            if (model.pcmOutputStream != null) {
                try {
                    // Only the first size bytes go to the file.
                    model.pcmOutputStream.write(data, 0, size);
                } catch (java.io.IOException e) {
                    // A write failure is logged, and the buffer is lost from the file only,
                    // because the recognizer has already received it.
                    app.audio.LogUtil.logError("RTASRModelImplMsAST", "writePcmData error " + e.getMessage());
                }
            }
        }

        @Override
        public void onVolume(double volume) {
            if (model.stateListener != null) {
                model.stateListener.onResult(volume);
            }
        }

        @Override
        public void onEnabledChanged(boolean isEnabled) {
            // Recording off closes the PCM file through the model; recording on opens it below.
            if (!isEnabled) {
                model.closePcmOutputStream();
                return;
            }
            // If the file cannot be opened, pcmOutputStream keeps its previous value, and later
            // writes go there or are skipped when it is null.
            try {
                // FileOutputStream without append truncates pcmPath, so each recording start
                // begins the file empty.
                model.pcmOutputStream = new java.io.FileOutputStream(model.pcmPath);
            } catch (java.io.IOException e) {
                app.audio.LogUtil.logError("RTASRModelImplMsAST", "initPcmOutputStream error " + e.getMessage());
            }
        }
    }

    /**
     * Serves the AudioRecordService kinds. The binder must be an AudioRecordBinder, and the
     * service is returned for the caller to store on its model.
     */
    private static AudioRecordService recordService(IBinder binder, app.click.AudioEventListener listener) {
        AudioRecordService service = ((AudioRecordBinder) binder).service;
        // The listener is set before startRecording, so the first buffers already have a receiver.
        service.recordListener = listener;
        service.startRecording();
        return service;
    }

    /**
     * Takes the same steps as recordService for kinds 1, 2 and 4, whose service is
     * AiCallRecordService and whose listener type is AudioCallback.
     */
    private static AiCallRecordService callService(IBinder binder, app.click.AudioCallback listener) {
        AiCallRecordService service = ((AiCallRecordBinder) binder).mService;
        service.stateListener = listener;
        service.startRecording();
        return service;
    }
}
