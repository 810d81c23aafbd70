/*
 * Routes callbacks to the object stored in target, using the kind number fixed at construction to
 * decide what target is cast to. The callbacks come from network calls, audio capture, speech
 * recognition, an LLM image task, dialogs and auth checks. Where one interface serves several
 * owners, as in the retrofit, volume, audio, enabled and onSuccess(Object) callbacks, the method
 * branches on kind. An instance built from a Context (kind 4) instead wraps a SharedPreferences
 * file and works as a string cache with optional per-key expiry through its three synchronized
 * methods. Other constructors preload target with a deque, a holder or an OkHttp connection pool.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.audio.RecordListener;
import app.click.AudioCallback;
import app.click.AudioEventListener;
import app.picture.ActivityLauncher;
import app.picture.AppContext;
import app.picture.FileUtils2;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.RecordPartListItem;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.data.response.TextReviewData;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.EntityFieldUpdater;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AIDrawModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.FreeTalkModelImplOversea;
import com.selviro.ai.model.RecordModel;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.model.RtasrModelImplMs;
import com.selviro.ai.model.AudioRecognizerModelImpl;
import com.selviro.ai.ui.AuthDeviceListActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.VoiceAssistantDialogFragment;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.LiveDataHolderViewModel;
import com.selviro.ai.viewmodel.RecordDetailViewModel;
import com.selviro.ai.viewmodel.RecordViewModel;
import com.selviro.ai.viewmodel.RequestCallback;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.StateCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;
import com.selviro.ai.viewmodel.TaskState;

import feature.usage.CallTransDao;
import feature.usage.DeviceManager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rtasr.RtasrDataBus;

/**
 * Nothing checks that target matches kind: a callback invoked on an instance whose target has
 * another runtime type fails with ClassCastException at its first cast, so each instance must only
 * be registered for the callbacks its kind expects.
 */
public final class CallbackDispatcher3 implements AuthCallback, RequestCallback, DialogCallback,
        okhttp3.Callback, AudioCallback, LLMCallbacks, RecordListener, AudioEventListener, retrofit2.Callback,
        ResultCallback, ea.c_2, b6.a_2, g8.e_2 {

    /**
     * Fixed at construction and read by the multi-owner callbacks to pick a branch; values handled
     * here are 1, 4, 6, 8 to 11, 13 to 16, 21 and 26 to 28, and any other value reaches each
     * method's default or final else branch.
     */
    public final int kind;
    /**
     * Owner the callbacks act on; its runtime type depends on kind, and the Context constructor
     * stores SharedPreferences here for the cache methods to cast back. It is public and mutable,
     * so reassigning it changes which object later callbacks reach.
     */
    public Object target;

    /**
     * Parses the profile JSON from a login user-info response and reports it to the
     * CacheIndexStore in target. openid, nickname and headimgurl must all be present, because
     * getString throws JSONException for a missing or null key, and that exception becomes
     * notifyLoginFailed with its message.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        CacheIndexStore owner = (CacheIndexStore) this.target;
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the body cannot be read a second
            // time from this response.
            String body = response.body().string();
            try {
                JSONObject json = new JSONObject(body);
                String openid = json.getString("openid");
                String nickname = json.getString("nickname");
                String headimgurl = json.getString("headimgurl");
                // The three profile values are packed into a CallTransDao built with 3, in the
                // order first = openid, second = nickname, third = image URL, which is the order
                // the login listener receives them.
                CallTransDao dao = new CallTransDao(3);
                dao.first = openid;
                dao.second = nickname;
                dao.third = headimgurl;
                owner.notifyLoginSuccess(dao);
            } catch (JSONException e) {
                LogUtil.logError("ThirdLoginManager", "WECHAT LOGIN ERROR " + e.getMessage());
                owner.notifyLoginFailed(e.getMessage());
            }
        } else {
            // On a non-2xx status the body is never read, so the response is closed here before a
            // fixed failure message is reported.
            response.close();
            owner.notifyLoginFailed("获取用户信息异常");
        }
    }

    /**
     * Success of the auth check: launches AuthDeviceListActivity from the activity of the
     * UserInfoActionTask held in target.
     */
    @Override
    public void onSuccess() {
        UserInfoActionTask task = (UserInfoActionTask) this.target;
        ActivityLauncher.launch(task.activity, AuthDeviceListActivity.class);
    }

    /**
     * Returns 0 for any index; before that it passes whether index is 0 to t8.b_2.e.
     */
    @Override
    public long d(int index) {
        t8.b_2.e(index == 0);
        return 0L;
    }

    /**
     * Builds a new g5.i on each call from the c and d fields of the ad.b_2 held in target, cast to
     * a6.h and DeviceManager2.
     */
    @Override
    public Object e() {
        ad.b_2 holder = (ad.b_2) this.target;
        return new g5.i((a6.h) holder.c, (DeviceManager2) holder.d);
    }

    /**
     * Forwards a volume level to a listener on the model found in target's b field, chosen by
     * kind: 9 goes to the asrListener of FreeTalkModelImplOversea, 10 to the statusListener of
     * RecordModel and 11 to the durationListener of RtasrModelImplMs. Kind 8 and other kinds do
     * nothing, and a null listener drops the value.
     */
    @Override
    public void onVolume(double volume) {
        switch (this.kind) {
            case 8:
                break;
            case 9: {
                StreamResultHandler handler = ((FreeTalkModelImplOversea) ((androidx.room.v) this.target).b).asrListener;
                if (handler != null) {
                    handler.handleResult(volume);
                }
                break;
            }
            case 10: {
                ResultCallback callback = ((RecordModel) ((androidx.room.v) this.target).b).statusListener;
                if (callback != null) {
                    callback.onResult(volume);
                }
                return;
            }
            case 11: {
                ResultCallback callback = ((RtasrModelImplMs) ((androidx.room.v) this.target).b).durationListener;
                if (callback != null) {
                    callback.onResult(volume);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * On each service state change the muted flag goes to the model's errorCallback. When
     * recording has stopped while the model still has running set, a STOPPED state is sent to
     * stateCallback first and stopCall runs after it, so listeners get STOPPED before the call is
     * torn down.
     */
    @Override
    public void onStateChanged(boolean recording, boolean muted) {
        LogUtil.logDebug("AIChatCallModelImplMs", "onServiceStateChanged: isRecording=" + recording + ", isMuted=" + muted);
        AiChatCallModelImpl2 model = (AiChatCallModelImpl2) ((androidx.room.v) this.target).b;
        LiveDataCallback errorCallback = model.errorCallback;
        if (errorCallback != null) {
            errorCallback.onResult(muted);
        }
        if (!recording) {
            AiChatCallModelImpl2 owner = (AiChatCallModelImpl2) ((androidx.room.v) this.target).b;
            if (owner.running) {
                StateInfo stateInfo = new StateInfo(state.TaskState.STOPPED);
                StateCallback cb = owner.stateCallback;
                if (cb != null) {
                    cb.handleResult(stateInfo);
                }
                ((AiChatCallModelImpl2) ((androidx.room.v) this.target).b).stopCall();
            }
        }
    }

    /**
     * Returns the List held in target for any non-negative time and an empty list for negative
     * times; the same list object comes back on every call.
     */
    @Override
    public List h(long timeUs) {
        if (timeUs >= 0L) {
            return (List) this.target;
        }
        return Collections.emptyList();
    }

    /**
     * Kind 9 forwards the flag to FreeTalkModelImplOversea's chatListener, kind 10 opens or closes
     * RecordModel's PCM dump file, and any other kind does the same for RtasrModelImplMs. Enabling
     * opens a FileOutputStream on the model's path, which creates or truncates that file. An open
     * failure is only logged and leaves the stream field unchanged, and onAudioData skips the file
     * write whenever that field is null.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        int k = this.kind;
        if (k != 9) {
            if (k != 10) {
                RtasrModelImplMs model = (RtasrModelImplMs) ((androidx.room.v) this.target).b;
                if (enabled) {
                    String path = model.pcmFilePath;
                    File file = new File(path);
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        model.pcmOutputStream = out;
                        LogUtil.logDebug("RTASRModelImplMs", "initPcmOutputStream");
                    } catch (IOException e) {
                        LogUtil.logError("RTASRModelImplMs", "initPcmOutputStream error " + e.getMessage());
                    }
                } else {
                    model.closePcmStream();
                }
            } else {
                RecordModel model = (RecordModel) ((androidx.room.v) this.target).b;
                if (enabled) {
                    String path = model.pcmPath;
                    File file = new File(path);
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        model.pcmStream = out;
                        LogUtil.logDebug("RTASRModelImplIf", "initPcmOutputStream");
                    } catch (IOException e) {
                        LogUtil.logError("RTASRModelImplIf", "initPcmOutputStream error " + e.getMessage());
                    }
                } else {
                    model.closePcmStream();
                }
            }
        } else {
            StreamResultHandler handler = ((FreeTalkModelImplOversea) ((androidx.room.v) this.target).b).chatListener;
            if (handler != null) {
                handler.handleResult(enabled);
            }
        }
    }

    /**
     * Kinds other than 8 treat target as VoiceAssistantDialogFragment and write audio to its rtasr
     * only when rtasr exists, asrReady is set, no chat is running and TTS is not speaking, so
     * audio captured during those times is dropped rather than transcribed. Kind 8 treats target
     * as AudioRecognizerModelImpl and encodes and writes the audio while the model is running.
     * Empty buffers are ignored in both paths.
     */
    @Override
    public void onAudioData2(int type, byte[] audio) {
        int k = this.kind;
        if (k != 8) {
            if (audio.length != 0) {
                boolean chatRunning = ((VoiceAssistantDialogFragment) this.target).chatRunning;
                // The speaking state is read from the shared TtsManagerHolder instance, not from
                // the fragment.
                boolean ttsRunning = TtsManagerHolder.instance.speaking;
                VoiceAssistantDialogFragment owner = (VoiceAssistantDialogFragment) this.target;
                if (owner.rtasr != null && owner.asrReady && !chatRunning && !ttsRunning) {
                    ((VoiceAssistantDialogFragment) this.target).rtasr.write(audio);
                }
            }
        } else if (((AudioRecognizerModelImpl) this.target).running && audio.length != 0) {
            AudioRecognizerModelImpl model = (AudioRecognizerModelImpl) this.target;
            int length = audio.length;
            int offset = 0;
            // Feed the recognizer in chunks of at most 1280 bytes
            while (offset < length) {
                // For a 3000-byte buffer the loop yields chunks of 1280, 1280 and 440 bytes. Each
                // chunk is encoded on its own, and a null from encode skips only that chunk while
                // offset still advances.
                int chunkSize = Math.min(1280, length - offset);
                byte[] chunk = new byte[chunkSize];
                System.arraycopy(audio, offset, chunk, 0, chunkSize);
                byte[] encoded = model.audioEncoder.encode(chunk);
                if (encoded != null) {
                    // The encoded bytes are cloned before write, so the engine gets its own array
                    // even if the encoder reuses its output buffer.
                    byte[] cloned = (byte[]) encoded.clone();
                    model.asrEngine.write(cloned);
                }
                offset += chunkSize;
            }
        }
    }

    /**
     * Auth failure path: ignores code and message and opens AuthPayActivity from the task's
     * activity with device extras. The extras map as device_name from the config's languageTag,
     * device_mac from the auth manager's deviceMac, device_bid from deviceId and device_pid from
     * accessKey.
     */
    @Override
    public void onFail(int code, String message) {
        UserInfoActionTask task = (UserInfoActionTask) this.target;
        Intent intent = new Intent(task.activity, AuthPayActivity.class);
        AppConfig config = AppConfigHolder.appConfig;
        String languageTag = config.languageTag;
        intent.putExtra("device_name", languageTag);
        String mac = AuthManagerHolder.instance.deviceMac;
        intent.putExtra("device_mac", mac);
        String bid = config.deviceId;
        intent.putExtra("device_bid", bid);
        String accessKey = config.accessKey;
        intent.putExtra("device_pid", accessKey);
        task.activity.startActivity(intent);
    }

    @Override
    public void onFail() {
        // target is an ActionSheetListener whose own target is the UserInfoActivity; it shows a
        // message dialog built from a string resource, with no click handler.
        UserInfoActivity activity = (UserInfoActivity) ((ActionSheetListener) this.target).target;
        String msg = activity.getString(2131821628);
        int defaultCode = UserInfoActivity.DEFAULT_VALUE;
        activity.showMessageDialog(msg, null);
    }

    /**
     * Transport-level failure of the profile request: passes the IOException's message, which can
     * be null, to notifyLoginFailed.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException error) {
        CacheIndexStore owner = (CacheIndexStore) this.target;
        owner.notifyLoginFailed(error.getMessage());
    }

    /**
     * Kind 1 casts result to Boolean, shows a string-resource dialog on the UserInfoActivity found
     * through the ActionSheetListener, and then calls updateUserInfo. Any other kind casts result
     * to Void and reaches through two targets, a CallbackDispatcher4 and then an ea.f_2, to call h
     * on its a field. A null result passes both casts.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                Boolean passed = (Boolean) result;
                UserInfoActivity activity = (UserInfoActivity) ((ActionSheetListener) this.target).target;
                String msg = activity.getString(2131821629);
                int defaultCode = UserInfoActivity.DEFAULT_VALUE;
                activity.showMessageDialog(msg, null);
                activity.updateUserInfo();
                return;
            }
            default: {
                Void voidResult = (Void) result;
                ((ea.f_2) ((CallbackDispatcher4) this.target).target).a.h();
                return;
            }
        }
    }

    /**
     * Returns the constant 1 regardless of kind or target.
     */
    @Override
    public int j() {
        return 1;
    }

    @Override
    public void onRecordStop() {
        int k = this.kind;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Confirming the dialog finishes the VoiceTranslationActivity held in target; onCancel leaves
     * it open.
     */
    @Override
    public void onConfirm() {
        ((VoiceTranslationActivity) this.target).finish();
    }

    /**
     * Transport failure of retrofit calls, split by kind: 13, 15 and 16 only log, 14 also reports
     * a pay-state error through the CallbackAdapter, and any other kind calls onFail on the
     * CallbackDispatcher in target. This mirrors the fallback branch of onResponse, so that owner
     * sees onFail for both HTTP and transport failures.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        int k = this.kind;
        if (k != 13) {
            if (k != 14) {
                if (k != 15) {
                    if (k != 16) {
                        ((CallbackDispatcher) this.target).onFail();
                    } else {
                        LogUtil.logError("CardRecordSummaryViewModel",
                                "queryMindMapResult onFailure " + error);
                    }
                } else {
                    LogUtil.logError("CallTransSummaryViewModel",
                            "queryTaskResult onFailure " + error);
                }
            } else {
                LogUtil.logError("AuthPayViewModel", "getOrderInfo error" + error);
                CallbackAdapter adapter = (CallbackAdapter) this.target;
                adapter.logPayStateError();
            }
        } else {
            LogUtil.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error" + error);
        }
    }

    /**
     * Logs the error's sid, code and message, then posts an error message to the AIDrawModelImpl
     * with type 1 under the request tag and clears its chatting flag. For errCode 7 the text is
     * "code = 7", a newline, and then a localized string resource.
     */
    @Override
    public void onLLMError(LLMError error, Object tag) {
        LogUtil.logDebug("AIDrawModelImplIf", "onLLMError\n");
        String sid = error.getSid();
        LogUtil.logDebug("AIDrawModelImplIf", "onLLMError sid:" + sid);
        int errCode = error.getErrCode();
        String errMsg = error.getErrMsg();
        LogUtil.logError("AIDrawModelImplIf", "errCode:" + errCode + "errDesc:" + errMsg);
        AIDrawModelImpl model = (AIDrawModelImpl) this.target;
        StringBuilder sb = new StringBuilder();
        StringBuilder append = sb.append("code = ");
        StringBuilder append2 = append.append(errCode);
        StringBuilder append3 = append2.append("\n");
        android.content.Context ctx = AppContext.context;
        String errInfo = ctx.getString(2131821331);
        StringBuilder append4 = append3.append(errInfo);
        String result = append4.toString();
        // The request tag must be a String or this cast throws; it is also the key sendMessage
        // receives.
        model.sendMessage(1, (String) tag, result);
        model.chatting = false;
    }

    /**
     * Only logs the event id and message at warning level; no model state changes.
     */
    @Override
    public void onLLMEvent(LLMEvent event, Object tag) {
        LogUtil.logDebug("AIDrawModelImplIf", "onLLMEvent\n");
        int eventId = event.getEventID();
        String eventMsg = event.getEventMsg();
        Log.w("AIDrawModelImplIf", "onLLMEvent: " + eventId + " " + eventMsg);
    }

    /**
     * Each result's image bytes are saved through FileUtils2 under the result's sid, and the
     * returned path goes to upsertMessage with type 1, empty text and the tag cast to String.
     * Status 2 is treated as the final result: token counts are logged and chatting is cleared,
     * while every other status leaves chatting set.
     */
    @Override
    public void onLLMResult(LLMResult llmResult, Object tag) {
        String sid = llmResult.getSid();
        LogUtil.logDebug("AIDrawModelImplIf", "onLLMResult sid:" + sid);
        int status = llmResult.getStatus();
        LogUtil.logDebug("AIDrawModelImplIf", "onLLMResult Status:" + status);
        byte[] image = llmResult.getImage();
        int flag = llmResult.getStatus();
        android.content.Context ctx = AppContext.context;
        String imagePath = FileUtils2.saveImageBytes(ctx, sid, image);
        AIDrawModelImpl model = (AIDrawModelImpl) this.target;
        String type = (String) tag;
        model.upsertMessage(1, type, "", imagePath);
        if (flag == 2) {
            int completionTokens = llmResult.getCompletionTokens();
            int promptTokens = llmResult.getPromptTokens();
            int totalTokens = llmResult.getTotalTokens();
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append("completionTokens:");
            StringBuilder append2 = append.append(completionTokens);
            StringBuilder append3 = append2.append("promptTokens:");
            StringBuilder append4 = append3.append(promptTokens);
            StringBuilder append5 = append4.append("totalTokens:");
            StringBuilder append6 = append5.append(totalTokens);
            String msg = append6.toString();
            LogUtil.logError("AIDrawModelImplIf", msg);
            model.chatting = false;
        }
    }

    /**
     * Handles retrofit responses by kind: 13 builds the authorized-device list, 14 delivers order
     * info, 15 polls for a summary, 16 polls for a mind map, and any other kind reads a text
     * review result. Every branch checks the raw HTTP status first and treats a missing body or
     * missing data as an error.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        AuthDeviceInfo info;
        int k = this.kind;
        if (k == 13) {
            okhttp3.Response resInfo = response.raw();
            boolean ok = resInfo.isSuccessful();
            if (!ok) {
                LogUtil.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error");
                return;
            }
            Object respBody = response.body();
            if (respBody != null) {
                CommonResponse commonRes = (CommonResponse) respBody;
                Object data = commonRes.getData();
                if (data != null) {
                    String str = "fetchAuthDeviceList" + commonRes;
                    LogUtil.logInfo("AuthDeviceListViewModel", str);
                    List dataList = (List) commonRes.getData();
                    ArrayList result = new ArrayList();
                    Iterator it = dataList.iterator();
                    while (it.hasNext()) {
                        info = (AuthDeviceInfo) it.next();
                        AuthDeviceInfoListItem itemInfo = new AuthDeviceInfoListItem();
                        String deviceName = info.getDeviceName();
                        itemInfo.setName(deviceName);
                        String mac = info.getMac();
                        itemInfo.setMac(mac);
                        String bid = info.getBid();
                        itemInfo.setBid(bid);
                        String pid = info.getPid();
                        itemInfo.setPid(pid);
                        String timeType = info.getTimeType();
                        // timeType "1" marks a permanent entry, which counts as activated and gets
                        // an empty validity string.
                        boolean permanent = "1".equals(timeType);
                        itemInfo.setPermanent(permanent);
                        String timeType2 = info.getTimeType();
                        boolean activated = "1".equals(timeType2);
                        // A non-permanent entry is active only while endTime is after now. For
                        // example, endTime 1000 with now at 999500 ms compares 1000 to 999 and is
                        // active. Long.parseLong throws NumberFormatException for a null or
                        // non-numeric end time, which leaves this callback without posting any
                        // list.
                        if (!activated) {
                            // End time is in seconds
                            long endTime = Long.parseLong(info.getEndTime());
                            long currentTime = System.currentTimeMillis();
                            if (endTime <= currentTime / 1000) {
                                activated = false;
                            } else {
                                activated = true;
                            }
                        }
                        itemInfo.setActivation(activated);
                        String timeType3 = info.getTimeType();
                        boolean isPermanent = "1".equals(timeType3);
                        if (isPermanent) {
                            String emptyValidity = "";
                            itemInfo.setValidity(emptyValidity);
                        } else {
                            long endTime2 = Long.parseLong(info.getEndTime());
                            // Converts the second-based end time to milliseconds before formatting
                            // it as a yyyy-MM-dd date.
                            long validityTime = endTime2 * 1000;
                            String formatted = TimeFormatUtils.format(validityTime, "yyyy-MM-dd");
                            itemInfo.setValidity(formatted);
                        }
                        result.add(itemInfo);
                    }
                    LiveDataHolderViewModel holder = (LiveDataHolderViewModel) this.target;
                    // The holder's state is created on first use if it is null, and the whole
                    // rebuilt list is then handed to its i method, replacing any earlier list.
                    if (holder.state == null) {
                        holder.state = new androidx.lifecycle.c0_2();
                    }
                    holder.state.i(result);
                    return;
                }
            }
            LogUtil.logError("AuthDeviceListViewModel", "fetchAuthDeviceList error");
        } else if (k == 14) {
            // Order info is delivered through adapter.onResult, and every failure path in this
            // branch ends in logPayStateError.
            CallbackAdapter adapter = (CallbackAdapter) this.target;
            okhttp3.Response respInfo = response.raw();
            boolean success = respInfo.isSuccessful();
            if (!success) {
                adapter.logPayStateError();
                return;
            }
            Object body = response.body();
            if (body != null) {
                CommonResponse commonRes2 = (CommonResponse) body;
                Object data3 = commonRes2.getData();
                if (data3 != null) {
                    OrderInfo orderResult = (OrderInfo) commonRes2.getData();
                    String str2 = "getOrderInfo" + orderResult;
                    LogUtil.logInfo("AuthPayViewModel", str2);
                    if (orderResult == null) {
                        LogUtil.logError("AuthPayViewModel", "getOrderInfo error");
                        adapter.logPayStateError();
                        return;
                    } else {
                        adapter.onResult(orderResult);
                        return;
                    }
                }
            }
            LogUtil.logError("AuthPayViewModel", "getOrderInfo error");
            adapter.logPayStateError();
        } else if (k == 15) {
            RecordDetailViewModel owner = (RecordDetailViewModel) this.target;
            okhttp3.Response respInfo = response.raw();
            boolean ok = respInfo.isSuccessful();
            if (!ok) {
                LogUtil.logError("CallTransSummaryViewModel", "queryTaskResult response error");
                return;
            }
            // The body's data field holds a JSON string that is parsed a second time with Gson
            // into SummaryTaskData, and both taskResult and taskInfo must be present before the
            // code is looked at.
            IflySummaryResponse summaryRes = (IflySummaryResponse) response.body();
            if (summaryRes != null && summaryRes.getData() != null) {
                String rawData = (String) summaryRes.getData();
                if (rawData != null && !StringUtils2.isEmpty(rawData)) {
                    LogUtil.logInfo("CallTransSummaryViewModel", "queryTaskResult response " + summaryRes);
                    SummaryTaskData taskData = (SummaryTaskData) GsonHolder.gson.fromJson(rawData, SummaryTaskData.class);
                    if (taskData != null && taskData.getTaskResult() != null && taskData.getTaskInfo() != null) {
                        // Code 0 with a non-empty template summary completes the task. It sets
                        // summaryFlag, publishes the text, stores it for recordId through
                        // queryUsage with an EntityFieldUpdater, stops the query, posts SUCCESS
                        // and runs onQueryDone. Code 0 with empty text, or any code other than 0
                        // and 9, changes nothing and does not call stopQuery.
                        if (summaryRes.getCode() == 0) {
                            String summaryText = taskData.getTaskResult().getTemplateSummary();
                            boolean blank = StringUtils2.isEmpty(summaryText);
                            if (!blank) {
                                owner.summaryFlag = true;
                                owner.getMindMapText().i(summaryText); // the slot the screen shows the summary from
                                ExecutorService exec = RecordManager.executor;
                                RecordManager holder2 = RecordManagerHolder.recordManager;
                                long recordId = owner.recordId;
                                EntityFieldUpdater updater = new EntityFieldUpdater(holder2, summaryText, 3);
                                holder2.queryUsage(recordId, updater);
                                owner.stopQuery();
                                TaskState state = TaskState.SUCCESS;
                                owner.getSummaryState().i(state);
                                owner.onQueryDone();
                            }
                        } else if (9 == summaryRes.getCode()) {
                            // Code 9 marks a failed summary task
                            TaskState state2 = TaskState.FAILED;
                            owner.getSummaryState().i(state2);
                            owner.stopQuery();
                            owner.onQueryDone();
                        }
                    }
                } else {
                    LogUtil.logError("CallTransSummaryViewModel", "queryTaskResult data error");
                }
            } else {
                LogUtil.logError("CallTransSummaryViewModel", "queryTaskResult iflySummaryResponse error");
            }
        } else if (k == 16) {
            ResultViewModel owner = (ResultViewModel) this.target;
            okhttp3.Response respInfo = response.raw();
            boolean ok = respInfo.isSuccessful();
            if (!ok) {
                LogUtil.logError("CardRecordSummaryViewModel", "queryMindMapResult response error");
                return;
            }
            IflySummaryResponse summaryRes3 = (IflySummaryResponse) response.body();
            if (summaryRes3 != null && summaryRes3.getData() != null) {
                String rawData2 = (String) summaryRes3.getData();
                if (rawData2 != null && !StringUtils2.isEmpty(rawData2)) {
                    LogUtil.logInfo("CardRecordSummaryViewModel", "queryMindMapResult response " + summaryRes3);
                    SummaryTaskData taskData2 = (SummaryTaskData) GsonHolder.gson.fromJson(rawData2, SummaryTaskData.class);
                    if (taskData2 != null && taskData2.getTaskResult() != null && taskData2.getTaskInfo() != null) {
                        // Code 0 with a non-empty mind map sets mindMapReady. The screen gets the
                        // StringUtils2.format version of the map, while saveMindMap stores the
                        // unformatted text keyed by startTime.
                        if (summaryRes3.getCode() == 0) {
                            String mindMap = taskData2.getTaskResult().getMindMap();
                            boolean blank2 = StringUtils2.isEmpty(mindMap);
                            if (!blank2) {
                                owner.mindMapReady = true;
                                owner.getMindMapText().i(StringUtils2.format(mindMap));
                                ExecutorService exec2 = RecordManager.executor;
                                RecordManager holder3 = RecordManagerHolder.recordManager;
                                long startTime = owner.startTime;
                                holder3.saveMindMap(startTime, mindMap);
                                owner.stopQuery();
                                TaskState state3 = TaskState.SUCCESS;
                                owner.getMindMapState().i(state3);
                                owner.onQueryDone();
                            }
                        } else if (9 == summaryRes3.getCode()) {
                            // A failed mind-map task posts FAILED before stopping the query, the
                            // reverse of the success order.
                            TaskState state4 = TaskState.FAILED;
                            owner.getMindMapState().i(state4);
                            owner.stopQuery();
                            owner.onQueryDone();
                        }
                    }
                } else {
                    LogUtil.logError("CardRecordSummaryViewModel", "queryMindMapResult data error");
                }
            } else {
                LogUtil.logError("CardRecordSummaryViewModel", "queryMindMapResult iflySummaryResponse error");
            }
        } else {
            // Fallback for text review: only HTTP success with errorCode 0 and non-null data calls
            // onSuccess with the review's pass flag as a Boolean. Every other case, including a
            // null body, falls through to onFail.
            CallbackDispatcher owner = (CallbackDispatcher) this.target;
            okhttp3.Response resInfo = response.raw();
            boolean ok = resInfo.isSuccessful();
            if (ok) {
                Object respBody = response.body();
                if (respBody != null) {
                    CommonResponse commonRes = (CommonResponse) respBody;
                    int errCode = commonRes.getErrorCode();
                    if (errCode == 0) {
                        Object data = commonRes.getData();
                        if (data != null) {
                            TextReviewData reviewData = (TextReviewData) commonRes.getData();
                            boolean pass = reviewData.isThrough();
                            Boolean passed = Boolean.valueOf(pass);
                            owner.onSuccess(passed);
                            return;
                        }
                    }
                }
            }
            owner.onFail();
        }
    }

    /**
     * Handles streaming recognition results for the RecordViewModel in target. State 1 results,
     * and state 2 results that carry a non-empty tag, are cleaned and, if not blank, stored under
     * their pid, replacing any earlier entry for that pid, before the full part list is
     * republished. Every result, kept or not, is then published to RtasrDataBus.
     */
    @Override
    public void onResult(Object result) {
        RTASRData data = (RTASRData) result;
        RecordViewModel owner = (RecordViewModel) this.target;
        // Locks the view model so concurrent results do not interleave the map updates and the
        // last-save timestamp.
        synchronized (owner) {
            int dataState = data.getDataState();
            boolean isFirst = dataState == 1;
            if (isFirst || (data.getDataState() == 2 && !StringUtils2.isEmpty(data.getTag()))) {
                String rawData = data.getData();
                String cleaned = StringUtils2.clean(rawData);
                boolean blank = StringUtils2.isEmpty(cleaned);
                if (!blank) {
                    owner.partsById.put(data.getPid(),
                            new RecordPartListItem(data.getPid(), cleaned, owner.repository.getUserId(), data.getRole()));
                    owner.asrResults.put(data.getPid(), data);
                    // A new ArrayList built from the map's values is passed on, so later map
                    // changes do not alter the list already handed out.
                    owner.getParts().i(new ArrayList<>(owner.partsById.values()));
                    long now = System.currentTimeMillis();
                    // owner.duration holds the time of the last save. For example, with the last
                    // save at 10000 ms and a result at 11500 ms, delta is 1500, so the parts are
                    // saved only if this is a state 2 result.
                    long delta = now - owner.duration;
                    // Save at most every two seconds, and always on the final result
                    if (delta > 2000 || data.getDataState() == 2) {
                        owner.saveParts();
                        owner.duration = now;
                    }
                }
            }
        }
        // Published outside the lock, so bus subscribers never run while the view model is locked.
        RtasrDataBus.publish(data);
    }

    @Override
    public void onRecordStart() {
        int k = this.kind;
    }

    /**
     * Routes captured PCM by kind. Kind 6 pushes it to the call model's push stream. Kind 9
     * encodes it in chunks into the free-talk recognizer while recognizing. Kind 10 writes it to
     * RecordModel's rtasr and PCM file while running and not stopped. Any other kind writes it to
     * RtasrModelImplMs's audio stream and PCM file under the same running and not-stopped check.
     * Only the first length bytes are used for chunking and for the PCM files, while the push
     * streams and rtasr receive the whole array.
     */
    @Override
    public void onAudioData(byte[] audio, int length) {
        int k = this.kind;
        if (k != 6) {
            if (k == 9) {
                FreeTalkModelImplOversea model = (FreeTalkModelImplOversea) ((androidx.room.v) this.target).b;
                if (model.recognizing) {
                    FreeTalkModelImplOversea owner = (FreeTalkModelImplOversea) ((androidx.room.v) this.target).b;
                    if (owner.asr != null) {
                        int totalLength = length;
                        int offset = 0;
                        // With length 2600 the chunks are 1280, 1280 and 40 bytes, each encoded
                        // and written in order.
                        while (offset < totalLength) {
                            int chunkSize = Math.min(1280, totalLength - offset);
                            byte[] chunk = new byte[chunkSize];
                            System.arraycopy(audio, offset, chunk, 0, chunkSize);
                            byte[] encoded = owner.encoder.encode(chunk);
                            if (encoded != null) {
                                byte[] cloned = (byte[]) encoded.clone();
                                owner.asr.write(cloned);
                            }
                            offset += chunkSize;
                        }
                    }
                }
            } else if (k != 10) {
                if (((RtasrModelImplMs) ((androidx.room.v) this.target).b).running
                        && !((RtasrModelImplMs) ((androidx.room.v) this.target).b).stopped) {
                    PushAudioInputStream audioStream = ((RtasrModelImplMs) ((androidx.room.v) this.target).b).audioStream;
                    if (audioStream != null) {
                        audioStream.write(audio);
                    }
                    OutputStream pcmOut = ((RtasrModelImplMs) ((androidx.room.v) this.target).b).pcmOutputStream;
                    if (pcmOut != null) {
                        try {
                            // A write failure is logged and the stream stays open, so the next
                            // buffer is still attempted.
                            pcmOut.write(audio, 0, length);
                        } catch (IOException e) {
                            LogUtil.logError("RTASRModelImplMs", "writePcmData error " + e.getMessage());
                        }
                    }
                }
            } else {
                if (((RecordModel) ((androidx.room.v) this.target).b).running) {
                    RecordModel model4 = (RecordModel) ((androidx.room.v) this.target).b;
                    if (model4.rtasr != null && !model4.stopped) {
                        ((RecordModel) ((androidx.room.v) this.target).b).rtasr.write(audio);
                        RecordModel model6 = (RecordModel) ((androidx.room.v) this.target).b;
                        OutputStream pcmOut2 = model6.pcmStream;
                        if (pcmOut2 != null) {
                            try {
                                pcmOut2.write(audio, 0, length);
                            } catch (IOException e2) {
                                LogUtil.logError("RTASRModelImplIf", "writePcmData error " + e2.getMessage());
                            }
                        }
                    }
                }
            }
        } else {
            AiChatCallModelImpl2 model7 = (AiChatCallModelImpl2) ((androidx.room.v) this.target).b;
            // Audio reaches the push stream only while the started flag is set.
            if (model7.started) {
                PushAudioInputStream audioStream2 = ((AiChatCallModelImpl2) ((androidx.room.v) this.target).b).pushAudioStream;
                if (audioStream2 != null) {
                    audioStream2.write(audio);
                }
            }
        }
    }

    private void noOp() {
    }

    private void noOpCallback() {
    }

    private void noOpEvent() {
    }

    private void noOpNotify() {
    }

    private void noOpValue(double value) {
    }

    private void noOpLevel(double value) {
    }

    /**
     * Kind 21 holds the activity through a SoftReference, so the activity can be reclaimed under
     * memory pressure and any reader of target must expect get() to return null.
     */
    public CallbackDispatcher3(AppCompatActivity activity) {
        this.kind = 21;
        this.target = new SoftReference((Object) activity);
        SoftReference sr = new SoftReference((Object) null);
    }

    /**
     * Kind-only constructor: 26 starts with an empty ArrayDeque, 27 with a new a6.b_2 built from
     * 10, and every other kind leaves target null until it is assigned.
     */
    public CallbackDispatcher3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                ArrayDeque<Object> deque = new ArrayDeque<>();
                this.target = deque;
                break;
            case 27:
                a6.b_2 holder = new a6.b_2(10);
                this.target = holder;
                break;
        }
    }

    /**
     * Kind 28 creates an OkHttp RealConnectionPool on the shared TaskRunner with the given idle
     * limit and keep-alive. timeUnit must be non-null, or checkNotNullParameter throws before the
     * pool is built.
     */
    public CallbackDispatcher3(int maxIdle, long keepAlive, TimeUnit timeUnit) {
        this.kind = 28;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        okhttp3.internal.connection.RealConnectionPool executor = new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, maxIdle, keepAlive, timeUnit);
        this.target = executor;
    }

    /**
     * Kind 4 opens a named private preferences file through the application context, so this
     * instance does not keep the passed Context itself; the cache methods below read and write
     * that file.
     */
    public CallbackDispatcher3(Context context) {
        this.kind = 4;
        android.content.Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("cmcc_ivs_cache", 0);
        this.target = sp;
    }

    /**
     * Pairs any kind with its owner, and the caller must pass a target of the type that kind's
     * callbacks cast to.
     */
    public CallbackDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns 0 for negative times and -1 for any other time.
     */
    @Override
    public int a(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Looks up key together with its key_expiry timestamp in milliseconds. With no stored expiry
     * the plain value is returned; once the expiry has passed, the entry and its expiry are
     * removed and null is returned. For example, a value stored with ttl 60000 at 1000 ms expires
     * at 61000: a read at 61000 still returns it, because the test is strictly greater, and a read
     * at 61001 removes it. Any exception, such as target not holding SharedPreferences, yields
     * null.
     */
    public synchronized String getCachedString(String key) {
        try {
            Object owner = this.target;
            SharedPreferences sp = (SharedPreferences) owner;
            String expiryKey = key + "_expiry";
            long defaultValue = -1L;
            // getLong returns the -1 default when key_expiry is absent, so values stored without a
            // TTL take the first branch.
            long expiryTime = sp.getLong(expiryKey, defaultValue);
            boolean invalid = false;
            // -1 means the entry never expires
            if (expiryTime == -1L) {
                invalid = true;
            }
            if (invalid) {
                Object target2 = this.target;
                SharedPreferences sp2 = (SharedPreferences) target2;
                String result = sp2.getString(key, null);
                return result;
            }
            long now = System.currentTimeMillis();
            boolean expired = now > expiryTime;
            if (expired) {
                // Calling the synchronized remove from inside this synchronized method works
                // because Java monitors are reentrant for the same thread.
                this.removeCachedString(key);
                return null;
            }
            Object target3 = this.target;
            SharedPreferences sp3 = (SharedPreferences) target3;
            String result = sp3.getString(key, null);
            return result;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Writes the value and, when ttl is above 0, an absolute expiry of now + ttl under key_expiry;
     * a ttl of 0 or less removes any old expiry, so the value no longer expires. A ttl near
     * Long.MAX_VALUE overflows to a negative expiry, which getCachedString treats as already
     * expired.
     */
    public synchronized void putCachedString(long ttlMillis, String key, String value) {
        try {
            Object target1 = this.target;
            SharedPreferences sp = (SharedPreferences) target1;
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            boolean hasTtl = ttlMillis > 0L;
            if (hasTtl) {
                long now = System.currentTimeMillis();
                long expiry = now + ttlMillis;
                String expiryKey = key + "_expiry";
                editor.putLong(expiryKey, expiry);
            } else {
                String expiryKey2 = key + "_expiry";
                editor.remove(expiryKey2);
            }
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the next getCachedString already sees the change.
            editor.apply();
        } catch (Throwable t) {
            // Failures are printed and swallowed, and the caller gets no signal that the value was
            // not stored.
            t.printStackTrace();
        }
    }

    /**
     * Removes the value and its expiry in one editor, so no stale expiry is left behind for the
     * key.
     */
    public synchronized void removeCachedString(String key) {
        try {
            Object target1 = this.target;
            SharedPreferences sp = (SharedPreferences) target1;
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            String expiryKey = key + "_expiry";
            editor.remove(expiryKey);
            editor.apply();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
