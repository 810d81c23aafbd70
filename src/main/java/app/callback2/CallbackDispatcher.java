/*
 * One object serves as a dialog, Retrofit, compression, insets, upload and request callback. The
 * integer kind, fixed at construction, picks which branch each callback method runs. The untyped
 * fields firstArg and secondArg carry the context for that branch and are cast to whatever types
 * the chosen kind expects. A dispatcher must therefore be built with the kind and argument order
 * that match the callback it will receive, or the cast throws ClassCastException when the callback
 * arrives. Dialog confirmations start permission requests, activation or record processing.
 * Network replies update the license, summary and mind-map tasks, or profile fields, and then
 * report through the listener held in firstArg.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.room.w_2;

import app.aiapi.LicenseApiHolder;
import app.binding.CountryCodeBinding;
import app.callback.EmailCallback;
import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.compress.CompressListener;
import app.dispatch2.ActionDispatcher;
import app.format.BuilderAppender;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.image.CompressResultCallback;
import app.insets.InsetsListener;
import app.insets.WindowInsetsWrapper;
import app.chat.AiMessageBinding;
import app.picture.AppContext;
import app.picture.LoginUtils;
import app.picture.PermissionRequests;
import app.picture.StringValidator;
import constants.RecordModeConstants;
import config.AnalyticsConfig;
import app.text.StringConcat;
import app.translate.CountingTypeMapper;

import com.google.android.material.internal.l_2;
import com.google.android.material.internal.m_2;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah_2;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.data.CallTransInfoListItem;
import com.selviro.ai.data.response.ChinaMobileCommonResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.LicenseResponse;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.DeviceInfoCacheFunction;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.UserInfoActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.viewmodel.AudioRecordCallback;
import com.selviro.ai.viewmodel.AudioRecordViewModel;
import com.selviro.ai.viewmodel.CallTransInfoListCallback;
import com.selviro.ai.viewmodel.CallTransInfoListViewModel;
import com.selviro.ai.viewmodel.RecordDetailViewModel;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;
import com.selviro.ai.viewmodel.RequestCallback;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.TaskState;
import com.selviro.ai.viewmodel.TaskState3;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Multi-purpose callback; {@link #kind} selects which handler runs.
 */
public final class CallbackDispatcher implements DialogCallback, CompressListener, RequestCallback, InsetsListener, ah_2, Callback {
    /**
     * Kind 0 matches no case label in any switch below, so a dispatcher of this kind runs the
     * default branch of onConfirm, onFailure and onResponse, and does nothing in onCancel.
     */
    public static final int DEFAULT_KIND = 0;

    /**
     * Fixed for the object's lifetime. Every callback switches on it, and a kind with no case
     * label of its own falls through to that method's default branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a nested dispatcher, an activation code, an Intent, a list
     * item, a listener, a callback or a file path. It is public and not final, so it can be
     * reassigned after construction.
     */
    public Object firstArg;
    /**
     * Usually the activity, view model or manager that the branch acts on. For kinds 27 to 29 it
     * is the new phone, email or nickname stored on success, and for kind 18 it is the consumer
     * that receives the result.
     */
    public Object secondArg;

    /**
     * The order is reversed here: object becomes secondArg and param2 becomes firstArg, the
     * opposite of the four-argument constructor. Callers of this overload pass the context object
     * first and the listener or value last.
     */
    public CallbackDispatcher(Object object, int kind, Object param2) {
        this.kind = kind;
        secondArg = object;
        firstArg = param2;
    }

    /**
     * Stores the arguments in their given order: object into firstArg and param2 into secondArg.
     * onSuccess(Object) uses this form for kind 29, putting the nickname callback first and the
     * nickname second, which is what the default branches of onResponse and onFailure cast them
     * to.
     */
    public CallbackDispatcher(int kind, Object object, Object param2, boolean flag) {
        this.kind = kind;
        firstArg = object;
        secondArg = param2;
    }

    /**
     * Only kind 20 sets up state here. Every other kind leaves both fields null, and any branch
     * that dereferences them will throw NullPointerException until they are assigned.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                // The path is built from the app cache directory, the platform separator and a
                // fixed file name, giving for example <cacheDir>/temp_card_record_audio.pcm.
                this.firstArg = StringConcat.concat(new StringBuilder().append(AppContext.context.getCacheDir()), File.separator,
                        "temp_card_record_audio.pcm");
                // A single-thread executor runs queued tasks one at a time, in submission order.
                this.secondArg = Executors.newSingleThreadExecutor();
                new LinkedHashMap<>();
                new LinkedHashMap<>();
                return;
            default:
                return;
        }
    }

    /**
     * Kind is forced to 13. The first string goes to firstArg and the array to secondArg.
     */
    public CallbackDispatcher(String first, String ignored, String[] second) {
        this.kind = 13;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Dialog cancel hook, and only kind 1 reacts to it. For kind 1, firstArg is another
     * dispatcher, and its scheduleFirstTask posts the image task using that dispatcher's own
     * firstArg rather than this one's.
     */
    @Override
    public void onCancel(){
        switch (kind){
            case 1:
                ((CallbackDispatcher) firstArg).scheduleFirstTask();
                break;
        }
    }

    /**
     * Dialog confirm hook. Kinds 1, 3, 6, 10 and the default branch show a permission notice and
     * then start a permission request tied to a SettingsClickListener that carries its own kind.
     * Kinds 2 and 7 run activation, and kinds 4 and 5 hand a record id to RecordManager. Any kind
     * without a label, including 0, 8 and 9, takes the default branch and needs a
     * WebMsUsagePayActivity in secondArg.
     */
    @Override
    public void onConfirm(){
        switch (kind){
            case 1: {
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) secondArg;
                AIImageUnderstandingActivity.showAlertDialog(activity, activity.getString(R.string.aut_photo_needed));
                // Kind 1 keeps a nested dispatcher in firstArg and hands it to the listener with
                // kind 11, so that dispatcher stays reachable after the permission step.
                w_2 request = PermissionRequests.with(activity).t("android.permission.POST_NOTIFICATIONS");
                CallbackDispatcher dispatcher = (CallbackDispatcher) firstArg;
                request.e(new SettingsClickListener(this,11,dispatcher));
                break;
            }
            case 2: {
                AIImageUnderstandingActivity aiImageUnderstandingActivity = (AIImageUnderstandingActivity) secondArg;
                byte[] cachedBytes = AIImageUnderstandingActivity.cachedImageBytes;
                String tag = aiImageUnderstandingActivity.tag;
                try {
                    FragmentManager supportFragmentManager = aiImageUnderstandingActivity.getSupportFragmentManager();
                    // DialogFragment.show commits a fragment transaction, which throws
                    // IllegalStateException once the activity has saved its state. Catching it
                    // only skips the loading dialog; the activation below still runs.
                    aiImageUnderstandingActivity.loadingDialog.show(supportFragmentManager, tag);
                } catch (IllegalStateException e) {
                    LogUtil.logError(tag, "showLoadingDialog error");
                }
                String code = (String) firstArg;
                // The code comes from firstArg. ActionDispatcher kind 14 receives this dispatcher,
                // so the activation result can reach the activity held in secondArg.
                AuthManagerHolder.instance.activateByCode(code, new ActionDispatcher(14, this));
                break;
            }
            case 3: {
                AIImageUnderstandingActivity activity3 = (AIImageUnderstandingActivity) secondArg;
                AIImageUnderstandingActivity.showAlertDialog(activity3, activity3.getString(R.string.aut_camera_needed));
                w_2 request3 = PermissionRequests.with(activity3).t("android.permission.CAMERA");
                Intent intent = (Intent) firstArg;
                // The Intent stored in firstArg is passed on to the listener with kind 12.
                request3.e(new SettingsClickListener(this,12,intent));
                break;
            }
            case 4: {
                CallTransInfoListViewModel viewModel = ((CallTransInfoListActivity) secondArg).viewModel;
                long recordId = ((CallTransInfoListItem) firstArg).getId();
                ExecutorService executor = RecordManager.executor;
                // The callback is built on the activity's view model with mode 1, so the
                // processing result is delivered there and not to this dispatcher.
                RecordManagerHolder.instance.processCallTransRecord(recordId, new CallTransInfoListCallback(viewModel, 1));
                break;
            }
            case 5: {
                AudioRecordViewModel audioRecordViewModel = ((RecordListActivity) secondArg).viewModel;
                long audioRecordId = ((AudioRecordListItem) firstArg).getId();
                ExecutorService audioExecutor = RecordManager.executor;
                // Same pattern as kind 4, but for audio records: the id comes from the list item
                // in firstArg, and the activity's view model gets a callback with mode 2.
                RecordManagerHolder.instance.processAudioRecord(audioRecordId, new AudioRecordCallback(audioRecordViewModel, 2));
                break;
            }
            case 6: {
                SettingsActivity settingsActivity = (SettingsActivity) secondArg;
                String str = settingsActivity.getString(R.string.aut_camera_needed);
                LoadingDialog loadingDialog = settingsActivity.pickerDialog;
                // isAdded keeps the same dialog fragment from being added twice, which
                // FragmentManager rejects with IllegalStateException. When the dialog is already
                // showing, its title and message are left unchanged and only the permission
                // request goes ahead.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.title = settingsActivity.getString(R.string.app_title);
                    loadingDialog.message = str;
                    loadingDialog.show(settingsActivity.getSupportFragmentManager(), settingsActivity.tag);
                }
                w_2 request2 = PermissionRequests.with(settingsActivity).t("android.permission.CAMERA");
                request2.e(new SettingsClickListener(this,13,(Intent) firstArg));
                break;
            }
            case 7: {
                // Kind 7 expects the scanned or entered text in firstArg and the SettingsActivity
                // in secondArg. The dialog is closed before either activation path begins.
                String result = (String) firstArg;
                SettingsActivity settingsActivity2 = (SettingsActivity) secondArg;
                int i = SettingsActivity.DEFAULT_VALUE;
                settingsActivity2.closeDialog();
                // displayMode 1 parses the text with parseQrCode to get the switch-license
                // parameters. Any other mode sends the raw text to activateByCode.
                if (settingsActivity2.displayMode == 1) {
                    AuthManager authManager = AuthManagerHolder.instance;
                    ActionSheetListener callback = new ActionSheetListener(0, this);
                    CountryCodeBinding parseResult = AuthManager.parseQrCode(result, callback);
                    // A null parse result ends the branch here: no request is sent and this method
                    // makes no call to onFail.
                    if (parseResult != null) {
                        String str2 = (String) parseResult.second;
                        String str3 = (String) parseResult.third;
                        // The pid is the third element of the parsed array, so the array must hold
                        // at least three entries or this line throws
                        // ArrayIndexOutOfBoundsException.
                        String pid = ((String[]) parseResult.first)[2];
                        // All four values, including the manager's device id, must be non-empty
                        // before the request is sent. Otherwise the else branch reports code 1
                        // with debug info built from them.
                        if (!StringValidator.isEmpty(str2) && !StringValidator.isEmpty(str3) && !StringValidator.isEmpty(pid) && !StringValidator.isEmpty(authManager.deviceId)){
                            AppConfig config = AppConfigHolder.appConfig;
                            String token = config.token;
                            String deviceId = config.deviceId;
                            String keyStr = config.accessKey;
                            String adaptedDevId = LoginUtils.adaptDeviceId(authManager.deviceId);
                            String inputDeviceId = authManager.deviceId;
                            // The debug line joins str2, str3, pid, the manager's device id,
                            // token, the config device id, the access key and the adapted id,
                            // separated by single spaces. For example, values a through h give
                            // "switchLicense a b c d e f g h".
                            StringBuilder builder = CountingTypeMapper.builderOf("switchLicense ", str2, " ", str3, " ");
                            BuilderAppender.appendAll(builder, pid, " ", inputDeviceId, " ");
                            BuilderAppender.appendAll(builder, token, " ", deviceId, " ");
                            builder.append(keyStr);
                            builder.append(" ");
                            builder.append(adaptedDevId);
                            String logMessage = builder.toString();
                            String logTag = "AuthManager";
                            LogUtil.logDebug(logTag, logMessage);
                            // The request takes pid first and then str2 and str3, a different
                            // order from the log line. The reply goes to AiMessageBinding mode 2,
                            // which receives the manager, the same callback and the three parsed
                            // values.
                            LicenseApiHolder.getLicenseApi().switchLicense(pid, str2, str3, authManager.deviceId, token, deviceId, keyStr, adaptedDevId).enqueue(new AiMessageBinding(authManager, callback, str2, str3, pid, 2));
                        } else {
                            // The message is a fixed prefix, a newline, and the debug info for the
                            // four checked values.
                            callback.onFail(1, "激活参数存在空值\n" + AuthManager.buildDebugInfo(str2, str3, authManager.deviceId, pid));
                        }
                    }
                } else {
                    AuthManagerHolder.instance.activateByCode(result, new ActionSheetListener(0, this));
                }
                break;
            }
            case 10: {
                // Kind 10 follows the same flow as kind 6, but for WebActivity: it shows
                // tipDialog, requests storage permission, and passes the String from firstArg to
                // the listener with kind 15.
                WebActivity webActivity = (WebActivity) secondArg;
                String string4 = webActivity.getString(R.string.upload);
                LoadingDialog loadingDialog2 = webActivity.tipDialog;
                if (!loadingDialog2.isAdded()) {
                    loadingDialog2.title = webActivity.getString(R.string.app_title);
                    loadingDialog2.message = string4;
                    loadingDialog2.show(webActivity.getSupportFragmentManager(), webActivity.tag);
                }
                w_2 request4 = PermissionRequests.with(webActivity).t("android.permission.WRITE_EXTERNAL_STORAGE");
                request4.e(new SettingsClickListener(this,15,(String) firstArg));
                break;
            }
            default: {
                // The default branch repeats kind 10 for WebMsUsagePayActivity, using listener
                // kind 16.
                WebMsUsagePayActivity webMsUsagePayActivity = (WebMsUsagePayActivity) secondArg;
                String string3 = webMsUsagePayActivity.getString(R.string.upload);
                LoadingDialog loadingDialog2 = webMsUsagePayActivity.tipDialog;
                if (!loadingDialog2.isAdded()) {
                    loadingDialog2.title = webMsUsagePayActivity.getString(R.string.app_title);
                    loadingDialog2.message = string3;
                    loadingDialog2.show(webMsUsagePayActivity.getSupportFragmentManager(), webMsUsagePayActivity.tag);
                }
                w_2 request3 = PermissionRequests.with(webMsUsagePayActivity).t("android.permission.WRITE_EXTERNAL_STORAGE");
                request3.e(new SettingsClickListener(this,16,(String) firstArg));
            }
        }
    }

    /**
     * Posts the image-understanding task in mode 0 through the shared scheduler after a 100 ms
     * delay. firstArg must hold the dialog listener that the task receives. onCancel kind 1 calls
     * this on the nested dispatcher.
     */
    public void scheduleFirstTask() {
        CallbackAdapter scheduler = DefaultListenerHolder.defaultClickListener;
        AIImageUnderstandingDialogListener resultCallback = (AIImageUnderstandingDialogListener) firstArg;
        ImageUnderstandingRunnable task = new ImageUnderstandingRunnable(this, resultCallback, 0);
        long delay = 100L;
        scheduler.postDelayedTask(task, delay);
    }

    /**
     * Same as scheduleFirstTask, except the runnable is built with mode 1. Both use the 100 ms
     * delay and the listener in firstArg.
     */
    public void scheduleSecondTask() {
        CallbackAdapter scheduler = DefaultListenerHolder.defaultClickListener;
        AIImageUnderstandingDialogListener resultCallback = (AIImageUnderstandingDialogListener) firstArg;
        ImageUnderstandingRunnable imageUnderstandingRunnable = new ImageUnderstandingRunnable(this, resultCallback, 1);
        long delay = 100L;
        scheduler.postDelayedTask(imageUnderstandingRunnable, delay);
    }

    /**
     * Retrofit calls this when no HTTP response was obtained or processing the call threw, for
     * example on a network error. Every kind logs and reports failure to its listener, and the
     * summary kinds also pass FAILED to the matching status holder.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 16:
                LogUtil.logInfo("AuthManager", "Auth onFailure result " + t.getMessage());
                ((AuthCallback) firstArg).onFail(1, "请求异常 " + t.getMessage());
                break;
            // Kind 18 gives the consumer a null result together with the throwable, the same shape
            // onResponse uses for its own errors.
            case 18:
                ((ResultConsumer) secondArg).accept(null,t);
                break;
            // Kinds 21 to 26 pair a view model in secondArg with a listener in firstArg. Kinds 21
            // to 24 use TaskState and kinds 25 and 26 use TaskState3, so each enum must match its
            // view model's holder.
            case 21:
                a0_2.v(t, new StringBuilder("textSummary onFailure "), "CallTransSummaryViewModel");
                ((RecordDetailViewModel) secondArg).getSummaryStatus().i(TaskState.FAILED);
                ((CallTransSummaryDialogListener) firstArg).showMessage("textSummary onFailure");
                break;
            case 22:
                a0_2.v(t, new StringBuilder("mindMapSummaryIfly onFailure "), "CallTransSummaryViewModel");
                ((RecordDetailViewModel) secondArg).getMindMapStatus().i(TaskState.FAILED);
                ((CallTransSummaryCallback) firstArg).showSummary("mindMapSummaryIfly onFailure");
                break;
            case 23:
                a0_2.v(t, new StringBuilder("textSummary onFailure "), "CardRecordSummaryViewModel");
                ((ResultViewModel) secondArg).getStatusLiveData().i(TaskState.FAILED);
                ((CardRecordSummaryDialogListener) firstArg).saveTitle("textSummary onFailure");
                break;
            case 24:
                a0_2.v(t, new StringBuilder("mindMapSummary onFailure "), "CardRecordSummaryViewModel");
                ((ResultViewModel) secondArg).getTaskStateLiveData().i(TaskState.FAILED);
                ((SummaryTemplateListener) firstArg).showSummary("mindMapSummary onFailure");
                break;
            case 25:
                a0_2.v(t, new StringBuilder("textSummary onFailure "), "RecordSummaryViewModel");
                ((RecordSummaryViewModel) secondArg).getSummaryStatus().i(TaskState3.FAILED);
                ((RecordSummaryDialogCallback) firstArg).showMessage("textSummary onFailure");
                break;
            // Kind 26 also clears mindMapRequesting, as onResponse does first thing, so the flag
            // is false after any outcome.
            case 26:
                a0_2.v(t, new StringBuilder("mindMapSummary onFailure "), "RecordSummaryViewModel");
                ((RecordSummaryViewModel) secondArg).mindMapRequesting = false;
                ((RecordSummaryViewModel) secondArg).getMindMapStatus().i(TaskState3.FAILED);
                ((RecordSummaryDialogListener) firstArg).showMessage("mindMapSummary onFailure");
                break;
            case 27:
                LogUtil.logInfo("UserViewModel", "editPhone " + t);
                ((RequestCallback) firstArg).onFail();
                break;
            // Kinds 27, 28 and the default branch (kind 29) are the profile edits. On failure each
            // only logs and calls its listener's onFail.
            case 28:
                LogUtil.logInfo("UserViewModel", "editEmail " + t);
                ((EmailCallback) firstArg).onFail();
                break;
            default:
                LogUtil.logInfo("UserViewModel", "editNickname " + t);
                ((CallbackDispatcher4) firstArg).onFail();
        }
    }
    /**
     * Retrofit calls this for every HTTP reply, error statuses included, so each branch checks
     * isSuccessful or a null body itself before reading data. Kind 16 handles license activation,
     * 18 a data lookup through a function, 21 to 26 summary and mind-map task starts, and 27
     * onward the profile edits.
     */
    @Override
    public void onResponse(Call call, Response httpresponse) {
        switch (kind) {
            case 16: {
                AuthManager authManager = (AuthManager) this.secondArg;
                AuthCallback authCallback = (AuthCallback) this.firstArg;
                // A non-2xx status fails with code 1 and leaves the stored license untouched.
                if (!httpresponse.raw().isSuccessful()) {
                    authCallback.onFail(1, "请求失败");
                } else {
                    LicenseResponse licenseResponse = (LicenseResponse) httpresponse.body();
                    if (licenseResponse == null) {
                        authCallback.onFail(1, "响应体为空");
                    } else {
                        LogUtil.logInfo("AuthManager", "Auth result " + licenseResponse);
                        int errorCode = licenseResponse.getErrorCode();
                        String data = licenseResponse.getData();
                        // A nonzero error code or empty data counts as a rejection. The stored
                        // license for this device is overwritten with empty data, zeros and
                        // platform 1, and then the listener receives the server's error code with
                        // debug info.
                        if (errorCode != 0 || StringValidator.isEmpty(data)) {
                            String deviceId = authManager.deviceId;
                            String keyTypeCn0 = RecordModeConstants.KEY_TYPE_CN;
                            AuthManager.saveLicense(authManager, deviceId, "", 0, 0, 0L, 1, 0);
                            authCallback.onFail(errorCode, AuthManager.buildDebugInfo(authManager.bid, authManager.pid, authManager.deviceId, data));
                        } else {
                            String licenseType = licenseResponse.getLicenseType();
                            String isTranslation = licenseResponse.getIsTranslation();
                            String aiPlatform = licenseResponse.getLicenseAiPlatform();
                            String expiresAt = licenseResponse.getLicenseExpiresAt();
                            // Missing fields get defaults before parsing: type, translation flag
                            // and expiry default to 0, and the AI platform defaults to 1. For
                            // example, a reply with type "2" and every other field empty saves
                            // type 2, translation 0, platform 1 and expiry 0.
                            if (StringValidator.isEmpty(licenseType)) {
                                String keyTypeCn = RecordModeConstants.KEY_TYPE_CN;
                                licenseType = String.valueOf(0);
                            }
                            // Integer.parseInt throws NumberFormatException for non-numeric text
                            // or for values outside int range. Nothing here catches it, so it
                            // propagates out of this callback.
                            int licenseTypeInt = Integer.parseInt(licenseType);
                            if (StringValidator.isEmpty(isTranslation)) {
                                String keyTypeCn2 = RecordModeConstants.KEY_TYPE_CN;
                                isTranslation = String.valueOf(0);
                            }
                            int isTranslationInt = Integer.parseInt(isTranslation);
                            if (StringValidator.isEmpty(aiPlatform)) {
                                aiPlatform = String.valueOf(1);
                            }
                            int aiPlatformInt = Integer.parseInt(aiPlatform);
                            if (StringValidator.isEmpty(expiresAt)) {
                                expiresAt = String.valueOf(0);
                            }
                            int expiresAtInt = Integer.parseInt(expiresAt);
                            // The save time is stored in whole seconds: a clock of 1234567890123
                            // ms is stored as 1234567890. The save happens before feature flags
                            // are refreshed and before the manager and listener are notified.
                            AuthManager.saveLicense(authManager, authManager.deviceId, data, licenseTypeInt, isTranslationInt, System.currentTimeMillis() / 1000, aiPlatformInt, expiresAtInt);
                            AppConfigHolder.appConfig.refreshFeatureFlags();
                            authManager.onLicenseUpdated(licenseTypeInt, authManager.deviceId, data);
                            authCallback.onAuthSuccess();
                        }
                    }
                }
                break;
            }
            // Exactly one of result or exception reaches the consumer. Only a successful HTTP
            // reply with a body and a business success yields the function's output; every other
            // path yields an IOException or the caught exception.
            case 18: {
                Object result = null;
                Exception exception = null;
                try {
                    if (httpresponse.raw().isSuccessful() && httpresponse.body() != null) {
                        ChinaMobileCommonResponse mobileResponse = (ChinaMobileCommonResponse) httpresponse.body();
                        if (mobileResponse.isSuccess()) {
                            DeviceInfoCacheFunction function = (DeviceInfoCacheFunction) this.firstArg;
                            result = function.apply(mobileResponse.getData());
                        } else {
                            String errorMsg = mobileResponse.getMessage();
                            exception = new IOException("Business error: " + errorMsg);
                        }
                    } else {
                        // raw().code() is the HTTP status, so a 500 reply produces "HTTP error:
                        // 500".
                        exception = new IOException("HTTP error: " + httpresponse.raw().code());
                    }
                } catch (Exception e) {
                    exception = e;
                }
                ResultConsumer consumer = (ResultConsumer) this.secondArg;
                if (result != null) {
                    consumer.accept(result, null);
                } else {
                    // A null result with no recorded error means the function returned null. It is
                    // reported as an IOException rather than passed on as a null success.
                    if (exception == null) {
                        exception = new IOException("Data is null");
                    }
                    consumer.accept(null, exception);
                }
                break;
            }
            // Starts a text summary for a call transcript. Errors pass FAILED and a message to the
            // listener.
            case 21: {
                CallTransSummaryDialogListener callTransSummaryListener = (CallTransSummaryDialogListener) this.firstArg;
                RecordDetailViewModel recordDetailViewModel = (RecordDetailViewModel) this.secondArg;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("CallTransSummaryViewModel", "textSummary response error");
                    recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
                    callTransSummaryListener.showMessage("textSummary response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        LogUtil.logError("CallTransSummaryViewModel", "textSummary commonResponse error");
                        // 20003 is the only code given its own localized text. Every other
                        // empty-data reply shows the generic error.
                        if (iflySummaryResponse != null && 20003 == iflySummaryResponse.getCode()) {
                            recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
                            callTransSummaryListener.showMessage(AppContext.context.getString(R.string.txt_summary_access));
                        } else {
                            recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
                            callTransSummaryListener.showMessage("textSummary commonResponse error");
                        }
                    } else {
                        LogUtil.logInfo("CallTransSummaryViewModel", "textSummary response " + iflySummaryResponse);
                        // The data is cast to String, so a payload of any other type throws
                        // ClassCastException here.
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("CallTransSummaryViewModel", "textSummary taskId error");
                            recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
                            callTransSummaryListener.showMessage("textSummary taskId error");
                        } else {
                            // The task id is stored in the view model and in AnalyticsConfig under
                            // summary_task_id_ plus the record id, so record 42 gives
                            // summary_task_id_42. Both happen before the status moves to
                            // PROCESSING and polling starts.
                            recordDetailViewModel.summaryTaskId = iflyTaskId;
                            AnalyticsConfig.getInstance().put("summary_task_id_" + recordDetailViewModel.recordId, iflyTaskId);
                            recordDetailViewModel.getSummaryStatus().i(TaskState.PROCESSING);
                            callTransSummaryListener.activity.summaryPanel.onSummaryTaskStarted();
                            recordDetailViewModel.startSummaryPolling();
                        }
                    }
                }
                break;
            }
            // Kind 22 is the mind-map twin of kind 21: the checks are the same, but the id is
            // stored as mindMapTaskId under mind_map_task_id_ and mind-map polling starts.
            case 22: {
                CallTransSummaryCallback callTransSummaryCallback = (CallTransSummaryCallback) this.firstArg;
                RecordDetailViewModel recordDetailViewModel = (RecordDetailViewModel) this.secondArg;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("CallTransSummaryViewModel", "mindMapSummaryIfly response error");
                    recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                    callTransSummaryCallback.showSummary("mindMapSummaryIfly response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        LogUtil.logError("CallTransSummaryViewModel", "mindMapSummaryIfly commonResponse error");
                        if (iflySummaryResponse != null && 20003 == iflySummaryResponse.getCode()) {
                            recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                            callTransSummaryCallback.showSummary(AppContext.context.getString(R.string.txt_summary_access));
                        } else {
                            recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                            callTransSummaryCallback.showSummary("mindMapSummaryIfly commonResponse error");
                        }
                    } else {
                        LogUtil.logInfo("CallTransSummaryViewModel", "mindMapSummaryIfly response " + iflySummaryResponse);
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("CallTransSummaryViewModel", "mindMapSummaryIfly taskId error");
                            recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                            callTransSummaryCallback.showSummary("mindMapSummaryIfly taskId error");
                        } else {
                            recordDetailViewModel.mindMapTaskId = iflyTaskId;
                            AnalyticsConfig.getInstance().put("mind_map_task_id_" + recordDetailViewModel.recordId, iflyTaskId);
                            recordDetailViewModel.getMindMapStatus().i(TaskState.PROCESSING);
                            callTransSummaryCallback.activity.summaryPanel.onMindMapTaskStarted();
                            recordDetailViewModel.startMindMapPolling();
                        }
                    }
                }
                break;
            }
            // Kind 23 follows kind 21 for a ResultViewModel. The listener's saveTitle receives the
            // messages, and the storage key uses the view model's startTime in place of a record
            // id.
            case 23: {
                CardRecordSummaryDialogListener cardRecordSummaryListener = (CardRecordSummaryDialogListener) this.firstArg;
                ResultViewModel resultViewModel = (ResultViewModel) this.secondArg;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("CardRecordSummaryViewModel", "textSummary response error");
                    resultViewModel.getStatusLiveData().i(TaskState.FAILED);
                    cardRecordSummaryListener.saveTitle("textSummary response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        LogUtil.logError("CardRecordSummaryViewModel", "textSummary commonResponse error");
                        if (iflySummaryResponse != null && 20003 == iflySummaryResponse.getCode()) {
                            resultViewModel.getStatusLiveData().i(TaskState.FAILED);
                            cardRecordSummaryListener.saveTitle(AppContext.context.getString(R.string.txt_summary_access));
                        } else {
                            resultViewModel.getStatusLiveData().i(TaskState.FAILED);
                            cardRecordSummaryListener.saveTitle("textSummary commonResponse error");
                        }
                    } else {
                        LogUtil.logInfo("CardRecordSummaryViewModel", "textSummary response " + iflySummaryResponse);
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("CardRecordSummaryViewModel", "textSummary taskId error");
                            resultViewModel.getStatusLiveData().i(TaskState.FAILED);
                            cardRecordSummaryListener.saveTitle("textSummary taskId error");
                        } else {
                            resultViewModel.summaryTaskId = iflyTaskId;
                            // For example, a startTime of 1000 gives the key summary_task_id_1000.
                            AnalyticsConfig.getInstance().put("summary_task_id_" + resultViewModel.startTime, iflyTaskId);
                            resultViewModel.getStatusLiveData().i(TaskState.PROCESSING);
                            cardRecordSummaryListener.activity.summaryPanel.onSummaryTaskStarted();
                            resultViewModel.startSummaryPolling();
                        }
                    }
                }
                break;
            }
            // Kind 24 is the mind-map counterpart of kind 23. Its error paths only show a message
            // and leave the task state holder unchanged; only a valid task id moves it to
            // PROCESSING.
            case 24: {
                ResultViewModel resultViewModel = (ResultViewModel) this.secondArg;
                SummaryTemplateListener summaryTemplateListener = (SummaryTemplateListener) this.firstArg;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("CardRecordSummaryViewModel", "mindMapSummary response error");
                    summaryTemplateListener.showSummary("mindMapSummary response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        // The test is the reverse of kinds 21 to 23: the first branch covers a
                        // null body or any code other than 20003, and the second covers the 20003
                        // access case.
                        if (iflySummaryResponse == null || 20003 != iflySummaryResponse.getCode()) {
                            LogUtil.logError("CardRecordSummaryViewModel", "mindMapSummary commonResponse error");
                            summaryTemplateListener.showSummary("mindMapSummary commonResponse error");
                        } else {
                            LogUtil.logError("CardRecordSummaryViewModel", "mindMapSummary commonResponse error");
                            summaryTemplateListener.showSummary(AppContext.context.getString(R.string.txt_summary_access));
                        }
                    } else {
                        LogUtil.logInfo("CardRecordSummaryViewModel", "mindMapSummary response " + iflySummaryResponse);
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("CardRecordSummaryViewModel", "mindMapSummary taskId error");
                            summaryTemplateListener.showSummary("mindMapSummary taskId error");
                        } else {
                            resultViewModel.mindMapTaskId = iflyTaskId;
                            AnalyticsConfig.getInstance().put("mind_map_task_id_" + resultViewModel.startTime, iflyTaskId);
                            resultViewModel.getTaskStateLiveData().i(TaskState.PROCESSING);
                            summaryTemplateListener.activity.summaryPanel.onMindMapTaskStarted();
                            resultViewModel.startMindMapPolling();
                        }
                    }
                }
                break;
            }
            // Kind 25 follows kind 21 for RecordSummaryViewModel, passing TaskState3 values.
            case 25: {
                RecordSummaryDialogCallback recordSummaryCallback = (RecordSummaryDialogCallback) this.firstArg;
                RecordSummaryViewModel recordSummaryViewModel = (RecordSummaryViewModel) this.secondArg;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("RecordSummaryViewModel", "textSummary response error");
                    recordSummaryViewModel.getSummaryStatus().i(TaskState3.FAILED);
                    recordSummaryCallback.showMessage("textSummary response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        LogUtil.logError("RecordSummaryViewModel", "textSummary commonResponse error");
                        if (iflySummaryResponse != null && 20003 == iflySummaryResponse.getCode()) {
                            recordSummaryViewModel.getSummaryStatus().i(TaskState3.FAILED);
                            recordSummaryCallback.showMessage(AppContext.context.getString(R.string.txt_summary_access));
                        } else {
                            recordSummaryViewModel.getSummaryStatus().i(TaskState3.FAILED);
                            recordSummaryCallback.showMessage("textSummary commonResponse error");
                        }
                    } else {
                        LogUtil.logInfo("RecordSummaryViewModel", "textSummary response " + iflySummaryResponse);
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("RecordSummaryViewModel", "textSummary taskId error");
                            recordSummaryViewModel.getSummaryStatus().i(TaskState3.FAILED);
                            recordSummaryCallback.showMessage("textSummary taskId error");
                        } else {
                            recordSummaryViewModel.summaryTaskId = iflyTaskId;
                            AnalyticsConfig.getInstance().put("summary_task_id_" + recordSummaryViewModel.recordId, iflyTaskId);
                            recordSummaryViewModel.getSummaryStatus().i(TaskState3.PROCESSING);
                            recordSummaryCallback.activity.summaryPanel.onSummaryTaskStarted();
                            recordSummaryViewModel.startSummaryPolling();
                        }
                    }
                }
                break;
            }
            // Kind 26 mirrors kind 24 for RecordSummaryViewModel with TaskState3: its error paths
            // show a message without changing the mind-map status.
            case 26: {
                RecordSummaryViewModel recordSummaryViewModel = (RecordSummaryViewModel) this.secondArg;
                RecordSummaryDialogListener recordSummaryListener = (RecordSummaryDialogListener) this.firstArg;
                // Cleared before any check, so the flag is false whichever branch runs below.
                recordSummaryViewModel.mindMapRequesting = false;
                if (!httpresponse.raw().isSuccessful()) {
                    LogUtil.logError("RecordSummaryViewModel", "mindMapSummary response error");
                    recordSummaryListener.showMessage("mindMapSummary response error");
                } else {
                    IflySummaryResponse iflySummaryResponse = (IflySummaryResponse) httpresponse.body();
                    if (iflySummaryResponse == null || iflySummaryResponse.getData() == null) {
                        if (iflySummaryResponse == null || 20003 != iflySummaryResponse.getCode()) {
                            LogUtil.logError("RecordSummaryViewModel", "mindMapSummary commonResponse error");
                            recordSummaryListener.showMessage("mindMapSummary commonResponse error");
                        } else {
                            LogUtil.logError("RecordSummaryViewModel", "mindMapSummary commonResponse error");
                            recordSummaryListener.showMessage(AppContext.context.getString(R.string.txt_summary_access));
                        }
                    } else {
                        LogUtil.logInfo("RecordSummaryViewModel", "mindMapSummary response " + iflySummaryResponse);
                        String iflyTaskId = (String) iflySummaryResponse.getData();
                        if (iflyTaskId == null) {
                            LogUtil.logError("RecordSummaryViewModel", "mindMapSummary taskId error");
                            recordSummaryListener.showMessage("mindMapSummary taskId error");
                        } else {
                            recordSummaryViewModel.mindMapTaskId = iflyTaskId;
                            AnalyticsConfig.getInstance().put("mind_map_task_id_" + recordSummaryViewModel.recordId, iflyTaskId);
                            recordSummaryViewModel.getMindMapStatus().i(TaskState3.PROCESSING);
                            recordSummaryListener.activity.summaryPanel.onMindMapTaskStarted();
                            recordSummaryViewModel.startMindMapPolling();
                        }
                    }
                }
                break;
            }
            // Kind 27 does not test isSuccessful, because Retrofit gives a null body for non-2xx
            // replies, which leads to onFail. Any parsed body goes to onSuccess, even one with a
            // nonzero error code. Only error code 0 writes the phone number from secondArg into
            // the cached user info as the user name.
            case 27: {
                RequestCallback requestCallback = (RequestCallback) this.firstArg;
                LogUtil.logInfo("UserViewModel", "editPhone " + httpresponse);
                CommonResponse commonResponse = (CommonResponse) httpresponse.body();
                if (commonResponse == null) {
                    requestCallback.onFail();
                } else {
                    requestCallback.onSuccess(commonResponse);
                    if (commonResponse.getErrorCode() == 0) {
                        LogUtil.logInfo("UserViewModel", "editPhone SUCCESS " + commonResponse.getMessage());
                        String newPhone = (String) this.secondArg;
                        PlaybackStrategy.LOW_PRIORITY.getUserInfo().setUserName(newPhone);
                    } else {
                        LogUtil.logError("UserViewModel", "editPhone error " + commonResponse.getMessage());
                    }
                }
                break;
            }
            // Kind 28 follows kind 27 but stores the email from secondArg.
            case 28: {
                EmailCallback emailCallback = (EmailCallback) this.firstArg;
                LogUtil.logInfo("UserViewModel", "editEmail " + httpresponse);
                CommonResponse commonResponse = (CommonResponse) httpresponse.body();
                if (commonResponse == null) {
                    emailCallback.onFail();
                } else {
                    emailCallback.onSuccess(commonResponse);
                    if (commonResponse.getErrorCode() == 0) {
                        LogUtil.logInfo("UserViewModel", "editEmail SUCCESS " + commonResponse.getMessage());
                        String email = (String) this.secondArg;
                        PlaybackStrategy.LOW_PRIORITY.getUserInfo().setEmail(email);
                    } else {
                        LogUtil.logError("UserViewModel", "editEmail error " + commonResponse.getMessage());
                    }
                }
                break;
            }
            // The default branch handles kind 29, created by onSuccess(Object). Unlike kinds 27
            // and 28, it calls the listener's onSuccess(TRUE) only for error code 0 and onFail for
            // any other code. The nickname is cached before success is reported.
            default: {
                CallbackDispatcher4 nicknameCallback = (CallbackDispatcher4) this.firstArg;
                LogUtil.logInfo("UserViewModel", "editNickname " + httpresponse);
                CommonResponse commonResponse = (CommonResponse) httpresponse.body();
                if (commonResponse == null) {
                    nicknameCallback.onFail();
                } else {
                    if (commonResponse.getErrorCode() == 0) {
                        LogUtil.logInfo("UserViewModel", "editNickname SUCCESS " + commonResponse.getMessage());
                        String nickname = (String) this.secondArg;
                        PlaybackStrategy.LOW_PRIORITY.getUserInfo().setNickName(nickname);
                        nicknameCallback.onSuccess(Boolean.TRUE);
                    } else {
                        LogUtil.logError("UserViewModel", "editNickname error " + commonResponse.getMessage());
                        nicknameCallback.onFail();
                    }
                    // Returning here ends the method just as break would.
                    return;
                }
            }
        }
    }

    /**
     * Upload completion hook; nothing happens on failure. On success, every bean in the list in
     * firstArg gets the same timestamp in field f, and then r_2.a is called with secondArg, the
     * bean and true. firstArg must be a List of UserInfoBean, or the loop throws
     * ClassCastException.
     */
    @Override
    public void a(boolean success, String errorMsg) {
        if (!success) {
            return;
        }

        al.c("[UserInfo] Successfully uploaded user info.");

        // Stamp each uploaded bean with the current time and save it
        long currentTime = System.currentTimeMillis();
        for (UserInfoBean bean : (List<UserInfoBean>) this.firstArg) {
            bean.f = currentTime;
            r_2.a((r_2) this.secondArg, bean, true);
        }
    }

    /**
     * Insets hook: firstArg is an l_2 and secondArg an m_2, and the stored m_2 itself is never
     * passed to d.
     */
    @Override
    public WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        l_2 params = (l_2) this.firstArg;
        m_2 padding = (m_2) this.secondArg;

        // Pass a copy of the stored padding to the listener
        m_2 marginContext = new m_2();
        // Copying field by field gives the call a separate object, so assignments to
        // marginContext's fields leave secondArg's values as they were for the next insets pass.
        marginContext.a = padding.a;
        marginContext.b = padding.b;
        marginContext.c = padding.c;
        marginContext.d = padding.d;
        return params.d(v, insets, marginContext);
    }

    /**
     * Handles the confirmation result for a nickname change. secondArg is the dialog listener
     * whose activity is used, and firstArg is the proposed nickname. The Boolean is unboxed, so a
     * null result throws NullPointerException.
     */
    @Override
    public void onSuccess(Object result){
        Boolean confirmed = (Boolean) result;
        UserInfoActivity activity = ((UserInfoDialogListener) this.secondArg).activity;
        if (confirmed) {
            VerifyCodeViewModel viewModel = activity.userViewModel;
            String string = (String) this.firstArg;
            CallbackDispatcher4 nicknameCallback = new CallbackDispatcher4(4, this);
            // Empty names and names over 20 characters never reach the server: a 20-character name
            // is sent, while a 21-character one goes straight to onFail.
            if (!StringValidator.isEmpty(string) && string.length() <= 20) {
                // The new dispatcher uses kind 29, with nicknameCallback in firstArg and the name
                // in secondArg, which matches the default branches of onResponse and onFailure.
                viewModel.api.editNickname(string).enqueue(new CallbackDispatcher(29, nicknameCallback, string, false));
                return;
            }
            nicknameCallback.onFail();
            return;
        }
        // A false result shows the modify-failed dialog and sends nothing.
        String message = activity.getString(R.string.toast_modify_failed);
        int i = UserInfoActivity.DEFAULT_VALUE;
        activity.showMessageDialog(message, null);
    }

    /**
     * Reads the whole file; returns null if it cannot be read.
     */
    public static byte[] readFileBytes(String str) {
        // Reads in 1024-byte chunks until read returns -1: a 2500-byte file takes reads of 1024,
        // 1024 and 452 bytes. An empty file returns an empty array, not null.
        byte[] bytes = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(str);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // The stream is closed here and again in finally. A second close of a FileInputStream
            // has no effect, and the finally close also covers paths where an exception skips this
            // line.
            fileInputStream.close();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return bytes;
    }

    /**
     * Compression success: logs the output path and forwards the source string with the absolute
     * path of the result. A null callback in firstArg is allowed and only skips the forward.
     */
    @Override
    public void onSuccess(String str, File file) {
        UserInfoActivity userInfoActivity = (UserInfoActivity) this.secondArg;
        int i = UserInfoActivity.DEFAULT_VALUE;
        LogUtil.logInfo(userInfoActivity.tag, "luban onSuccess " + file.getAbsolutePath());
        CompressResultCallback resultCallback = (CompressResultCallback) this.firstArg;
        if (resultCallback != null) {
            resultCallback.onResult(str, file.getAbsolutePath());
        }
    }

    /**
     * Compression failure calls the same callback with a null path, so a receiver can tell failure
     * from success by checking for a null path.
     */
    @Override
    public void onError(String str, Throwable th) {
        UserInfoActivity userInfoActivity = (UserInfoActivity) this.secondArg;
        int i = UserInfoActivity.DEFAULT_VALUE;
        LogUtil.logError(userInfoActivity.tag, "luban error = " + th);
        CompressResultCallback resultCallback = (CompressResultCallback) this.firstArg;
        if (resultCallback != null) {
            resultCallback.onResult(str, null);
        }
    }

    /**
     * Failure hook: shows the modify-failed message through the activity of the
     * UserInfoDialogListener held in secondArg.
     */
    @Override
    public void onFail() {
        UserInfoActivity userInfoActivity = ((UserInfoDialogListener) this.secondArg).activity;
        String string = userInfoActivity.getString(R.string.toast_modify_failed);
        int i = UserInfoActivity.DEFAULT_VALUE;
        userInfoActivity.showMessageDialog(string, null);
    }

    /**
     * No kind needs any action when the request starts.
     */
    @Override
    public void onStart() {
    }

    private final void noOp(){}
    private final void idle(){}
    private final void skip(){}
    private final void pass(){}
    private final void hold(){}
    private final void rest(){}
    private final void stay(){}
    private final void pause(){}
}
