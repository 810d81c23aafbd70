package androidx.room;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.FreeTalkModelImplOversea;
import com.selviro.ai.model.FreeTalkRtasrModel;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.model.RtasrModelImpl2;
import com.selviro.ai.model.RtasrModelImplMs;
import com.selviro.ai.model.RtasrSession;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.service.AudioRecordService;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;
import app.callback2.CallbackDispatcher4;
import app.click.AiCallRecordBinder;
import app.click.AudioRecordBinder;

/**
 * The connection of one AI model (b) to its recording service, told apart by kind. A model binds
 * the service when it starts; once connected the model keeps the service and is marked bound (its
 * stop unbinds only then), the service reports the
 * microphone to the model's audio listener (whose target is this connection), and recording
 * starts. Call models (1, 2, 4) use AiCallRecordService, the others AudioRecordService.
 * (CallbackAdapter is cast through Object until it declares the two audio listener interfaces.)
 */
public final class v implements ServiceConnection {
    public final int kind;
    public final Object b;

    public v(int kind, Object model) {
        this.kind = kind;
        this.b = model;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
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
            case 9:
                ((RtasrModelImpl) b).recordService = recordService(binder, (app.click.AudioEventListener) (Object) new CallbackAdapter(11, this));
                return;
            case 10:
                ((RecordModel) b).audioService = recordService(binder, new CallbackDispatcher3(10, this));
                ((RecordModel) b).serviceBound = true;
                return;
            case 11: {
                RtasrModelImpl2 model = (RtasrModelImpl2) b;
                model.recordService = recordService(binder, new RtasrAudio(model));
                model.recording = true;
                return;
            }
            case 13:
                ((OverseaRtAsrModel) b).recordService = recordService(binder, (app.click.AudioEventListener) (Object) new CallbackAdapter(12, this));
                ((OverseaRtAsrModel) b).serviceBound = true;
                return;
            case 14:
                ((RtasrModelImplMs) b).audioRecordService = recordService(binder, new CallbackDispatcher3(11, this));
                ((RtasrModelImplMs) b).serviceBound = true;
                return;
            default:
                throw new UnsupportedOperationException("recording connection " + kind + " of " + b.getClass().getName() + " is not written yet");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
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
            case 13:
                ((OverseaRtAsrModel) b).recordService = null;
                ((OverseaRtAsrModel) b).serviceBound = false;
                return;
            case 14:
                ((RtasrModelImplMs) b).audioRecordService = null;
                ((RtasrModelImplMs) b).serviceBound = false;
                return;
            default:
                return;
        }
    }

    /**
     * RtasrModelImpl2's microphone listener (kind 11): while a session runs the audio goes to the
     * engine it started (RTASR for Uyghur/Tibetan, else ASR); the level goes to the state listener.
     */
    static final class RtasrAudio implements app.click.AudioEventListener {
        private final RtasrModelImpl2 model;

        RtasrAudio(RtasrModelImpl2 model) {
            this.model = model;
        }

        @Override
        public void onAudioData(byte[] data, int channelCount) {
            if (!model.running) {
                return;
            }
            if (model.started && model.rtasr != null) {
                model.rtasr.write(data);
            } else if (!model.started && model.asr != null) {
                model.asr.write(data);
            }
        }

        @Override
        public void onVolume(double volume) {
            if (model.statusListener != null) {
                model.statusListener.onResult(volume);
            }
        }

        @Override
        public void onEnabledChanged(boolean isEnabled) {
        }
    }

    private static AudioRecordService recordService(IBinder binder, app.click.AudioEventListener listener) {
        AudioRecordService service = ((AudioRecordBinder) binder).service;
        service.recordListener = listener;
        service.startRecording();
        return service;
    }

    private static AiCallRecordService callService(IBinder binder, app.click.AudioCallback listener) {
        AiCallRecordService service = ((AiCallRecordBinder) binder).mService;
        service.stateListener = listener;
        service.startRecording();
        return service;
    }
}
