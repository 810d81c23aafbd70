/*
 * One class serves as the callback for several interfaces. The int type fixed at construction
 * decides how the plain Object fields target and arg are cast and what each call does. onSuccess
 * handles types 1 and 5, and treats any other value as the image understanding screen finishing
 * its loading. onResult handles answers for types 0, 2–4, 6–8 and 10–15, plus a default for the
 * pay web screen. onCallback forwards Bluetooth events for types 17–28, plus a default. A type
 * must be paired with the objects its branch expects, or the cast throws ClassCastException.
 */
package app.callback2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.support.v4.media.session.q_2;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.double_connect.ConnectedBtInfo;
import com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam;
import com.jieli.bluetooth.bean.device.eq.ReverberationParam;
import com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo;
import com.jieli.bluetooth.bean.device.light.LightControlInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.device.music.MusicStatusInfo;
import com.jieli.bluetooth.bean.device.music.PlayModeInfo;
import com.jieli.bluetooth.bean.device.status.BatteryInfo;
import com.jieli.bluetooth.bean.device.status.DevStorageInfo;
import com.jieli.bluetooth.bean.device.voice.VoiceFunc;
import com.jieli.bluetooth.impl.callback.BaseCbManager;
import com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;
import com.jieli.bluetooth.interfaces.rcsp.callback.IRcspEventListener;
import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.manager.IvwManager;
import com.selviro.ai.manager.IvwManagerHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.SuccessCallback;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.WebMsUsagePayActivity;
import com.selviro.ai.ui.dialog.LoadingDialog;

import action.TaskCallback;
import app.audio.ImageDownloadTask;
import country.CountryCodeBinding;
import app.callback.CallbackDispatcher2;
import feature.usage.CallTransDao;
import feature.usage.HomeHolder;
import feature.usage.PermissionRequest2;
import result.ResultListener;
import app.picture.FileUtils3;
import app.picture.ToastUtils2;

import java.io.File;

public final class MultiCallback implements ResultListener, SuccessCallback, BaseCbManager.CallbackImpl, CbBasicHelper.ICallbackHandler,
        com.permissionx.guolindev.callback.RequestCallback {
    /**
     * The object the branch acts on: an activity, an object that holds one, a BluetoothGatt or a
     * BluetoothDevice, depending on type.
     */
    public final Object target;
    /**
     * Selects the branch in every callback method. No method checks that the type belongs to it.
     */
    public final int type;
    /**
     * Second object used by the branch: a follow-up callback, an Intent, a URL string, a chat item
     * or a Bluetooth event payload, depending on type.
     */
    public final Object arg;

    public MultiCallback(Object target, int type, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Called when a screen's setup has finished. Types 1 and 5 also start wake-up listening, and
     * the default only hides loading.
     */
    @Override
    public final void onSuccess() {
        int type = this.type;
        Object arg = this.arg;
        Object target = this.target;
        switch (type) {
            case 1:
                AIHomeActivity homeActivity = (AIHomeActivity) target;
                SuccessCallback3 homeCallback = (SuccessCallback3) arg;
                IvwManager ivwManager = IvwManagerHolder.instance;
                // Replaces the wake-up callback on the shared IvwManager instance so wake-ups are
                // routed to this home screen, then starts it.
                ivwManager.wakeUpCallback = new AIHomeCallbacks(homeActivity);
                ivwManager.startIVW();
                homeActivity.hideLoadingDialog();
                RecyclerHolder.instance.start();
                // The caller's callback runs last, after loading is hidden and RecyclerHolder has
                // started.
                homeCallback.onSuccess();
                break;
            case 5:
                AIHomeRecordCardActivity recordCardActivity = (AIHomeRecordCardActivity) target;
                app.callback2.SuccessCallback recordCardCallback = (app.callback2.SuccessCallback) arg;
                int recordCardCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                IvwManager ivwManager2 = IvwManagerHolder.instance;
                // Same sequence as type 1 for the record card screen, but RecyclerHolder is not
                // started here.
                ivwManager2.wakeUpCallback = new RecordCardCallback(recordCardActivity);
                ivwManager2.startIVW();
                recordCardActivity.hideLoading();
                recordCardCallback.onSuccess();
                break;
            default:
                // Any type other than 1 and 5 treats target as the image understanding screen and
                // starts no wake-up listening.
                AIImageUnderstandingActivity imageActivity = (AIImageUnderstandingActivity) target;
                SuccessCallback2 imageCallback = (SuccessCallback2) arg;
                byte[] cachedImageBytes = AIImageUnderstandingActivity.cachedImageBytes;
                imageActivity.hideLoading();
                imageCallback.onSuccess();
                break;
        }
    }

    /** PermissionX's answer: the permission branches go on with whether everything was granted. */
    @Override
    public final void onResult(boolean allGranted, java.util.List<String> granted, java.util.List<String> denied) {
        // The granted and denied lists are ignored and only allGranted is passed on, so a partial
        // grant is handled as a refusal.
        onResult(allGranted);
    }

    /**
     * Every branch first dismisses its screen's dialog, but only if it is currently added, and
     * then acts on the answer. Most branches act only when confirmed is true. Types 4, 8 and 11 go
     * on whatever the answer.
     */
    @Override // result.ResultListener
    public final void onResult(boolean confirmed) {
        switch (this.type) {
            case 0:
                q_2 drawDelegate = (q_2) this.target;
                AIChatListItem chatItem = (AIChatListItem) this.arg;
                // The draw activity is reached in two steps: through field c of target, then
                // through the dispatcher's target.
                CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) drawDelegate.c;
                AIDrawActivity drawActivity = (AIDrawActivity) callbackDispatcher2.target;
                LoadingDialog loadingDialog = drawActivity.tipDialog;
                if (loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // On confirm, the file at the chat item's path is saved and a toast is shown. A
                // refusal does nothing more.
                if (confirmed) {
                    FileUtils3.saveFile(drawActivity, new File(chatItem.getFilePath()));
                    ToastUtils2.show(drawActivity, drawActivity.getString(2131821342));
                    break;
                }
                break;
            case 2:
                q_2 homeDelegate = (q_2) this.target;
                Intent intent = (Intent) this.arg;
                AIHomeActivity homeActivity = (AIHomeActivity) homeDelegate.c;
                LoadingDialog loadingDialog2 = homeActivity.loadingDialog;
                if (loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                if (confirmed) {
                    // On confirm, the Intent held in arg is launched through the home screen's
                    // result launcher.
                    homeActivity.activityResultLauncher.launch(intent);
                    break;
                }
                break;
            case 3:
                HomeHolder homeHolder = (HomeHolder) this.target;
                q_2 retryDelegate = (q_2) this.arg;
                LoadingDialog loadingDialog3 = ((AIHomeActivity) homeHolder.activity).loadingDialog;
                if (loadingDialog3.isAdded()) {
                    loadingDialog3.dismiss();
                }
                // On confirm, w() is called on the object in arg. A refusal stops here.
                if (confirmed) {
                    retryDelegate.w();
                    break;
                }
                break;
            case 4:
                q_2 homeDelegate2 = (q_2) this.target;
                q_2 retryDelegate2 = (q_2) this.arg;
                LoadingDialog loadingDialog4 = ((AIHomeActivity) homeDelegate2.c).loadingDialog;
                if (loadingDialog4.isAdded()) {
                    loadingDialog4.dismiss();
                }
                // Unlike type 3, w() runs on arg even when confirmed is false.
                retryDelegate2.w();
                break;
            case 6:
                q_2 recordCardDelegate = (q_2) this.target;
                Intent intent2 = (Intent) this.arg;
                AIHomeRecordCardActivity recordCardActivity = (AIHomeRecordCardActivity) recordCardDelegate.c;
                LoadingDialog loadingDialog5 = recordCardActivity.tipDialog;
                if (loadingDialog5.isAdded()) {
                    loadingDialog5.dismiss();
                }
                if (confirmed) {
                    // Like type 2, but for the record card screen, whose permission launcher
                    // receives the Intent through a(...).
                    recordCardActivity.permissionLauncher.a(intent2);
                    break;
                }
                break;
            case 7:
                PermissionRequest2 permissionRequest2 = (PermissionRequest2) this.target;
                q_2 retryDelegate3 = (q_2) this.arg;
                // Like type 3, but the dialog belongs to the record card screen, reached through
                // the PermissionRequest2 target.
                LoadingDialog loadingDialog6 = ((AIHomeRecordCardActivity) permissionRequest2.activity).tipDialog;
                if (loadingDialog6.isAdded()) {
                    loadingDialog6.dismiss();
                }
                if (confirmed) {
                    retryDelegate3.w();
                    break;
                }
                break;
            case 8:
                q_2 recordCardDelegate2 = (q_2) this.target;
                q_2 retryDelegate4 = (q_2) this.arg;
                LoadingDialog loadingDialog7 = ((AIHomeRecordCardActivity) recordCardDelegate2.c).tipDialog;
                if (loadingDialog7.isAdded()) {
                    loadingDialog7.dismiss();
                }
                // Runs whatever the answer, as in type 4.
                retryDelegate4.w();
                break;
            case 10:
                CountryCodeBinding countryCodeBinding = (CountryCodeBinding) this.target;
                AIImageUnderstandingDialogListener understandingListener = (AIImageUnderstandingDialogListener) this.arg;
                LoadingDialog loadingDialog8 = ((AIImageUnderstandingActivity) countryCodeBinding.activity).alertDialog;
                if (loadingDialog8.isAdded()) {
                    loadingDialog8.dismiss();
                }
                if (confirmed) {
                    // Image understanding starts only when the answer is confirmed.
                    understandingListener.startUnderstanding();
                    break;
                }
                break;
            case 11:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                CallbackDispatcher callbackDispatcher3 = (CallbackDispatcher) this.arg;
                LoadingDialog loadingDialog9 = ((AIImageUnderstandingActivity) callbackDispatcher.secondArg).alertDialog;
                if (loadingDialog9.isAdded()) {
                    loadingDialog9.dismiss();
                }
                // The second task is scheduled whatever the answer.
                callbackDispatcher3.scheduleSecondTask();
                break;
            case 12:
                CallbackDispatcher callbackDispatcher4 = (CallbackDispatcher) this.target;
                Intent intent3 = (Intent) this.arg;
                AIImageUnderstandingActivity imageActivity = (AIImageUnderstandingActivity) callbackDispatcher4.secondArg;
                LoadingDialog loadingDialog10 = imageActivity.alertDialog;
                if (loadingDialog10.isAdded()) {
                    loadingDialog10.dismiss();
                }
                if (confirmed) {
                    // On confirm, the image picker opens with the Intent from arg.
                    imageActivity.imagePickerLauncher.launch(intent3);
                    break;
                }
                break;
            case 13:
                CallbackDispatcher callbackDispatcher5 = (CallbackDispatcher) this.target;
                Intent intent4 = (Intent) this.arg;
                SettingsActivity settingsActivity = (SettingsActivity) callbackDispatcher5.secondArg;
                LoadingDialog loadingDialog11 = settingsActivity.pickerDialog;
                if (loadingDialog11.isAdded()) {
                    loadingDialog11.dismiss();
                }
                if (confirmed) {
                    // Settings screen: on confirm, the Intent is passed to scanLauncher.
                    settingsActivity.scanLauncher.a(intent4);
                    break;
                }
                break;
            case 14:
                CallTransDao callTransDao = (CallTransDao) this.target;
                ActionCallback actionCallback = (ActionCallback) this.arg;
                LoadingDialog loadingDialog12 = ((SettingsActivity) callTransDao.activity).pickerDialog;
                if (loadingDialog12.isAdded()) {
                    loadingDialog12.dismiss();
                }
                if (confirmed) {
                    // The stored action runs only on confirm.
                    actionCallback.execute();
                    break;
                }
                break;
            case 15:
                CallbackDispatcher callbackDispatcher6 = (CallbackDispatcher) this.target;
                String url = (String) this.arg;
                WebActivity webActivity = (WebActivity) callbackDispatcher6.secondArg;
                LoadingDialog loadingDialog13 = webActivity.tipDialog;
                if (loadingDialog13.isAdded()) {
                    loadingDialog13.dismiss();
                }
                if (confirmed) {
                    // On confirm, an ImageDownloadTask starts for the URL in arg and reports to a
                    // TaskCallback of type 15 bound to the web screen.
                    TaskCallback taskCallback = new TaskCallback(15, webActivity);
                    new ImageDownloadTask(webActivity, url, taskCallback).execute(new Void[0]);
                    break;
                }
                break;
            default:
                // Any type not listed above is treated as the pay web screen. It does the same
                // download as type 15 but reports to a TaskCallback of type 16.
                CallbackDispatcher callbackDispatcher7 = (CallbackDispatcher) this.target;
                String payUrl = (String) this.arg;
                WebMsUsagePayActivity webMsUsagePayActivity = (WebMsUsagePayActivity) callbackDispatcher7.secondArg;
                LoadingDialog loadingDialog14 = webMsUsagePayActivity.tipDialog;
                if (loadingDialog14.isAdded()) {
                    loadingDialog14.dismiss();
                }
                if (confirmed) {
                    new ImageDownloadTask(webMsUsagePayActivity, payUrl, new TaskCallback(16, webMsUsagePayActivity)).execute(new Void[0]);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onCallback(Object listener) {
        Object arg = this.arg;
        Object target = this.target;
        switch (this.type) {
            case 17:
                // Type 17 alone takes a BluetoothGatt and a characteristic and goes through
                // OnBtBleListenerHelper. The other types pass a BluetoothDevice and a payload to
                // RcspEventListenerManager, and the type decides the payload class; for example,
                // 20 means BatteryInfo.
                OnBtBleListenerHelper.a((BluetoothGatt) target, (BluetoothGattCharacteristic) arg, (OnBtBleListener) listener);
                break;
            case 18:
                RcspEventListenerManager.a((BluetoothDevice) target, (ConnectedBtInfo) arg, (IRcspEventListener) listener);
                break;
            case 19:
                RcspEventListenerManager.a((BluetoothDevice) target, (DevStorageInfo) arg, (IRcspEventListener) listener);
                break;
            case 20:
                RcspEventListenerManager.a((BluetoothDevice) target, (BatteryInfo) arg, (IRcspEventListener) listener);
                break;
            case 21:
                RcspEventListenerManager.a((BluetoothDevice) target, (LightControlInfo) arg, (IRcspEventListener) listener);
                break;
            case 22:
                RcspEventListenerManager.a((BluetoothDevice) target, (PlayModeInfo) arg, (IRcspEventListener) listener);
                break;
            case 23:
                RcspEventListenerManager.a((BluetoothDevice) target, (ReverberationParam) arg, (IRcspEventListener) listener);
                break;
            case 24:
                RcspEventListenerManager.a((BluetoothDevice) target, (ID3MusicInfo) arg, (IRcspEventListener) listener);
                break;
            case 25:
                RcspEventListenerManager.a((BluetoothDevice) target, (HearingAssistInfo) arg, (IRcspEventListener) listener);
                break;
            case 26:
                RcspEventListenerManager.a((BluetoothDevice) target, (MusicStatusInfo) arg, (IRcspEventListener) listener);
                break;
            case 27:
                RcspEventListenerManager.a((BluetoothDevice) target, (VoiceMode) arg, (IRcspEventListener) listener);
                break;
            case 28:
                RcspEventListenerManager.a((BluetoothDevice) target, (DynamicLimiterParam) arg, (IRcspEventListener) listener);
                break;
            default:
                // Any type not listed treats arg as VoiceFunc.
                RcspEventListenerManager.a((BluetoothDevice) target, (VoiceFunc) arg, (IRcspEventListener) listener);
                break;
        }
    }
}
