package app.callback2;

import android.Manifest;

import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.permissionx.guolindev.PermissionX;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.model.MsAsrModelImpl;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.VoiceAssistantDialog;
import com.selviro.ai.viewmodel.ImageUnderstandingViewModel;
import com.selviro.ai.viewmodel.RecordDetailViewModel;
import com.selviro.ai.viewmodel.SimulInterpViewModel;
import com.selviro.ai.viewmodel.TaskState;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.audio.RecordListener;
import app.picture.StringUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A kind-picked listener; target is the object its kind works on. As an AuthCallback: kind 0 is
 * the settings screen's activation result (target: its CallbackDispatcher, whose secondArg is the
 * SettingsActivity): success refreshes the screen, failure shows the error dialog; kind 9 is
 * CallbackAdapter's license retry (target: that adapter): success goes on as the adapter's own.
 * <p>
 * The AI screens' kinds: 3 the "avatar updated" notice of UserInfoActivity (a DialogCallback; target the
 * CallbackDispatcher4 kind 2 that showed it): confirm refreshes the profile; 4 the camera-permission tip
 * of UserInfoActivity (a DialogCallback; target its CallbackDispatcher4): confirm asks for CAMERA, then
 * opens the picker; 5 the avatar upload of a
 * UserInfoActivity (target): onSuccess(path) stores the uploaded picture as the avatar, onFail() tells
 * the user (answers go through CallbackDispatcher4 kind 2); 7 the WeChat pay answer (target BaseResp) as
 * an event (type 100) for the registry's listeners; 10 the registry: result listeners by name
 * (listeners / listenerMap, the same map); 11 a call's recognition result (code 201, its RTASRData) as
 * an event for them (CacheViewModel sends it, the float window's TransMessageListener reads it); 12
 * the image-understanding stream (LLMCallbacks; target the CallbackDispatcher whose secondArg is the
 * ImageUnderstandingViewModel); 13 and 17 recorder audio
 * (RecordListener): 13 to the Azure recognizer's push stream of MsAsrModelImpl, 17 to the RTASR session
 * of VoiceAssistantDialog; 18 the mind-map poll answer of RecordDetailViewModel (retrofit Callback); 20
 * the record time of SimulInterpViewModel (model ResultCallback).
 */
public final class ActionSheetListener implements AuthCallback, DialogCallback, RecordListener, LLMCallbacks, Callback, ResultCallback, com.selviro.ai.model.ModelCallback {
    public final int kind;
    public Object target;
    /** Kind 10: the result listeners (com.selviro.ai.manager.ResultListener) by name; listenerMap is the same map. */
    public final Object listeners;
    public final Object listenerMap;
    /** Kind 7: the pay answer. */
    public final Object resp;
    /** An event's code and data (TransMessageListener reads them). */
    public int code;
    public Object data;

    public ActionSheetListener(int kind) {
        this(kind, null);
    }

    public ActionSheetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.listeners = kind == 10 ? new ConcurrentHashMap<String, Object>() : null;
        this.listenerMap = this.listeners;
        this.resp = kind == 7 ? target : null;
    }

    /** An event with a code and its data. */
    public ActionSheetListener(int kind, int code, Object data) {
        this(kind, null);
        this.code = code;
        this.data = data;
    }

    /**
     * Kind 19: the record list's audio-import progress, handed to the screen's listener (target, a
     * ModelCallback); when the transcript is in, the title is asked for (the record list's
     * title-dialog dispatcher saves under it).
     */
    @Override
    public void onStart() {
        ((com.selviro.ai.model.ModelCallback) target).onStart();
    }

    @Override
    public void onStatus(int percent) {
        ((com.selviro.ai.model.ModelCallback) target).onStatus(percent);
    }

    @Override
    public void onError(String message) {
        ((com.selviro.ai.model.ModelCallback) target).onError(message);
    }

    @Override
    public void onSuccess() {
        if (kind == 19) {
            com.selviro.ai.ui.RecordListActivity a = (com.selviro.ai.ui.RecordListActivity) ((app.callbacks.CallbackDispatcher) target).target;
            a.runOnUiThread(() -> {
                a.hideLoadingDialog();
                if (!a.pickerDialog.isAdded()) {
                    a.pickerDialog.title = a.getString(com.selviro.ai.R.string.recode_save);
                    a.pickerDialog.hint = a.getString(com.selviro.ai.R.string.tip_input_title);
                    a.pickerDialog.listener = new app.callback.CallbackDispatcher(28, a);
                    a.pickerDialog.show(a.getSupportFragmentManager(), a.tag);
                }
            });
            return;
        }
        if (kind == 9) {
            ((CallbackAdapter) target).onSuccess();
            return;
        }
        ((SettingsActivity) ((CallbackDispatcher) target).secondArg).updateViews();
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (kind == 9) {
            // The retry failed too: reported once (going back to CallbackAdapter.onFail retried forever).
            CallbackDispatcher dispatcher = (CallbackDispatcher) ((CallbackAdapter) target).target;
            ((com.selviro.ai.manager.StatusCallback) dispatcher.firstArg).onError(errorCode, errorMsg);
            return;
        }
        SettingsActivity.showErrorMessage((SettingsActivity) ((CallbackDispatcher) target).secondArg, errorCode, errorMsg);
    }

    // ---- kind 5: the avatar upload of a UserInfoActivity

    /** The picture is uploaded: it becomes the avatar. */
    public void onSuccess(String path) {
        UserInfoActivity activity = (UserInfoActivity) target;
        activity.userViewModel.api.editAvatar(path).enqueue(this);
    }

    public void onFail() {
        avatarAnswer().onFail();
    }

    private CallbackDispatcher4 avatarAnswer() {
        return new CallbackDispatcher4(2, new UserInfoDialogListener((UserInfoActivity) target, 1));
    }

    // ---- kind 4: the camera-permission tip

    @Override
    public void onConfirm() {
        // Kinds 2 (simultaneous interpretation) and 6 (voice translation): the microphone
        // permission tip; confirming opens the app's details settings.
        if (kind == 2 || kind == 6) {
            com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
            return;
        }
        if (kind == 3) {
            // The "avatar updated" notice is closed: the profile shows the new picture.
            ((UserInfoDialogListener) ((CallbackDispatcher4) target).target).activity.updateUserInfo();
            return;
        }
        if (kind != 4) {
            return;
        }
        UserInfoActivity activity = (UserInfoActivity) ((CallbackDispatcher4) target).target;
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                UserInfoActivity.openPicker(activity);
            }
        });
    }

    @Override
    public void onCancel() {
    }

    // ---- kinds 7 / 10: the event and the registry

    /** 100 is the pay answer. */
    public int getType() {
        return kind == 7 ? 100 : code;
    }

    public Object getMessage() {
        return kind == 7 ? ((BaseResp) resp).errStr : data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    // ---- kinds 13 / 17: recorder audio

    @Override
    public void onAudioData2(int bufferSize, byte[] buffer) {
        byte[] chunk = Arrays.copyOf(buffer, bufferSize);
        if (kind == 13) {
            MsAsrModelImpl model = (MsAsrModelImpl) target;
            if (model.listening && model.audioStream != null) {
                model.audioStream.write(chunk);
            }
            return;
        }
        if (kind == 17) {
            VoiceAssistantDialog dialog = (VoiceAssistantDialog) target;
            if (dialog.asrStarted && dialog.asr != null) {
                dialog.workHandler.post(() -> dialog.asr.write(chunk));
            }
        }
    }

    @Override
    public void onVolume(double v) {
    }

    @Override
    public void onRecordStop() {
        LogUtil.logDebug("ActionSheetListener", "kind " + kind + " recording stopped");
    }

    @Override
    public void onRecordStart() {
        LogUtil.logDebug("ActionSheetListener", "kind " + kind + " recording started");
    }

    // ---- kind 12: the image-understanding stream

    private ImageUnderstandingViewModel streamOwner() {
        return (ImageUnderstandingViewModel) ((CallbackDispatcher) target).secondArg;
    }

    @Override
    public void onLLMResult(LLMResult result, Object usrTag) {
        ImageUnderstandingViewModel viewModel = streamOwner();
        if (viewModel == null) {
            return;
        }
        viewModel.updateItem(result.getStatus(), String.valueOf(usrTag), result.getContent());
        // Status 2 is the last part of the answer. Its tag goes to errorData, the stream the screen
        // reads aloud (ImageUnderstandingObserver 1), as the chat hands on its finished answer's sid.
        if (result.getStatus() == 2) {
            viewModel.sessionRunning = false;
            if (viewModel.errorData != null) {
                viewModel.errorData.i(String.valueOf(usrTag));
            }
        }
    }

    @Override
    public void onLLMEvent(LLMEvent event, Object usrTag) {
        LogUtil.logDebug("ImageUnderstandingViewModel", "onLLMEvent " + usrTag);
    }

    @Override
    public void onLLMError(LLMError error, Object usrTag) {
        LogUtil.logError("ImageUnderstandingViewModel", "errCode:" + error.getErrCode() + " errDesc:" + error.getErrMsg());
        ImageUnderstandingViewModel viewModel = streamOwner();
        if (viewModel == null) {
            return;
        }
        viewModel.sessionRunning = false;
        viewModel.updateItem(2, String.valueOf(usrTag), viewModel.appContext.getString(2131821331));
    }

    // ---- kinds 5 / 18: retrofit answers

    @Override
    public void onResponse(Call call, Response response) {
        // Kind 21 (registration): the answer goes on to the screen's Callback (CallbackDispatcher kind 27).
        if (kind == 21) {
            ((Callback) target).onResponse(call, response);
            return;
        }
        if (kind == 5) {
            Object body = response.body();
            if (response.isSuccessful() && body instanceof com.selviro.ai.data.response.CommonResponse
                    && ((com.selviro.ai.data.response.CommonResponse) body).getErrorCode() == 0) {
                avatarAnswer().onSuccess(body);
            } else {
                avatarAnswer().onFail();
            }
            return;
        }
        // Kind 18: the mind map of a call transcript, as CallbackDispatcher3 kind 15 handles its summary.
        RecordDetailViewModel owner = (RecordDetailViewModel) target;
        if (!response.raw().isSuccessful()) {
            LogUtil.logError("CallTransSummaryViewModel", "queryMindMapResult response error");
            return;
        }
        IflySummaryResponse summaryRes = (IflySummaryResponse) response.body();
        if (summaryRes == null || summaryRes.getData() == null) {
            LogUtil.logError("CallTransSummaryViewModel", "queryMindMapResult iflySummaryResponse error");
            return;
        }
        String rawData = (String) summaryRes.getData();
        if (StringUtils2.isEmpty(rawData)) {
            LogUtil.logError("CallTransSummaryViewModel", "queryMindMapResult data error");
            return;
        }
        SummaryTaskData taskData = GsonHolder.gson.fromJson(rawData, SummaryTaskData.class);
        if (taskData == null || taskData.getTaskResult() == null || taskData.getTaskInfo() == null) {
            return;
        }
        if (summaryRes.getCode() == 0) {
            String mindMap = taskData.getTaskResult().getMindMap();
            if (!StringUtils2.isEmpty(mindMap)) {
                owner.summaryReady = true;
                owner.getSummaryText().i(StringUtils2.format(mindMap)); // the slot the screen draws the mind map from
                RecordManager manager = RecordManagerHolder.recordManager;
                manager.queryUsage(owner.recordId, new EntityFieldUpdater(manager, mindMap, 4));
                owner.stopMindMapPolling();
                owner.clearMindMapTaskId();
                owner.getMindMapStatus().i(TaskState.SUCCESS);
            }
        } else if (summaryRes.getCode() == 9) {
            owner.getMindMapStatus().i(TaskState.FAILED);
            owner.stopMindMapPolling();
            owner.clearMindMapTaskId();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 21) {
            ((Callback) target).onFailure(call, t);
            return;
        }
        if (kind == 5) {
            avatarAnswer().onFail();
            return;
        }
        LogUtil.logError("CallTransSummaryViewModel", "queryMindMapResult onFailure " + t);
    }

    // ---- kind 20: the record time of a simultaneous interpretation

    @Override
    public void onResult(Object result) {
        SimulInterpViewModel viewModel = (SimulInterpViewModel) target;
        viewModel.getRecordTimeLiveData().i(result);
    }
}
