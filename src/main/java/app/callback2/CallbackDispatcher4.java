/*
 * Implements a large set of callback interfaces in one class, so a single instance can stand in
 * for dialog, network, audio, speech, permission, menu and payment listeners. Each instance
 * carries a fixed kind and a target object, and most callbacks switch on kind to decide what type
 * the target is cast to and where the event goes. The branches mostly forward into activities,
 * view models and speech models, changing their fields such as running flags, live data, session
 * values or stored preferences. Several methods ignore kind altogether and assume one target type.
 * A kind paired with the wrong target type fails with a ClassCastException the first time a
 * callback runs.
 */
package app.callback2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.audio.GsonHolder;
import app.audio.LogUtil;
import app.audio.MainThreadHolder;
import app.audio.RecordListener;
import app.databinding.UserInfoBinding;
import app.callback.CallbackDispatcher;
import app.click.AudioCallback;
import app.click.AudioEventListener;
import app.concurrent.FutureRunnable;
import app.config.UserConfig;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.MediaSelectorState;
import app.dispatch3.MenuBuilder;
import app.dispatch3.MenuCallback;
import app.encoding.TextEncoder;
import app.files.FileNameUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.json.JsonTextEncoder;
import app.permission.PermissionConstants;
import app.permission.PermissionListener;
import app.picture.ActivityStateUtils;
import app.picture.AppContext;
import app.picture.DateUtils;
import app.picture.HandlerUtils;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.player.PlayerListener;
import app.player.TaskRunnable;
import presenter.RecordPresenter;
import app.task.TaskCompletionSource;
import app.telemetry.TelemetryServiceClient;
import app.telemetry.TelemetryServiceProxy;

import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.HomeNavListener;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iflytek.aikit.core.AiAudio;
import com.iflytek.aikit.core.AiHandle;
import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.AiRequest;
import com.iflytek.aikit.core.AiStatus;
import com.iflytek.sparkchain.core.asr.ASR;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.LLMData;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.FreeTrialChargeResponse;
import com.selviro.ai.data.response.IflyAIChatResponse;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.data.response.PayData;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthListener;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.IvwManager;
import com.selviro.ai.manager.ChatCacheTypes;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.ResultCallback;
import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UserSessionHolder;
import com.selviro.ai.model.AiChatCallModelImplSpark;
import com.selviro.ai.model.IfApiLlmModel;
import com.selviro.ai.model.ResultCallback2;
import com.selviro.ai.model.ModelCallback;
import com.selviro.ai.model.RtasrModelImpl3;
import com.selviro.ai.model.RtasrSession;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.model.TtsModelImpl;
import com.selviro.ai.model.ValueCallback;
import com.selviro.ai.viewmodel.UserViewModel2;
import com.selviro.ai.service.AiCallRecordService;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.CountryCodeDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.AIChatViewModel;
import com.selviro.ai.viewmodel.StreamResultHandler;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;
import com.selviro.ai.viewmodel.RequestCallback;
import com.selviro.ai.viewmodel.SimulInterpViewModel;
import com.selviro.ai.viewmodel.SummaryTaskState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

// Shared callback implementation: {@code kind} selects the behaviour, {@code target} holds the object it acts on.
public final class CallbackDispatcher4 implements DialogCallback, RequestCallback, MenuCallback, AuthCallback, RecordListener, AudioCallback, AudioEventListener, Callback, androidx.appcompat.widget.d2_2, ValueCallback, ModelCallback, ResultCallback, PermissionListener, PlayerListener {

    /**
     * Branch selector read by the switch statements. The values tested in this code are 0, 2, 10,
     * 12, 13, 14, 15, 18, 19, 20, 22 and 27, and the dedicated constructors set 7, 11 and 29. Any
     * other value falls to each method's default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its real type depends on kind and on which method is
     * called, and every use casts it without checking first.
     */
    public final Object target;

    /**
     * General constructor. The caller must pair kind with a target of the type that the matching
     * branches cast to. Nothing here validates the pair.
     */
    public CallbackDispatcher4(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onFail() {
        // Kind 2 expects the target to be the user-info listener itself and reports the
        // avatar-upload failure. Every other kind expects a CallbackDispatcher that carries the
        // listener in secondArg, and reports a failed nickname update.
        switch (kind) {
            case 2: {
                UserInfoActivity activity = ((UserInfoDialogListener) target).activity;
                String string = activity.getString(com.selviro.ai.R.string.avatar_upload_failed);
                activity.showMessageDialog(string, null);
                return;
            }
            default: {
                // This branch unwraps one extra level, going from the holder's secondArg to the
                // listener and then to its activity.
                UserInfoActivity activity = ((UserInfoDialogListener) ((app.callback2.CallbackDispatcher) target).secondArg).activity;
                String string = activity.getString(com.selviro.ai.R.string.nickname_update_network_failed);
                activity.showMessageDialog(string, null);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 2 confirms the avatar change and passes ActionSheetListener(3, this) as the
        // dialog's callback. The default branch confirms the nickname change and applies the new
        // name, which it takes from the holder's firstArg.
        switch (kind) {
            case 2: {
                UserInfoActivity userInfoActivity = ((UserInfoDialogListener) target).activity;
                userInfoActivity.showMessageDialog(userInfoActivity.getString(com.selviro.ai.R.string.avatar_updated), new ActionSheetListener(3, this));
                return;
            }
            default: {
                app.callback2.CallbackDispatcher holder = (app.callback2.CallbackDispatcher) target;
                UserInfoDialogListener callback = (UserInfoDialogListener) holder.secondArg;
                UserInfoActivity userInfoActivity = callback.activity;
                userInfoActivity.showMessageDialog(userInfoActivity.getString(2131821629), null);
                BaseActivity baseActivity = callback.activity;
                // The same string is written to both the header nickname and the detail row so the
                // two views show the same value.
                TextView nicknameView = ((UserInfoBinding) baseActivity.viewBinding).tvNickname;
                String nickname = (String) holder.firstArg;
                nicknameView.setText(nickname);
                ((UserInfoBinding) baseActivity.viewBinding).tvNicknameDetail.setText(nickname);
                return;
            }
        }
    }

    /**
     * Sets kind 7 and stores an unmodifiable view over a fresh HashMap copy of the builder's map.
     * Later changes to the builder's map therefore do not show up through this instance.
     */
    public CallbackDispatcher4(com.bumptech.glide.f_2 glideBuilder) {
        this.kind = 7;
        this.target = Collections.unmodifiableMap(new HashMap<>(glideBuilder.a));
    }

    /**
     * Ignores kind. The target must be a TaskDispatcher whose own target is an ArgsHolder, and the
     * holder's secondArg must be the AuthListener that receives the code and message unchanged.
     */
    @Override
    public void onFail(int i, String str) {
        ((AuthListener) ((ArgsHolder) ((TaskDispatcher) target).target).secondArg).onError(i, str);
    }

    /**
     * Sets kind 11 and looks up the audio service through the application context rather than the
     * activity. The lookup can yield null, and adjustVolume checks for that case.
     */
    public CallbackDispatcher4(BaseActivity baseActivity) {
        this.kind = 11;
        this.target = (AudioManager) baseActivity.getApplicationContext().getSystemService("audio");
    }

    /**
     * Sets kind 29 and stores the object that HandlerUtils.createAsync returns for the main
     * looper.
     */
    public CallbackDispatcher4() {
        this.kind = 29;
        this.target = HandlerUtils.createAsync(Looper.getMainLooper());
    }

    @Override
    public void onSuccess() {
        // Ignores kind and expects a SummaryTaskCallback target. The loading dialog is dismissed
        // only when it is currently added, then the success message is shown and TaskRunnable(19)
        // is queued on the UI thread.
        SummaryTaskCallback callback = (SummaryTaskCallback) target;
        CardRecordSummaryActivity cardRecordSummaryActivity = callback.activity;
        ProgressDialogFragment progressDialog = cardRecordSummaryActivity.loadingDialog;
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        CardRecordSummaryActivity.showMessageDialog(cardRecordSummaryActivity, true, "\u8f6c\u5199\u6210\u529f");
        cardRecordSummaryActivity.runOnUiThread(new TaskRunnable(19, callback));
    }

    /**
     * Returns without doing anything if the presenter's activity is destroyed or if no installed
     * app can handle the image-capture intent. Otherwise it prepares an output location, stores it
     * in the media state, and launches the camera with request code 909.
     */
    @Override
    public void openCamera() {
        RecordPresenter presenter = (RecordPresenter) this.target;
        if (!ActivityStateUtils.isDestroyed(presenter.getActivity())) {
            presenter.resetMediaState();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(presenter.getActivity().getPackageManager()) != null) {
                presenter.obtainContext();
                Context context = presenter.obtainContext();
                MediaSelectorState state = presenter.mediaState;
                String fileName;
                // File name rules: an empty name stays empty and keepOriginalName keeps it as given.
                // Otherwise the current millis and an underscore are prefixed, so "a.jpg" becomes
                // "<millis>_a.jpg".
                if (TextUtils.isEmpty(state.fileName)) {
                    fileName = "";
                } else if (state.keepOriginalName) {
                    fileName = state.fileName;
                } else {
                    fileName = System.currentTimeMillis() + "_" + state.fileName;
                }
                Uri fileUri;
                // MediaStore is used only on Q or later with no output folder set. Every other case
                // writes a real file and shares it through FileProvider.
                if (TimeFormatUtils.isAtLeastQ() && TextUtils.isEmpty(state.outputDir)) {
                    // Scoped storage: insert the capture target into the MediaStore.
                    String mimeType = state.mimeType;
                    // The insert result is kept in a one-element array and then copied to fileUri.
                    Context applicationContext = context.getApplicationContext();
                    Uri[] uriArr = {null};
                    String externalStorageState = Environment.getExternalStorageState();
                    String dateTaken = DateUtils.format(System.currentTimeMillis());
                    ContentValues contentValues = new ContentValues(3);
                    // The display name is derived from fileName. An empty name or a name with no
                    // dot gets a generated "IMG_" name. Otherwise the text from the last dot
                    // onward is removed, so "123_a.jpg" becomes "123_a".
                    if (TextUtils.isEmpty(fileName)) {
                        contentValues.put("_display_name", FileNameUtils.createFileName("IMG_"));
                    } else if (fileName.lastIndexOf(".") == -1) {
                        contentValues.put("_display_name", FileNameUtils.createFileName("IMG_"));
                    } else {
                        contentValues.put("_display_name", fileName.replaceAll(fileName.substring(fileName.lastIndexOf(".")), ""));
                    }
                    // An empty MIME type, or one that starts with "video", is replaced by
                    // "image/jpeg". For example, "video/mp4" is stored as "image/jpeg", while
                    // "image/png" is kept as given.
                    contentValues.put("mime_type", TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? "image/jpeg" : mimeType);
                    if (TimeFormatUtils.isAtLeastQ()) {
                        contentValues.put("datetaken", dateTaken);
                        // Setting a relative path puts the new image under DCIM/Camera in shared
                        // storage.
                        contentValues.put("relative_path", "DCIM/Camera");
                    }
                    // The image goes into the external collection when external storage is mounted
                    // and into the internal collection otherwise.
                    if (externalStorageState.equals("mounted")) {
                        uriArr[0] = applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } else {
                        uriArr[0] = applicationContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
                    }
                    fileUri = uriArr[0];
                    // If the insert returns null, outputPath becomes an empty string and the
                    // camera is not launched.
                    state.outputPath = fileUri != null ? fileUri.toString() : "";
                } else {
                    // This path creates a real file, records its absolute path, and exposes it as
                    // a content URI. The authority, package name plus ".luckProvider", must match
                    // a FileProvider declared by the app, or getUriForFile throws.
                    File file = AppContext.createCameraFile(context, fileName, state.format, 1, state.outputDir);
                    state.outputPath = file.getAbsolutePath();
                    fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
                }
                // The camera writes its output to the URI passed in the "output" extra, which is
                // MediaStore.EXTRA_OUTPUT.
                if (fileUri != null) {
                    intent.putExtra("output", fileUri);
                    presenter.startActivityForResult(intent, 909);
                }
            }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends the stored TelemetryData over the binder in a hand-built parcel. The parcel holds
        // the interface token, then a 0 marker for null or a 1 marker followed by the parcelable's
        // fields. It is sent as transaction code 1 with no reply parcel and flag 1, which is
        // IBinder.FLAG_ONEWAY. The completion source is resolved only after transact returns.
        try {
            TelemetryServiceClient client = (TelemetryServiceClient) obj;
            TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
            TelemetryServiceProxy proxy = (TelemetryServiceProxy) client.getService();
            Parcelable telemetryData = (TelemetryData) this.target;
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(proxy.descriptor);
            if (telemetryData == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                telemetryData.writeToParcel(parcelObtain, 0);
            }
            try {
                proxy.remote.transact(1, parcelObtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcelObtain.recycle();
            }
            completionSource.setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw never runs. It is there only so the
            // compiler sees this branch end, and the original throwable propagates without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onVolume(double d) {
        // Kinds 10 and 13 ignore volume readings. Kind 14 forwards the level to the RtasrSession
        // text listener, and other kinds forward it to the RtasrModelImpl3 complete listener. Both
        // listeners may be null and are checked first.
        switch (kind) {
            case 10:
            case 13:
                break;
            case 14: {
                StreamResultHandler callback = ((RtasrSession) ((androidx.room.v) target).b).textListener;
                if (callback != null) {
                    callback.handleResult(d);
                }
                break;
            }
            default: {
                com.selviro.ai.model.ResultCallback callback2 = ((RtasrModelImpl3) ((androidx.room.v) target).b).completeListener;
                if (callback2 != null) {
                    callback2.onResult(d);
                }
                return;
            }
        }
    }

    /**
     * Meant for instances built with kind 11. The argument i is the direction passed to
     * adjustStreamVolume on stream 3, which is STREAM_MUSIC, with flag 1, which is FLAG_SHOW_UI.
     * When the AudioManager is null the call does nothing.
     */
    public void adjustVolume(int i) {
        AudioManager audioManager = (AudioManager) this.target;
        if (audioManager == null) {
            return;
        }
        audioManager.getStreamVolume(3);
        audioManager.getStreamMaxVolume(3);
        audioManager.adjustStreamVolume(3, i, 1);
    }

    /**
     * Returns the JSON composer's own builder, not a copy, so callers that modify it change the
     * encoder's buffered text. The result is null when the target is not a JsonTextEncoder or when
     * its builder is empty.
     */
    public StringBuilder currentText() {
        TextEncoder encoder = (TextEncoder) this.target;
        if (encoder instanceof JsonTextEncoder) {
            StringBuilder sb = ((JsonTextEncoder) encoder).composer.builder;
            if (sb.length() != 0) {
                return sb;
            }
        }
        return null;
    }

    @Override
    public boolean onNavItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns true only when a HomeNavListener can be resolved from the navigation view and
        // HomeActivity.handleNavigationItemSelected returns false for the item. In every other
        // case it returns false.
        NavigationBarView navigationBarView = (BottomNavigationView) this.target;
        HomeNavListener listener = HomeNavListener.from(navigationBarView);
        return listener != null && !HomeActivity.handleNavigationItemSelected((HomeActivity) listener.host, menuItem);
    }

    @Override
    public void onEnabledChanged(boolean z) {
        // Kind 14 forwards the flag to the RtasrSession status listener. Other kinds use the flag
        // to open or close the model's PCM dump file.
        switch (kind) {
            case 14: {
                StreamResultHandler callback = ((RtasrSession) ((androidx.room.v) target).b).statusListener;
                if (callback != null) {
                    callback.handleResult(z);
                }
                return;
            }
            default: {
                RtasrModelImpl3 model = (RtasrModelImpl3) ((androidx.room.v) target).b;
                if (z) {
                    // A true flag opens a new FileOutputStream on tempPcmPath, which truncates any
                    // earlier dump at that path. If opening fails, the error is only logged.
                    File file = new File(model.tempPcmPath);
                    try {
                        model.pcmOutputStream = new FileOutputStream(file);
                    } catch (IOException e) {
                        LogUtil.logError("RTASRModelImplIfApi", "initPcmOutputStream error " + e.getMessage());
                    }
                } else {
                    model.closePcmOutputStream();
                }
                return;
            }
        }
    }

    @Override
    public void onAudioData2(int i, byte[] bArr) {
        switch (kind) {
            case 10:
                // Frames go to the engine only when three things hold: the shared SDK init manager
                // is not initializing, this manager is initialized, and the buffer is non-empty.
                if (!SdkInitHolder.sdkInitManager.initializing && ((IvwManager) target).initialized && bArr.length != 0) {
                    // Processing needs a non-null engine handle in addition to the checks above.
                    // Audio that arrives while any of these conditions fails is dropped, not
                    // buffered.
                    AiHandle aiHandle = ((IvwManager) target).aiHandle;
                    if (bArr.length != 0 && aiHandle != null) {
                        // Feed the wake-word engine in frames of at most 320 bytes.
                        int remaining = bArr.length;
                        // Example: an 800-byte buffer is sent as three frames of 320 (BEGIN), 320
                        // (CONTINUE) and 160 (END) bytes. A buffer of 320 bytes or less is sent as
                        // a single BEGIN frame, because the index check comes before the remaining
                        // check.
                        int index = 0;
                        while (remaining > 0) {
                            int chunk = 320;
                            if (remaining <= 320) {
                                chunk = remaining;
                            }
                            remaining -= chunk;
                            // The offset index * 320 is correct because every frame before the
                            // last one is a full 320 bytes.
                            int offset = index * 320;
                            byte[] frame = Arrays.copyOfRange(bArr, offset, chunk + offset);
                            AiRequest.Builder builder = AiRequest.builder();
                            builder.payload(((AiAudio.Holder) AiAudio.get("wav").data(frame)
                                    .status(index == 0 ? AiStatus.BEGIN : remaining == 0 ? AiStatus.END : AiStatus.CONTINUE))
                                    .valid());
                            // Each frame is written and then read back through the engine. A
                            // non-zero code from either call is logged and abandons the rest of
                            // this buffer.
                            int write = AiHelper.getInst().write(builder.build(), aiHandle);
                            if (write != 0) {
                                LogUtil.logError("IVWManager", "write失败：" + write);
                                return;
                            }
                            int read = AiHelper.getInst().read("e867a88f2", aiHandle);
                            if (read != 0) {
                                LogUtil.logError("IVWManager", "read失败：" + read);
                                return;
                            }
                            index++;
                        }
                        return;
                    }
                }
                return;
            default:
                // The default branch expects a TtsModelImpl whose pendingRequests field holds an
                // ASR instance. Non-empty buffers are written to it whole, and empty ones are
                // skipped.
                if (bArr.length != 0) {
                    ((ASR) ((TtsModelImpl) target).pendingRequests).write(bArr);
                }
                return;
        }
    }

    @Override
    public void onError(String str) {
        // Ignores kind and expects a SummaryTaskCallback target. The loading dialog is dismissed
        // if it is showing, then the error text is shown in the failure form of the message
        // dialog.
        CardRecordSummaryActivity cardRecordSummaryActivity = ((SummaryTaskCallback) target).activity;
        ProgressDialogFragment progressDialog = cardRecordSummaryActivity.loadingDialog;
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        CardRecordSummaryActivity.showMessageDialog(cardRecordSummaryActivity, false, str);
    }

    @Override
    public void onStatus(int i) {
        CardRecordSummaryActivity cardRecordSummaryActivity = ((SummaryTaskCallback) target).activity;
        // The status value is formatted with TimeFormatUtils.formatDuration and added on a second
        // line under the loading text. The combined text is then posted to the UI thread through
        // MarkmapUpdateRunnable with mode 4.
        String message = cardRecordSummaryActivity.getString(com.selviro.ai.R.string.card_record_summary_loading) + "\n" + cardRecordSummaryActivity.getString(com.selviro.ai.R.string.card_record_summary_progress, TimeFormatUtils.formatDuration(i));
        cardRecordSummaryActivity.runOnUiThread(new MarkmapUpdateRunnable(cardRecordSummaryActivity, message, 4));
    }

    @Override
    public void onMenuChanged(MenuBuilder menuBuilder) {
    }

    @Override
    public void onAuthSuccess() {
        // The listener is told about the authorization before the AuthManager held in firstArg
        // grants the trial quota.
        ArgsHolder holder = (ArgsHolder) ((TaskDispatcher) this.target).target;
        ((AuthListener) holder.secondArg).onAuthorized();
        ((AuthManager) holder.firstArg).grantTrialQuota();
    }

    @Override
    public void onStateChanged(boolean z, boolean z2) {
        // The second flag is always forwarded to the session callback when one is set. A false
        // first flag stops the model, but only while it is started.
        AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) ((androidx.room.v) target).b;
        LiveDataCallback sessionCallback = model.sessionCallback;
        if (sessionCallback != null) {
            sessionCallback.onResult(z2);
        }
        if (!z && model.started) {
            model.stop();
        }
    }

    @Override
    public void onRecordStart() {
    }

    /**
     * The camera permission request is routed through the presenter, which owns the permission
     * result handling.
     */
    @Override
    public void resetMode() {
        ((RecordPresenter) target).requestPermission(PermissionConstants.CAMERA);
    }

    @Override
    public void onAudioData(byte[] bArr, int i) {
        switch (kind) {
            case 12:
                // Kind 12 passes audio on only when the Spark chat model is both connected and
                // started and the byte count is positive. Mute state is read from the bound record
                // service, and is treated as not muted when no service is bound.
                if (((AiChatCallModelImplSpark) ((androidx.room.v) target).b).connected
                        && ((AiChatCallModelImplSpark) ((androidx.room.v) target).b).started && i > 0) {
                    AiChatCallModelImplSpark model = (AiChatCallModelImplSpark) ((androidx.room.v) target).b;
                    AiCallRecordService recordService;
                    boolean muted;
                    if (model.serviceBound && (recordService = model.recordService) != null) {
                        muted = recordService.muted;
                    } else {
                        muted = false;
                    }
                    if (!muted) {
                        // The buffer is handed off to the model's executor together with its
                        // length, using a_2 mode 4.
                        model.executor.execute(new com.jieli.bluetooth.impl.a_2(this, bArr, i, 4));
                    }
                }
                return;
            case 14:
                // Kind 14 writes the whole array straight to the session's ASR while the session
                // is running, with no executor hop.
                if (((RtasrSession) ((androidx.room.v) target).b).running) {
                    ASR asr = ((RtasrSession) ((androidx.room.v) target).b).asr;
                    if (asr != null) {
                        asr.write(bArr);
                    }
                }
                return;
            default:
                if (((RtasrModelImpl3) ((androidx.room.v) target).b).running
                        && !((RtasrModelImpl3) ((androidx.room.v) target).b).stopped) {
                    // The first i bytes are copied because the executor task runs later, so it
                    // must hold its own data. The same bytes are also appended synchronously to
                    // the PCM dump, but only while the executor is alive.
                    byte[] bArrCopy = new byte[i];
                    System.arraycopy(bArr, 0, bArrCopy, 0, i);
                    ExecutorService executorService = ((RtasrModelImpl3) ((androidx.room.v) target).b).executor;
                    if (executorService != null && !executorService.isShutdown()) {
                        ((RtasrModelImpl3) ((androidx.room.v) target).b).executor
                                .execute(new com.jieli.bluetooth.impl.a_2(this, bArrCopy, i, 7));
                        OutputStream outputStream = ((RtasrModelImpl3) ((androidx.room.v) target).b).pcmOutputStream;
                        if (outputStream != null) {
                            try {
                                outputStream.write(bArr, 0, i);
                            } catch (IOException e) {
                                LogUtil.logError("RTASRModelImplIfApi", "writePcmData error " + e.getMessage());
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onCancel() {
        // Kind 0 closes the password-retrieval screen, which is wrapped inside a
        // CallbackDispatcher target. Kinds other than 0 and 27 ignore the cancel.
        switch (kind) {
            case 0:
                ((RetrievePasswordActivity) ((CallbackDispatcher) target).target).finish();
                return;
            // Kind 27: a cancellation token fired, so the TaskCompletionSource's task is canceled.
            case 27:
                ((app.task.TaskCompletionSource) target).task.cancel();
                return;
            default:
                return;
        }
    }

    @Override
    public void onConfirm() {
        // Kind 0 closes the password-retrieval screen, and every other kind finishes a
        // SimulInterpActivity target.
        switch (kind) {
            case 0:
                ((RetrievePasswordActivity) ((CallbackDispatcher) target).target).finish();
                return;
            default:
                ((SimulInterpActivity) target).finish();
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Kind 15 clears the model's running flag whether or not the call was canceled, but
        // reports an error only when it was not canceled. Kind 19 logs and fails the payment flow.
        // Kinds 20 and 22 only log, and other kinds forward to the ActionDispatcher.
        switch (kind) {
            case 15:
                if (call.isCanceled()) {
                    ((IfApiLlmModel) target).running = false;
                } else {
                    ((IfApiLlmModel) target).running = false;
                    com.umeng.analytics.pro.a0_2.v(th, new StringBuilder("Chat request error: "), "LLMModelImplIfApi");
                    ((IfApiLlmModel) target).notifyError(th.getMessage());
                }
                return;
            case 19:
                LogUtil.logError("AuthPayViewModel", "getPayData error" + th);
                ((CallbackDispatcher) target).onFail();
                return;
            case 20:
                com.umeng.analytics.pro.a0_2.v(th, new StringBuilder("fetchUserEligibleForTrial failed: "),
                        "AuthPayViewModel");
                return;
            case 22:
                com.umeng.analytics.pro.a0_2.v(th, new StringBuilder("queryTaskResult onFailure "),
                        "RecordSummaryViewModel");
                return;
            default:
                ((ActionDispatcher) target).onFailure(call, th);
                return;
        }
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // An empty query clears the filter right away. Non-empty text returns false and filters
        // nothing until it is submitted, so typing "ab" changes the list only after submit.
        if (StringUtils2.isEmpty(str)) {
            CountryCodeDialogFragment.filterCountries((CountryCodeDialogFragment) target, "");
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Always consumes the submit and filters the country list with the exact submitted text.
        CountryCodeDialogFragment.filterCountries((CountryCodeDialogFragment) target, str);
        return true;
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        // Stays 0 when the response has no usage block or no total_tokens field.
        int totalTokens = 0;
        switch (kind) {
            case 15:
                // The running flag is cleared first on both paths, so the model is not marked busy
                // after any response.
                if (call.isCanceled()) {
                    ((IfApiLlmModel) this.target).running = false;
                } else {
                    ((IfApiLlmModel) this.target).running = false;
                    // A non-2xx status or a null body falls through to the generic error. For
                    // example, an HTTP 500 reports "Request failed: 500".
                    if (httpResponse.raw().isSuccessful()) {
                        Object body = httpResponse.body();
                        if (body != null) {
                            IfApiLlmModel model = (IfApiLlmModel) this.target;
                            IflyAIChatResponse response = (IflyAIChatResponse) body;
                            try {
                                IflyAIChatResponse.Header header = response.getHeader();
                                // A non-zero header code is reported with the header's own
                                // message, and the payload is not examined.
                                if (header.getCode() != 0) {
                                    model.notifyError(header.getMessage());
                                    return;
                                }
                                IflyAIChatResponse.Payload payload = response.getPayload();
                                if (payload != null && payload.getOutput() != null) {
                                    String text = payload.getOutput().getText();
                                    if (!TextUtils.isEmpty(text)) {
                                        // The output text is Base64-encoded JSON in chat-completion format.
                                        String decoded = new String(Base64.decode(text, 0), StandardCharsets.UTF_8);
                                        // Only the first choice's message.content is used. Output
                                        // that is empty, has no choices, has an empty choices
                                        // array, or whose first message lacks content falls
                                        // through to "No content in response".
                                        JsonObject root = GsonHolder.gson.fromJson(decoded, JsonObject.class);
                                        if (root.has("choices")) {
                                            JsonArray choices = root.getAsJsonArray("choices");
                                            if (choices.size() > 0) {
                                                JsonObject message = choices.get(0).getAsJsonObject()
                                                        .getAsJsonObject("message");
                                                if (message != null && message.has("content")) {
                                                    String content = message.get("content").getAsString();
                                                    if (root.has("usage")) {
                                                        JsonObject usage = root.getAsJsonObject("usage");
                                                        if (usage.has("total_tokens")) {
                                                            totalTokens = usage.get("total_tokens").getAsInt();
                                                        }
                                                    }
                                                    // Content that is present but empty, or a missing
                                                    // result listener, ends the call quietly without an
                                                    // error.
                                                    if (!TextUtils.isEmpty(content)) {
                                                        ResultCallback2 listener = model.resultCallback;
                                                        if (listener != null) {
                                                            listener.onResult(new LLMData(2, content, totalTokens));
                                                            return;
                                                        }
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                model.notifyError("No content in response");
                                return;
                            } catch (Exception e) {
                                // Bad Base64, malformed JSON or a content value that is not a
                                // string is logged and then reported through notifyError with the
                                // exception message.
                                LogUtil.logError("LLMModelImplIfApi", "handleResponse error: " + e.getMessage());
                                model.notifyError(e.getMessage());
                                return;
                            }
                        }
                    }
                    ((IfApiLlmModel) this.target).notifyError("Request failed: " + httpResponse.raw().code());
                }
                return;
            case 19: {
                // Kind 19 handles the pay-order response. An HTTP failure, missing data or missing
                // pay data goes to the dispatcher's onFail. Otherwise a payment request is built
                // from the returned fields and sent through the activity's wxApi.
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                if (!httpResponse.raw().isSuccessful()) {
                    dispatcher.onFail();
                } else {
                    CommonResponse commonResponse = (CommonResponse) httpResponse.body();
                    if (commonResponse != null && commonResponse.getData() != null) {
                        PayDataInfo payDataInfo = (PayDataInfo) commonResponse.getData();
                        LogUtil.logInfo("AuthPayViewModel", "payDataInfo" + payDataInfo);
                        if (payDataInfo.getPayData() == null) {
                            LogUtil.logError("AuthPayViewModel", "getPayData error");
                            dispatcher.onFail();
                        } else {
                            AuthPayActivity activity = (AuthPayActivity) dispatcher.target;
                            // Locking on the activity serializes this block with any other code
                            // that synchronizes on the same activity.
                            synchronized (activity) {
                                String orderId = payDataInfo.getOrderId();
                                PayData payData = payDataInfo.getPayData();
                                // An empty order ID or missing pay data shows a tip dialog and
                                // sends nothing. Otherwise an AuthPayEventListener is registered
                                // under the page tag before the request is sent.
                                if (!StringUtils2.isEmpty(orderId) && payData != null) {
                                    ((ConcurrentHashMap) ChatCacheTypes.cacheType.listenerMap)
                                            .put(activity.pageTag, new AuthPayEventListener(activity, orderId));
                                    PayReq req = new PayReq();
                                    req.appId = payData.getAppId();
                                    req.partnerId = payData.getPartnerId();
                                    req.prepayId = payData.getPrepayId();
                                    req.packageValue = payData.getPackageValue();
                                    req.nonceStr = payData.getNonceStr();
                                    req.timeStamp = payData.getTimeStamp();
                                    req.sign = payData.getSign();
                                    // sendReq returns whether the request was handed off. On
                                    // success a non-cancelable loading dialog is shown if it is
                                    // not already showing.
                                    if (activity.wxApi.sendReq(req)) {
                                        ProgressDialogFragment loadingDialog = activity.loadingDialog;
                                        if (!loadingDialog.isAdded()) {
                                            loadingDialog.setCancelable(false);
                                            loadingDialog.show(activity.getSupportFragmentManager(), activity.pageTag);
                                        }
                                        // Restart the payment timeout.
                                        TaskDispatcher mainDispatcher = MainThreadHolder.dispatcher;
                                        // Removing the task before reposting keeps a single
                                        // pending timeout, now 60000 ms (60 s) from this send. The
                                        // wait flag and the pause time are then recorded.
                                        mainDispatcher.removeTask(activity.payTimeoutTask);
                                        mainDispatcher.postTaskDelayed(activity.payTimeoutTask, 60000L);
                                        activity.awaitingPayReturn = true;
                                        activity.pausedAtMillis = System.currentTimeMillis();
                                    } else {
                                        // If the request is not sent, awaitingPayReturn is cleared and the
                                        // timeout cancelled, but the registered callback stays in
                                        // the map.
                                        activity.awaitingPayReturn = false;
                                        // The pending timeout is removed before the tip dialog is
                                        // shown.
                                        MainThreadHolder.dispatcher.removeTask(activity.payTimeoutTask);
                                        activity.showTipDialog(activity.getString(2131821659), null);
                                    }
                                } else {
                                    activity.showTipDialog(activity.getString(2131821659), null);
                                }
                            }
                        }
                    } else {
                        LogUtil.logError("AuthPayViewModel", "getPayData error");
                        dispatcher.onFail();
                    }
                }
                return;
            }
            case 20:
                // Kind 20 publishes the trial charge info only when the call succeeded and the
                // data includes a charge ID. An unsuccessful HTTP status is dropped without a log
                // entry.
                if (httpResponse.raw().isSuccessful()) {
                    FreeTrialChargeResponse ftResp = (FreeTrialChargeResponse) httpResponse.body();
                    if (ftResp != null && ftResp.getData() != null) {
                        ChargeInfo chargeInfo = ftResp.getData();
                        if (chargeInfo != null && chargeInfo.getChargeId() != null) {
                            LogUtil.logInfo("AuthPayViewModel", "fetchUserEligibleForTrial result: " + chargeInfo);
                            UserViewModel2 viewModel = (UserViewModel2) this.target;
                            // The live data holder is created lazily on the first successful
                            // result and reused afterwards.
                            if (viewModel.trialChargeInfo == null) {
                                viewModel.trialChargeInfo = new androidx.lifecycle.c0_2();
                            }
                            viewModel.trialChargeInfo.i(chargeInfo);
                        } else {
                            LogUtil.logError("AuthPayViewModel", "fetchUserEligibleForTrial error: ChargeInfo is null");
                        }
                    } else {
                        LogUtil.logError("AuthPayViewModel", "fetchUserEligibleForTrial error: response data is null");
                    }
                }
                return;
            case 22: {
                // Kind 22 handles a summary-task poll. The response data is a JSON string that is
                // parsed into SummaryTaskData, and nothing happens unless both the task result and
                // the task info are present.
                RecordSummaryViewModel viewModel = (RecordSummaryViewModel) this.target;
                if (!httpResponse.raw().isSuccessful()) {
                    LogUtil.logError("RecordSummaryViewModel", "queryTaskResult response error");
                } else {
                    IflySummaryResponse resp = (IflySummaryResponse) httpResponse.body();
                    if (resp != null && resp.getData() != null) {
                        String encoded = (String) resp.getData();
                        if (encoded != null && !StringUtils2.isEmpty(encoded)) {
                            LogUtil.logInfo("RecordSummaryViewModel", "queryTaskResult response " + resp);
                            SummaryTaskData taskData = GsonHolder.gson.fromJson(encoded, SummaryTaskData.class);
                            if (taskData != null && taskData.getTaskResult() != null && taskData.getTaskInfo() != null) {
                                // Code 0 with a non-empty summary completes the task. Code 0 with
                                // an empty summary changes nothing and leaves polling running,
                                // code 9 marks the task failed, and any other code is ignored.
                                if (resp.getCode() == 0) {
                                    String summary = taskData.getTaskResult().getTemplateSummary();
                                    if (!StringUtils2.isEmpty(summary)) {
                                        // On success the summary is published, saved as the
                                        // record's note, the task ID is cleared, the status is set
                                        // to SUCCESS, and polling stops.
                                        viewModel.summaryReady = true;
                                        viewModel.getSummaryText().i(summary);
                                        RecordManagerHolder.recordManager.updateNote(viewModel.recordId, summary);
                                        viewModel.clearSummaryTaskId();
                                        viewModel.getSummaryStatus().i(SummaryTaskState.SUCCESS);
                                        viewModel.stopSummaryPolling();
                                    }
                                } else if (9 == resp.getCode()) {
                                    // On code 9 the status is set to FAILED, the task ID is
                                    // cleared, and polling stops.
                                    viewModel.getSummaryStatus().i(SummaryTaskState.FAILED);
                                    viewModel.clearSummaryTaskId();
                                    viewModel.stopSummaryPolling();
                                }
                            }
                        } else {
                            LogUtil.logError("RecordSummaryViewModel", "queryTaskResult data error");
                        }
                    } else {
                        LogUtil.logError("RecordSummaryViewModel", "queryTaskResult iflySummaryResponse error");
                    }
                }
                return;
            }
            default:
                // The default branch handles login. On an HTTP success with errorCode 0 it marks
                // the shared session as logged in, then stores the token and user info.
                LogUtil.logInfo("UserViewModel", "login = " + httpResponse);
                if (httpResponse.raw().isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) httpResponse.body();
                    LogUtil.logInfo("UserViewModel", "login data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        UserConfig session = UserSessionHolder.session;
                        session.loggedIn = true;
                        String token = loginResponse.getData().getToken();
                        // A null token leaves both the in-memory token and the stored "user_token"
                        // value as they were.
                        if (token != null) {
                            session.token = token;
                            UserConfig.getStore().putString("user_token", token);
                        }
                        session.setUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                ((ActionDispatcher) this.target).onResponse(call, httpResponse);
                // The ActionDispatcher receives every login response, successful or not, and for a
                // successful login the session has already been updated by then.
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        // Kind 18 publishes the ASR data to the chat view model. Every other kind treats obj as
        // the Long ID of a saved simultaneous-interpretation record and clears its cache.
        switch (kind) {
            case 18: {
                ASRData asrData = (ASRData) obj;
                ((AIChatViewModel) target).statusLiveData.i(asrData);
                return;
            }
            default: {
                LogUtil.logDebug("SimulInterpViewModel", "数据已保存 id = " + (Long) obj);
                SimulInterpViewModel simulInterpViewModel = (SimulInterpViewModel) target;
                // Clearing happens both in memory and in the store. The cached list is reset to an
                // empty string, nextIndex goes back to 1, the recorded time goes to 0, and empty
                // values are emitted to observers.
                UserConfig.getStore().putString("simul_interp_cache", "");
                simulInterpViewModel.itemList.clear();
                simulInterpViewModel.nextIndex = 1;
                simulInterpViewModel.getItemsLiveData().i(new ArrayList<>());
                simulInterpViewModel.recordTime = 0L;
                UserConfig.getStore().putString("si_record_time", String.valueOf(0L));
                simulInterpViewModel.getRecordTimeLiveData().i(0L);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        // Ignores kind. It shows the loading dialog as non-cancelable unless it is already added,
        // then posts the loading text through MarkmapUpdateRunnable with mode 4.
        CardRecordSummaryActivity cardRecordSummaryActivity = ((SummaryTaskCallback) target).activity;
        ProgressDialogFragment progressDialog = cardRecordSummaryActivity.loadingDialog;
        if (!progressDialog.isAdded()) {
            progressDialog.setCancelable(false);
            progressDialog.show(cardRecordSummaryActivity.getSupportFragmentManager(), "CardRecordSummaryActivity");
        }
        String string = cardRecordSummaryActivity.getString(com.selviro.ai.R.string.card_record_summary_loading);
        cardRecordSummaryActivity.runOnUiThread(new MarkmapUpdateRunnable(cardRecordSummaryActivity, string, 4));
    }

    @Override
    public void onRecordStop() {
    }

    public void playChatItem(ChatListItem item) {
        // The item is wrapped in FutureRunnable mode 11 with this dispatcher and a false flag. The
        // dispatcher's target is cast to a Handler for the immediate post.
        FutureRunnable task = new FutureRunnable(11, this, item, false);
        TtsManager ttsManager = TtsManagerHolder.ttsManager;
        // If something is already playing, stop it and start the item shortly afterwards.
        if (ttsManager.speaking) {
            ttsManager.stop(null);
            // The 100 ms delay gives the stop call time to take effect before the new item starts.
            MainThreadHolder.dispatcher.postTaskDelayed(task, 100L);
            return;
        }
        ((Handler) MainThreadHolder.dispatcher.target).post(task);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast is unchecked and any throwable, checked or
        // not, leaves the method with its original type. The RuntimeException return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
