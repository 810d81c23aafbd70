/*
 * Routes callbacks from many screens and helpers through one object that implements many listener
 * interfaces. The int kind picks the branch inside each callback, and the Object target holds
 * whatever that branch needs: an activity, a task wrapping an activity, an error corrector, a
 * cache provider or a filter string. Besides UI callbacks, the class holds a complete QR symbol
 * decoder and the naming and writing of animation cache files. In the decoder, decodeMatrix calls
 * decodeInternal and retries once on a mirrored grid. decodeInternal unmasks the grid in place,
 * reads and de-interleaves codewords, corrects each block with the target's ErrorCorrector and
 * parses the data segments.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.q_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.view.AppCompatDelegateImpl;
import app.view.ViewUtils;
import androidx.appcompat.widget.x2_2;
import androidx.databinding.ObservableReference;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.lifecycle.LifecycleOwner;

import app.action.ActionCallback;

import app.audio.LogUtil;
import app.audio.UiHandler;

import app.binding.EditPhoneBinding;
import app.binding.LoginBinding;
import databinding.SettingsBinding;

import app.bits.BitReader;

import app.callback2.AIChatClickTask;
import app.callback2.AIDrawTask;
import app.callback2.ActivityActionTask;
import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher4;
import app.callback2.SettingsConfirmCallback;
import app.callback2.UiActionTask;

import app.chat.adapter.ChatItemCallback;

import app.compat.PermissionCompat;

import concurrent.Completer;
import app.concurrent.CompleterTask;

import app.dispatch.EmojiFilterCallback;
import app.dispatch.EmojiMetadata;

import app.enums.EnumSupport;

import app.errors.Errors;

import app.exec.AppExecutors;

import app.galois.CorrectionFailure;
import app.galois.GaloisField;

import app.graphics.InsetValues;

import app.guard.Guard;

import app.listen.ListenerRegistry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.player.PlayerHelper;

import app.qrdecode.BlockSpec;
import app.qrdecode.CodeBlock;
import app.qrdecode.MaskPattern;
import app.qrdecode.MirrorMetadata;
import app.qrdecode.QrFormat;
import app.qrdecode.QrMode;
import app.qrdecode.QrVersion;
import app.qrdecode.SegmentDecoder;

import app.qrparse.QrMatrixReader;

import app.res.Colors;

import app.rs.ErrorCorrector;

import app.rx.Disposable;

import app.scan.BitGrid;
import app.scan.CharsetEci;
import app.scan.DecodeResult;

import app.scanerror.ChecksumError;
import app.scanerror.FormatError;

import app.source.DataSource;

import app.support.ActionDispatcher;
import app.support.DisposableHolder;

import app.task.FutureChain;
import app.task.TaskRunnable;

import parcel.Checks;
import app.util.PermissionRequest;

import app.view.InsetsApplier;
import app.view.InsetsBuilderApi20;
import app.view.InsetsBuilderApi29;
import app.view.InsetsBuilderApi30;
import app.view.InsetsBuilderImpl;
import app.view.InsetsCompat;
import app.view.InsetsListener;
import app.view.RootInsets;
import app.view.ViewRegistry;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.RecordStatsManager;
import com.selviro.ai.manager.StatusCallback;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.QRCodeScanActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.StringResultCallback;
import com.selviro.ai.viewmodel.RecordCallback;
import com.selviro.ai.viewmodel.RecordViewModel;
import com.selviro.ai.viewmodel.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Each interface method casts target to the type its branch expects. A dispatcher built with one
 * kind and reached through an unrelated method fails with ClassCastException.
 */
public class CallbackDispatcher implements EmojiFilterCallback, ListenerRegistry, InsetsListener, ObservableReference, CompleterTask, DialogCallback, ChatItemCallback, RequestCallback, EmailCallback, Callback, StringResultCallback, InputCallback, StatusCallback {
    /**
     * Branch selector. The same number can mean different things in different methods. For
     * example, 20 is the password screen in onFailure and onResponse, while kinds not listed in a
     * switch fall through to its default branch.
     */
    public final int kind;
    /**
     * Set once by the constructor. Its runtime type must match the cast in whichever method is
     * invoked for this kind.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Kinds 12, 13 and 23 share one pattern: show an explanation dialog, then start the system
        // permission request. Any other unlisted kind ends the recording screen.
        switch (this.kind) {
            case 12:
                ActivityActionTask actionTask = (ActivityActionTask) this.target;
                AIChatClickTask aIChatClickTask = (AIChatClickTask) actionTask.target;
                AIChatActivity aIChatActivity = aIChatClickTask.activity;
                String notificationTip = aIChatActivity.getString(2131821200);
                LoadingDialog permissionDialog = aIChatActivity.permissionDialog;
                // The isAdded check keeps the same dialog fragment from being shown twice when the
                // confirm fires again while it is still on screen.
                if (!permissionDialog.isAdded()) {
                    permissionDialog.title = aIChatActivity.getString(2131821663);
                    permissionDialog.message = notificationTip;
                    permissionDialog.show(aIChatActivity.getSupportFragmentManager(), aIChatActivity.tag);
                }
                // The request result goes to an ActionCallback of kind 3 that holds this
                // dispatcher, so the follow-up can reach the chat activity through target.
                PermissionRequest.with(aIChatClickTask.activity).permission("android.permission.POST_NOTIFICATIONS").request(new ActionCallback(3, this));
                return;
            case 13:
                AIDrawTask aIDrawTask = (AIDrawTask) this.target;
                AIDrawActivity aIDrawActivity = aIDrawTask.activity;
                String drawStorageTip = aIDrawActivity.getString(2131821752);
                LoadingDialog tipDialog = aIDrawActivity.tipDialog;
                if (!tipDialog.isAdded()) {
                    tipDialog.title = aIDrawActivity.getString(2131821663);
                    tipDialog.message = drawStorageTip;
                    tipDialog.show(aIDrawActivity.getSupportFragmentManager(), aIDrawActivity.tag);
                }
                // Uses the same flow as kind 12 but asks for external storage write access, and
                // the result is handled by ActionCallback kind 5.
                PermissionRequest.with(aIDrawActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new ActionCallback(5, this));
                return;
            case 14:
                AIHomeRecordCardActivity aIHomeRecordCardActivity = (AIHomeRecordCardActivity) this.target;
                int recordCardCode = AIHomeRecordCardActivity.DEFAULT_CODE;
                Intent intent = new Intent(aIHomeRecordCardActivity, QRCodeScanActivity.class);
                // A result of 0 means the camera permission is already granted, so the scanner
                // launches at once. Otherwise a tip is shown first, and it carries the scan intent
                // along for later use.
                if (PermissionCompat.checkSelfPermission(aIHomeRecordCardActivity, "android.permission.CAMERA") == 0) {
                    aIHomeRecordCardActivity.permissionLauncher.launch(intent);
                    return;
                } else {
                    aIHomeRecordCardActivity.showPermissionTip(aIHomeRecordCardActivity.getString(2131821245), new q_2(aIHomeRecordCardActivity, 24, intent));
                    return;
                }
            case 16:
                ((BindPhoneActivity) ((CallbackDispatcher2) this.target).target).finish();
                return;
            case 22:
                com.bumptech.glide.d_2.b((FreeTalkActivity) this.target);
                return;
            case 23:
                ImageBrowseActivity imageBrowseActivity = (ImageBrowseActivity) this.target;
                String imageStorageTip = imageBrowseActivity.getString(2131821752);
                LoadingDialog shareDialog = imageBrowseActivity.shareDialog;
                if (!shareDialog.isAdded()) {
                    shareDialog.title = imageBrowseActivity.getString(2131821663);
                    shareDialog.message = imageStorageTip;
                    shareDialog.show(imageBrowseActivity.getSupportFragmentManager(), imageBrowseActivity.tag);
                }
                // The storage request for image sharing reports back through ActionCallback kind
                // 8.
                PermissionRequest.with(imageBrowseActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new ActionCallback(8, this));
                return;
            default:
                RecordActivity recordActivity = (RecordActivity) this.target;
                // The finishing flag is raised before any cleanup, so code that checks it sees the
                // screen as closing while statistics are saved.
                recordActivity.finishing = true;
                RecordViewModel recordViewModel = recordActivity.recordViewModel;
                if (recordViewModel != null) {
                    // Elapsed milliseconds are turned into whole seconds by integer division, so
                    // fractions are dropped: 90500 ms adds 90.
                    RecordStatsManager.instance.addRecordDuration((System.currentTimeMillis() - recordViewModel.startTime) / 1000L);
                    long recordId = recordViewModel.recordId;
                    // An id of -1 means no record exists, so the lookup is skipped, but the
                    // repository is still released and the activity still finishes.
                    if (recordId != -1L) {
                        ExecutorService recordExecutor = RecordManager.executor;
                        RecordManagerHolder.instance.queryRecordByTime(recordId, new RecordCallback(recordViewModel, 0));
                    }
                    // Release happens only when a view model exists. With a null view model the
                    // activity simply finishes.
                    recordActivity.recordViewModel.repository.release();
                    ExecutorService appExecutor = AppExecutors.executor;
                }
                recordActivity.finish();
                return;
        }
    }

    public CallbackDispatcher(DataSource source) {
        // Kind 8 wraps a data source. Guard.checkNotNull runs before the field is assigned, so a
        // null source fails at construction.
        this.kind = 8;
        Guard.checkNotNull(source);
        this.target = source;
    }

    public CallbackDispatcher() {
        this.kind = 11;
        // Kind 11 is the only constructor that creates an ErrorCorrector. decodeInternal casts
        // target to that type, so QR decoding needs a dispatcher built with this no-argument
        // constructor.
        this.target = new ErrorCorrector(7, GaloisField.QR_FIELD);
    }

    @Override
    public void onConfirm(String newTitle) {
        RecordListActivity recordListActivity = (RecordListActivity) this.target;
        // The rename result comes back through ActionCallback kind 10, which holds this dispatcher
        // and therefore the list activity.
        recordListActivity.viewModel.renameRecord(newTitle, new ActionCallback(10, this));
    }

    @Override
    public void onError(int code, String message) {
        SettingsConfirmCallback settingsConfirmCallback = (SettingsConfirmCallback) this.target;
        SettingsActivity settingsActivity = settingsConfirmCallback.activity;
        int settingsCode = SettingsActivity.DEFAULT_CODE;
        // Loading is hidden before the error message appears, so the spinner never stays over the
        // message.
        settingsActivity.hideLoading();
        SettingsActivity.showErrorMessage(settingsConfirmCallback.activity, code, message);
    }

    @Override
    public void onItemClick2(ChatListItem item) {
        // The playback task is built before the speaking check, so the same task is used on both
        // the delayed and the immediate path.
        app.concurrent.FutureRunnable playTask = new app.concurrent.FutureRunnable(10, this, item, false);
        TtsManager ttsManager = TtsManagerHolder.instance;
        // stop the running speech first and start the new one a little later
        if (ttsManager.speaking) {
            ttsManager.stopTTS(null);
            UiHandler.INSTANCE.postDelayed(playTask, 100L);
            return;
        }
        ((Handler) UiHandler.INSTANCE.handler).post(playTask);
    }

    @Override
    public void onFailure(Call call, Throwable e1) {
        // Transport failures for the account screens: 20 is password edit, 21 is sending a phone
        // verification code, 27 is registration, and any other kind is password retrieval. Each
        // shows its own failure text.
        switch (this.kind) {
            case 20:
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) this.target;
                String passwordFailMessage = editPasswordActivity.getString(2131821628);
                int passwordCode = EditPasswordActivity.DEFAULT_CODE;
                editPasswordActivity.showTip(passwordFailMessage, null);
                return;
            case 21:
                UiActionTask verifyCodeTask = (UiActionTask) this.target;
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) verifyCodeTask.target;
                int phoneCode = EditPhoneActivity.DEFAULT_CODE;
                // Only the verification-code branch logs the throwable before it shows the tip.
                LogUtil.logInfo(editPhoneActivity.tag, "sendVerifyCode error " + e1);
                editPhoneActivity.showTip(editPhoneActivity.getString(2131821334), null);
                return;
            case 27:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                String registerFailMessage = registerActivity.getString(2131821715);
                int registerCode = RegisterActivity.DEFAULT_CODE;
                registerActivity.showTip(registerFailMessage, null);
                return;
            default:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                String retrieveFailMessage = retrievePasswordActivity.getString(2131821721);
                int retrieveCode = RetrievePasswordActivity.DEFAULT_CODE;
                retrievePasswordActivity.showMessage(retrieveFailMessage, null);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The HTTP status is checked first. A successful status with a null body, or with a
        // nonzero errorCode, is still treated as a failure. A null body shows the generic failure
        // text, and a nonzero code shows the text from ResponseCode for that code.
        switch (this.kind) {
            case 20:
                EditPasswordActivity editPasswordActivity = (EditPasswordActivity) this.target;
                if (response.raw().isSuccessful()) {
                    CommonResponse passwordResponse = (CommonResponse) response.body();
                    if (passwordResponse == null || passwordResponse.getErrorCode() != 0) {
                        String codeString = passwordResponse == null ? editPasswordActivity.getString(2131821628) : ResponseCode.getCodeString(editPasswordActivity, passwordResponse.getErrorCode());
                        int passwordCode = EditPasswordActivity.DEFAULT_CODE;
                        editPasswordActivity.showTip(codeString, null);
                        return;
                    }
                    String successMessage = editPasswordActivity.getString(2131821629);
                    ActionDispatcher passwordDispatcher = new ActionDispatcher(22, this);
                    int passwordCode = EditPasswordActivity.DEFAULT_CODE;
                    // On success the tip carries ActionDispatcher kind 22, so the follow-up runs
                    // after the user dismisses the tip. Failure tips pass null and only inform.
                    editPasswordActivity.showTip(successMessage, passwordDispatcher);
                    return;
                }
                String passwordFailMessage = editPasswordActivity.getString(2131821628);
                int passwordCode = EditPasswordActivity.DEFAULT_CODE;
                editPasswordActivity.showTip(passwordFailMessage, null);
                return;
            case 21:
                UiActionTask verifyCodeTask = (UiActionTask) this.target;
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) verifyCodeTask.target;
                int phoneCode = EditPhoneActivity.DEFAULT_CODE;
                LogUtil.logInfo(editPhoneActivity.tag, "sendVerifyCode " + response);
                if (response.raw().isSuccessful()) {
                    CommonResponse phoneResponse = (CommonResponse) response.body();
                    LogUtil.logInfo(editPhoneActivity.tag, "sendVerifyCode = " + phoneResponse);
                    if (phoneResponse == null || phoneResponse.getErrorCode() != 0) {
                        editPhoneActivity.showTip(phoneResponse == null ? editPhoneActivity.getString(2131821334) : ResponseCode.getCodeString(editPhoneActivity, phoneResponse.getErrorCode()), null);
                        return;
                    }
                    ((EditPhoneBinding) editPhoneActivity.binding).sendCodeButton.setEnabled(false);
                    editPhoneActivity.countDownTimer.start();
                    EditPhoneActivity.markCodeSent(editPhoneActivity);
                    editPhoneActivity.showTip(editPhoneActivity.getString(2131821335), null);
                    return;
                }
                editPhoneActivity.showTip(editPhoneActivity.getString(2131821334), null);
                return;
            case 27:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                if (response.raw().isSuccessful()) {
                    CommonResponse registerResponse = (CommonResponse) response.body();
                    int registerCode = RegisterActivity.DEFAULT_CODE;
                    LogUtil.logInfo(registerActivity.tag, "registerUser commonResponse = " + registerResponse);
                    if (registerResponse == null || registerResponse.getErrorCode() != 0) {
                        registerActivity.showTip(registerResponse == null ? registerActivity.getString(2131821715) : ResponseCode.getCodeString(registerActivity, registerResponse.getErrorCode()), null);
                        return;
                    } else {
                        // A successful registration attaches ActionDispatcher kind 29 for the step
                        // after the tip is dismissed.
                        registerActivity.showTip(registerActivity.getString(2131821716), new ActionDispatcher(29, this));
                        return;
                    }
                }
                String registerFailMessage = registerActivity.getString(2131821715);
                int registerCode = RegisterActivity.DEFAULT_CODE;
                registerActivity.showTip(registerFailMessage, null);
                return;
            default:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                if (response.raw().isSuccessful()) {
                    CommonResponse retrieveResponse = (CommonResponse) response.body();
                    if (retrieveResponse == null || retrieveResponse.getErrorCode() != 0) {
                        String retrieveCodeString = retrieveResponse == null ? retrievePasswordActivity.getString(2131821721) : ResponseCode.getCodeString(retrievePasswordActivity, retrieveResponse.getErrorCode());
                        int retrieveCode = RetrievePasswordActivity.DEFAULT_CODE;
                        retrievePasswordActivity.showMessage(retrieveCodeString, null);
                        return;
                    }
                    String retrieveSuccessMessage = retrievePasswordActivity.getString(2131821722);
                    // The retrieval success message is followed by CallbackDispatcher4 kind 0,
                    // which holds this dispatcher.
                    CallbackDispatcher4 dialogActionDispatcher = new CallbackDispatcher4(0, this);
                    int retrieveCode = RetrievePasswordActivity.DEFAULT_CODE;
                    retrievePasswordActivity.showMessage(retrieveSuccessMessage, dialogActionDispatcher);
                    return;
                }
                String retrieveFailMessage = retrievePasswordActivity.getString(2131821721);
                int retrieveCode = RetrievePasswordActivity.DEFAULT_CODE;
                retrievePasswordActivity.showMessage(retrieveFailMessage, null);
                return;
        }
    }

    @Override
    public void onFail() {
        // Kind 15 reports a payment failure through the result dialog. Every other kind shows the
        // email screen's failure tip.
        switch (this.kind) {
            case 15:
                AuthPayActivity authPayActivity = (AuthPayActivity) this.target;
                String payFailMessage = authPayActivity.getString(2131821660);
                authPayActivity.showResultDialog(payFailMessage, null);
                return;
            default:
                EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
                String emailFailMessage = editEmailActivity.getString(2131821628);
                int emailCode = EditEmailActivity.DEFAULT_CODE;
                editEmailActivity.showTip(emailFailMessage, null);
                return;
        }
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse commonResponse = (CommonResponse) data;
        EditEmailActivity editEmailActivity = (EditEmailActivity) this.target;
        // An errorCode of 0 is success. Any other code becomes readable text through ResponseCode,
        // and that tip has no follow-up action.
        if (commonResponse.getErrorCode() == 0) {
            String successMessage = editEmailActivity.getString(2131821629);
            ActionDispatcher emailDispatcher = new ActionDispatcher(21, this);
            int emailCode = EditEmailActivity.DEFAULT_CODE;
            editEmailActivity.showTip(successMessage, emailDispatcher);
            return;
        }
        String codeString = ResponseCode.getCodeString(editEmailActivity, commonResponse.getErrorCode());
        int emailCode = EditEmailActivity.DEFAULT_CODE;
        editEmailActivity.showTip(codeString, null);
    }

    @Override
    public void onResult(String areaCode) {
        BaseActivity loginActivity = (LoginActivity) this.target;
        ((LoginBinding) loginActivity.binding).areaCodeText.setText("+" + areaCode);
    }

    @Override
    public void onCancel() {
        // Only kinds 12 and 16 act on cancel. For 12, declining the notification explanation still
        // opens the call screen. For 16, the bind-phone screen is closed. All other kinds ignore
        // the cancel.
        switch (this.kind) {
            case 12:
                ((AIChatClickTask) ((ActivityActionTask) this.target).target).activity.startActivity(new Intent(((AIChatClickTask) ((ActivityActionTask) this.target).target).activity, AIChatCallActivity.class));
                return;
            case 13:
            case 14:
                return;
            case 16:
                ((BindPhoneActivity) ((CallbackDispatcher2) this.target).target).finish();
                return;
            default:
                return;
        }
    }

    private final void noOpO() {
    }

    public void onAnimStart(int index) {
    }

    public void onAnimEnd(int index) {
    }

    public void onAnimProgress(int index, float progress) {
    }

    @Override
    public void onStopped() {
        // Releases the held subscription if there is one. A null disposable means nothing was
        // subscribed, and the call does nothing.
        Disposable disposable = ((DisposableHolder) this.target).disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public Object setFutureResult(Completer completer) {
        FutureChain futureChain = (FutureChain) this.target;
        // The completer may be attached only once. A second call fails this state check before the
        // field is overwritten.
        Checks.checkState("The result can only set once!", futureChain.completer == null);
        futureChain.completer = completer;
        // The returned string only labels the pending future.
        return "FutureChain[" + futureChain + "]";
    }

    @Override
    public void onAuthorized() {
        SettingsActivity settingsActivity = ((SettingsConfirmCallback) this.target).activity;
        int settingsCode = SettingsActivity.DEFAULT_CODE;
        settingsActivity.hideLoading();
        ConfirmDialogFragment confirmDialog = settingsActivity.confirmDialog;
        // If the dialog is already showing, nothing is changed. Otherwise it is set up as
        // non-cancelable with no cancel button and no icon, so the only way out is its confirm
        // button, which CallbackAdapter kind 0 handles on the settings activity.
        if (!confirmDialog.isAdded()) {
            confirmDialog.iconResId = 0;
            confirmDialog.setCancelable(false);
            confirmDialog.showCancel = false;
            confirmDialog.title = settingsActivity.getString(2131821777);
            confirmDialog.message = settingsActivity.getString(2131821225);
            confirmDialog.confirmText = settingsActivity.getString(2131821729);
            confirmDialog.callback = new CallbackAdapter(0, settingsActivity);
            confirmDialog.show(settingsActivity.getSupportFragmentManager(), settingsActivity.tag);
            return;
        }
        return;
    }

    @Override
    public void onComplete() {
        SettingsConfirmCallback settingsConfirmCallback = (SettingsConfirmCallback) this.target;
        BaseActivity settingsActivity = settingsConfirmCallback.activity;
        int settingsCode = SettingsActivity.DEFAULT_CODE;
        ((SettingsBinding) settingsActivity.binding).loadingLayout.setVisibility(8);
        settingsConfirmCallback.activity.hideLoading();
        SettingsActivity.showNoticeDialog(settingsConfirmCallback.activity);
    }

    /** The check has started; the settings screen shows its loading state before asking. */
    @Override
    public void onStart() {
    }

    @Override
    public void onLifecycleEvent(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Setting an owner only forwards to onLifecycleEvent, which is empty here, so the owner is
        // not stored.
        onLifecycleEvent(lifecycleOwner);
    }

    @Override
    public void noOpL() {
    }

    private final void noOpM() {
    }

    private final void noOpN() {
    }

    private final void noOpP() {
    }

    private final void noOpQ() {
    }

    private final void noOpS() {
    }

    @Override
    public Object getResult() {
        // The dispatcher itself is the result.
        return this;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        // The result starts as the incoming insets and is rebuilt only if the top inset this
        // method consumes differs from the original.
        InsetsCompat result = windowInsets;
        int originalTop = windowInsets.getTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
        // The delegate's context is used to build the status guard view and to resolve its colors.
        Context context = delegate.k;
        int newTop = windowInsets.getTop();
        View actionModeView = delegate.v_2;
        boolean showStatusGuard;
        // The guard logic runs only when the delegate's action mode view exists and has margin
        // layout params. Otherwise the guard is hidden and the insets pass through with the top
        // inset unchanged.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.v_2.getLayoutParams();
            boolean isShown = delegate.v_2.isShown();
            boolean layoutChanged = true;
            if (isShown) {
                // Both scratch rects are created lazily together and reused on later passes, so
                // the second one is never null once the first exists.
                if (delegate.N0 == null) {
                    delegate.N0 = new Rect();
                    delegate.O0 = new Rect();
                }
                Rect insetsRect = delegate.N0;
                Rect localRect = delegate.O0;
                // The rect is filled with the current system window insets, and the decor step
                // below adjusts it in place. Its top, left and right then become the action mode
                // view's margins.
                insetsRect.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
                ViewGroup subDecor = delegate.A;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean methodLookedUp = ViewUtils.a;
                    x2_2.a(subDecor, insetsRect, localRect);
                } else {
                    // The reflective lookup happens only once per process. The flag is set before
                    // the attempt, so a missing method is not searched for again and the Method
                    // field simply stays null.
                    if (!ViewUtils.a) {
                        ViewUtils.a = true;
                        try {
                            Class[] parameterTypes = {Rect.class, Rect.class};
                            if (!(ViewUtils.b = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes)).isAccessible()) {
                                ViewUtils.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtils.b;
                    if (method != null) {
                        try {
                            // If the reflective call fails, the failure is logged and the rect
                            // keeps the raw inset values.
                            method.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup decorGroup = delegate.A;
                WeakHashMap registeredViews = ViewRegistry.views;
                InsetsCompat rootInsets = RootInsets.of(decorGroup);
                int leftInset = rootInsets == null ? 0 : rootInsets.getLeft();
                int rightInset = rootInsets == null ? 0 : rootInsets.getRight();
                boolean marginChanged;
                // Margins are written only when one of them differs, so an unchanged layout does
                // not trigger a new setLayoutParams request.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    marginChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginChanged = true;
                }
                // A guard view is created only when there is a positive top inset and no guard
                // yet. It starts hidden, spans the full width, is as tall as the top margin, and
                // is inset by the root view's left and right insets.
                if (top > 0 && delegate.C == null) {
                    View newGuard = new View(context);
                    delegate.C = newGuard;
                    newGuard.setVisibility(8);
                    FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    guardParams.leftMargin = leftInset;
                    guardParams.rightMargin = rightInset;
                    delegate.A.addView(delegate.C, -1, guardParams);
                } else {
                    View existingGuard = delegate.C;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardLayoutParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardLayoutParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        // An existing guard is resized only when its height or side margins differ
                        // from the new values.
                        if (height != topMargin || guardLayoutParams.leftMargin != leftInset || guardLayoutParams.rightMargin != rightInset) {
                            guardLayoutParams.height = topMargin;
                            guardLayoutParams.leftMargin = leftInset;
                            guardLayoutParams.rightMargin = rightInset;
                            delegate.C.setLayoutParams(guardLayoutParams);
                        }
                    }
                }
                View guardView = delegate.C;
                boolean hasGuard = guardView != null;
                // The background color is picked only while the guard is not yet visible. The
                // choice depends on a system UI visibility flag of the guard's window.
                if (hasGuard && guardView.getVisibility() != 0) {
                    View statusGuard = delegate.C;
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0 ? Colors.getColor(context, 2131034118) : Colors.getColor(context, 2131034117));
                }
                // When the delegate flag H is false and a guard exists, the top inset is treated
                // as consumed, so newTop becomes 0 and the insets get rebuilt below.
                if (!delegate.H && hasGuard) {
                    newTop = 0;
                }
                showStatusGuard = hasGuard;
                layoutChanged = marginChanged;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                layoutChanged = false;
            }
            if (layoutChanged) {
                delegate.v_2.setLayoutParams(marginLayoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuardView = delegate.C;
        if (statusGuardView != null) {
            // The guard's visibility is updated on every pass. It is VISIBLE only when the action
            // mode view is shown and a guard exists.
            statusGuardView.setVisibility(showStatusGuard ? 0 : 8);
        }
        // The builder class is chosen by API level (30, 29, or older), and only the system window
        // insets are replaced with the adjusted top. For example, an original top of 48 with
        // newTop 0 yields insets whose top is 0.
        if (originalTop != newTop) {
            int insetLeft = windowInsets.getLeft();
            int insetRight = windowInsets.getRight();
            int insetBottom = windowInsets.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilderImpl insetsBuilder;
            if (sdkInt >= 30) {
                insetsBuilder = new InsetsBuilderApi30(windowInsets);
            } else if (sdkInt >= 29) {
                insetsBuilder = new InsetsBuilderApi29(windowInsets);
            } else {
                insetsBuilder = new InsetsBuilderApi20(windowInsets);
            }
            insetsBuilder.setSystemWindowInsets(InsetValues.of(insetLeft, newTop, insetRight, insetBottom));
            result = insetsBuilder.build();
        }
        WeakHashMap viewMap = ViewRegistry.views;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            // The insets are given to the view's own handling. A new compat wrapper is created
            // only when that handling returned different insets.
            WindowInsets appliedInsets = InsetsApplier.apply(view, platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = InsetsCompat.fromWindowInsets(view, appliedInsets);
            }
        }
        return result;
    }

    @Override
    public void onStop() {
        TtsManagerHolder.instance.stopTTS(null);
    }

    public CallbackDispatcher(EditText editText) {
        // Kind 10 wraps the EditText in a q_2 instance and keeps that wrapper as target.
        this.kind = 10;
        this.target = new q_2(editText);
    }

    @Override
    public void addListener(Object obj) {
        // This registry does not support adding listeners; every call throws.
        throw new ClassCastException();
    }

    @Override
    public void removeListener(Object obj) {
        // Removal is not supported either; the error comes from Errors.classCastError for the
        // given object.
        throw Errors.classCastError(obj);
    }

    public CallbackDispatcher(ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
        this.kind = 7;
        // Kind 7 stores a WeakListener that holds the binding and field id and points back to this
        // dispatcher, using the given queue for weak references.
        this.target = new WeakListener(binding, localFieldId, this, referenceQueue);
    }

    @Override
    public boolean filter(CharSequence charSequence, int start, int end, EmojiMetadata metadata) {
        // The target must be the String to match. Spans whose text differs return true, and only
        // an exact match is changed and returns false.
        if (!TextUtils.equals(charSequence.subSequence(start, end), (String) this.target)) {
            return true;
        }
        // flag the span that equals the target text
        metadata.flags = (metadata.flags & 3) | 4;
        return false;
    }

    public DecodeResult decodeMatrix(BitGrid bitMatrix, Map map) {
        try {
            QrMatrixReader matrixReader = new QrMatrixReader(bitMatrix);
            FormatError formatError = null;
            ChecksumError checksumError = null;
            try {
                // lets the decode errors be caught here
                if (false) {
                    throw (FormatError) null;
                }
                if (false) {
                    throw (ChecksumError) null;
                }
                return decodeInternal(matrixReader, map);
            } catch (FormatError e) {
                formatError = e;
            } catch (ChecksumError e) {
                checksumError = e;
            }
            try {
                if (false) {
                    throw (FormatError) null;
                }
                if (false) {
                    throw (ChecksumError) null;
                }
                // decodeInternal unmasks the shared grid in place, so the grid is remasked first.
                // The cached version and format are cleared so they are read again with mirrored
                // set.
                matrixReader.remask();
                matrixReader.cachedVersion = null;
                matrixReader.cachedFormat = null;
                matrixReader.mirrored = true;
                matrixReader.readVersion();
                matrixReader.readFormat();
                BitGrid bits = (BitGrid) matrixReader.matrix;
                // mirror the matrix along its diagonal
                for (int x = 0; x < bits.width; x++) {
                    for (int y = x + 1; y < bits.height; y++) {
                        if (bits.get(x, y) != bits.get(y, x)) {
                            bits.flip(y, x);
                            bits.flip(x, y);
                        }
                    }
                }
                DecodeResult result = decodeInternal(matrixReader, map);
                // A success on the second pass is tagged with MirrorMetadata, so callers can tell
                // that the symbol was read mirrored.
                result.metadata = new MirrorMetadata();
                return result;
            } catch (FormatError | ChecksumError e) {
                // A format error from the first pass takes priority over a checksum error. One of
                // the two is always set here, because this block is reached only after the first
                // pass threw.
                if (formatError != null) {
                    throw formatError;
                }
                throw checksumError;
            }
        } catch (Throwable thrown) {
            // Checked decode errors leave through sneakyThrow, so the method needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public DecodeResult decodeInternal(QrMatrixReader matrixReader, Map map) {
        try {
            QrVersion version = matrixReader.readVersion();
            // The format is read once for its error level and again for its mask. The grid is then
            // unmasked in place, cell by cell, with MaskPattern deciding which cells flip.
            int ecLevel = matrixReader.readFormat().errorLevel;
            QrFormat format = matrixReader.readFormat();
            QrVersion layoutVersion = matrixReader.readVersion();
            int dataMask = EnumSupport.valuesOf(8)[format.dataMask];
            BitGrid bits = (BitGrid) matrixReader.matrix;
            int dimension = bits.height;
            for (int row = 0; row < dimension; row++) {
                for (int col = 0; col < dimension; col++) {
                    if (MaskPattern.isMasked(dataMask, row, col)) {
                        bits.flip(col, row);
                    }
                }
            }
            // The symbol side is 4 × version + 17, so version 1 gives 21 and version 7 gives 45.
            // totalCodewords for that version sets how many bytes the read must yield.
            int sizeOffset = layoutVersion.number * 4;
            int side = sizeOffset + 17;
            int totalCodewords = layoutVersion.totalCodewords;
            // Builds a map of every cell that belongs to a fixed pattern rather than data, so the
            // zigzag read skips them. These cells are the three 9×9, 8×9 and 9×8 corner blocks,
            // the alignment patterns, the two timing lines and the version blocks. For version 1,
            // the top-right block starts at column 13.
            BitGrid functionPattern = new BitGrid(side, side);
            functionPattern.setRegion(0, 0, 9, 9);
            int finderOffset = sizeOffset + 9;
            functionPattern.setRegion(finderOffset, 0, 8, 9);
            functionPattern.setRegion(0, finderOffset, 9, 8);
            int[] alignmentCenters = layoutVersion.alignmentCenters;
            int centerCount = alignmentCenters.length;
            for (int x = 0; x < centerCount; x++) {
                int patternTop = alignmentCenters[x] - 2;
                for (int y = 0; y < centerCount; y++) {
                    // Alignment patterns are skipped at the three positions that coincide with
                    // corner blocks: first×first, first×last and last×first. Only the bottom-right
                    // corner of the center grid gets a pattern.
                    if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                        functionPattern.setRegion(alignmentCenters[y] - 2, patternTop, 5, 5);
                    }
                }
            }
            functionPattern.setRegion(6, 9, 1, sizeOffset);
            functionPattern.setRegion(9, 6, sizeOffset, 1);
            // Two 6×3 version information areas exist only from version 7 upward.
            if (layoutVersion.number > 6) {
                int versionInfoOffset = sizeOffset + 6;
                functionPattern.setRegion(versionInfoOffset, 0, 3, 6);
                functionPattern.setRegion(0, versionInfoOffset, 6, 3);
            }
            byte[] codewords = new byte[totalCodewords];
            int column;
            int lastIndex = column = dimension - 1;
            boolean readingUp = true;
            int codewordCount = 0;
            int bitsRead = 0;
            int currentByte = 0;
            // read the codewords in two-column strips from right to left
            for (; column > 0; column -= 2) {
                // Column 6 holds a timing line, so when the strip reaches it, the strip shifts
                // left by one.
                if (column == 6) {
                    column--;
                }
                // Direction alternates per strip: upward from the bottom row, then downward. Each
                // row takes the right column first, then the left, and bits pack most significant
                // first into bytes.
                for (int step = 0; step < dimension; step++) {
                    int row = readingUp ? lastIndex - step : step;
                    for (int offset = 0; offset < 2; offset++) {
                        int x = column - offset;
                        if (!functionPattern.get(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (bits.get(x, row)) {
                                currentByte |= 1;
                            }
                            if (bitsRead == 8) {
                                codewords[codewordCount] = (byte) currentByte;
                                codewordCount++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp = !readingUp;
            }
            // A mismatch means the grid geometry did not give exactly the expected number of
            // codewords, and this is reported as a format error.
            if (codewordCount != totalCodewords) {
                throw FormatError.instance();
            }
            int expectedCodewords = version.totalCodewords;
            int versionNumber = version.number;
            if (totalCodewords != expectedCodewords) {
                throw new IllegalArgumentException();
            }
            // The error level picks this version's block layout: groups of blocks with their data
            // counts, plus one error-correction count shared by every block.
            PlayerHelper ecBlocks = version.ecBlocks[EnumSupport.ordinalOf(ecLevel)];
            BlockSpec[] blockSpecs = (BlockSpec[]) ecBlocks.value;
            int ecCodewordsPerBlock = ecBlocks.index;
            int blockTotal = 0;
            for (BlockSpec spec : blockSpecs) {
                blockTotal += spec.count;
            }
            CodeBlock[] blocks = new CodeBlock[blockTotal];
            int blockCount = 0;
            for (BlockSpec spec : blockSpecs) {
                int created = 0;
                while (created < spec.count) {
                    int dataCodewords = spec.dataCodewords;
                    byte[] blockBytes = new byte[ecCodewordsPerBlock + dataCodewords];
                    blocks[blockCount] = new CodeBlock(dataCodewords, blockBytes);
                    created++;
                    blockCount++;
                }
            }
            // Blocks are laid out short first. The backward scan finds the first block longer than
            // block 0, and that index is where the one-byte-longer blocks begin.
            int shorterLength = blocks[0].codewords.length;
            int longerStart;
            for (longerStart = blockTotal - 1; longerStart >= 0 && blocks[longerStart].codewords.length != shorterLength; longerStart--) {
            }
            longerStart++;
            int shorterDataCount = shorterLength - ecCodewordsPerBlock;
            int rawOffset = 0;
            // De-interleaving works like this, for example with two blocks of 3 data bytes, one of
            // 4, and 2 EC bytes each. The first 9 bytes go round-robin into positions 0 to 2 of
            // all three blocks. Byte 9 goes to the long block's position 3. The last 6 fill
            // positions 3 to 4 of the short blocks and 4 to 5 of the long one.
            for (int position = 0; position < shorterDataCount; position++) {
                int blockIndex = 0;
                while (blockIndex < blockCount) {
                    blocks[blockIndex].codewords[position] = codewords[rawOffset];
                    blockIndex++;
                    rawOffset++;
                }
            }
            int longerIndex = longerStart;
            while (longerIndex < blockCount) {
                blocks[longerIndex].codewords[shorterDataCount] = codewords[rawOffset];
                longerIndex++;
                rawOffset++;
            }
            int maxLength = blocks[0].codewords.length;
            for (int position = shorterDataCount; position < maxLength; position++) {
                int blockIndex = 0;
                while (blockIndex < blockCount) {
                    // Long blocks hold one extra data byte, so their error-correction bytes sit
                    // one position later.
                    int targetPosition = blockIndex < longerStart ? position : position + 1;
                    blocks[blockIndex].codewords[targetPosition] = codewords[rawOffset];
                    blockIndex++;
                    rawOffset++;
                }
            }
            int totalDataBytes = 0;
            for (int blockIndex = 0; blockIndex < blockTotal; blockIndex++) {
                totalDataBytes += blocks[blockIndex].dataCount;
            }
            byte[] resultBytes = new byte[totalDataBytes];
            int errorsCorrected = 0;
            int resultOffset = 0;
            for (int blockIndex = 0; blockIndex < blockTotal; blockIndex++) {
                CodeBlock dataBlock = blocks[blockIndex];
                byte[] codewordBytes = dataBlock.codewords;
                int numDataCodewords = dataBlock.dataCount;
                int codewordLength = codewordBytes.length;
                int[] codewordInts = new int[codewordLength];
                for (int i = 0; i < codewordLength; i++) {
                    codewordInts[i] = codewordBytes[i] & 0xff;
                }
                int corrected;
                try {
                    // Each block is corrected separately. The count of correction symbols is the
                    // block length minus its data count, and the corrector's return value is added
                    // to errorsCorrected. If a block cannot be corrected, the whole decode fails
                    // as a checksum error.
                    corrected = ((ErrorCorrector) this.target).decode(codewordInts, codewordBytes.length - numDataCodewords);
                } catch (CorrectionFailure e) {
                    throw ChecksumError.instance();
                }
                for (int i = 0; i < numDataCodewords; i++) {
                    codewordBytes[i] = (byte) codewordInts[i];
                }
                errorsCorrected += corrected;
                int copied = 0;
                // Only the data part of each block is copied, so resultBytes is the concatenated
                // data bytes in block order.
                while (copied < numDataCodewords) {
                    resultBytes[resultOffset] = codewordBytes[copied];
                    copied++;
                    resultOffset++;
                }
            }
            char[] charTable = SegmentDecoder.CHAR_TABLE;
            BitReader bitSource = new BitReader(false, 1, resultBytes);
            StringBuilder builder = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList<>(1);
            boolean fnc1First = false;
            boolean fnc1Second = false;
            int sequenceNumber = -1;
            int parityData = -1;
            CharsetEci currentEci = null;
            boolean fnc1InEffect = false;
            // Segments are parsed until a terminator. Fewer than 4 remaining bits also count as a
            // terminator. Any IllegalArgumentException, such as an unknown 4-bit mode value,
            // becomes a format error.
            while (true) {
                try {
                    QrMode terminator = QrMode.TERMINATOR;
                    QrMode mode;
                    if (bitSource.available() >= 4) {
                        switch (bitSource.readBits(4)) {
                            case 0:
                                mode = terminator;
                                break;
                            case 1:
                                mode = QrMode.NUMERIC;
                                break;
                            case 2:
                                mode = QrMode.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = QrMode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = QrMode.BYTE;
                                break;
                            case 5:
                                mode = QrMode.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = QrMode.ECI;
                                break;
                            case 8:
                                mode = QrMode.KANJI;
                                break;
                            case 9:
                                mode = QrMode.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = QrMode.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    } else {
                        mode = terminator;
                    }
                    int[] countBits = mode.countBits;
                    // Branches are picked by the enum ordinal, so reordering QrMode's constants
                    // would change which branch runs for each mode.
                    switch (mode.ordinal()) {
                        case 0:
                            break;
                        case 3:
                            // Structured append needs 16 bits: an 8-bit sequence number and an
                            // 8-bit parity byte, both kept for the result.
                            if (bitSource.available() < 16) {
                                throw FormatError.instance();
                            }
                            sequenceNumber = bitSource.readBits(8);
                            parityData = bitSource.readBits(8);
                            break;
                        case 5: {
                            int firstByte = bitSource.readBits(8);
                            int eciValue;
                            // The ECI value uses 1 to 3 bytes, and the leading bits of the first
                            // byte give the length. For example, first byte 0x81 followed by 0x02
                            // gives (0x01 << 8) | 0x02 = 258. An unknown designator fails as a
                            // format error.
                            if ((firstByte & 0x80) == 0) {
                                eciValue = firstByte & 0x7f;
                            } else if ((firstByte & 0xc0) == 128) {
                                eciValue = (firstByte & 0x3f) << 8 | bitSource.readBits(8);
                            } else {
                                if ((firstByte & 0xe0) != 192) {
                                    throw FormatError.instance();
                                }
                                eciValue = (firstByte & 0x1f) << 16 | bitSource.readBits(16);
                            }
                            currentEci = CharsetEci.forValue(eciValue);
                            if (currentEci == null) {
                                throw FormatError.instance();
                            }
                            break;
                        }
                        case 7:
                            // An FNC1 marker enables FNC1 handling for later alphanumeric segments
                            // and records which position it was in, for the symbology modifier.
                            fnc1InEffect = true;
                            fnc1First = true;
                            break;
                        case 8:
                            fnc1InEffect = true;
                            fnc1Second = true;
                            break;
                        case 9: {
                            int subset = bitSource.readBits(4);
                            // The character count width depends on the version: index 0 for
                            // versions 1 to 9, 1 for 10 to 26, 2 above 26. Version 12, for
                            // example, uses index 1. Only subset 1 is decoded into text.
                            int count = bitSource.readBits(countBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                            if (subset == 1) {
                                SegmentDecoder.decodeHanzi(bitSource, builder, count);
                            }
                            break;
                        }
                        default: {
                            int count = bitSource.readBits(countBits[versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2]);
                            switch (mode.ordinal()) {
                                case 1:
                                    SegmentDecoder.decodeNumeric(bitSource, builder, count);
                                    break;
                                case 2:
                                    SegmentDecoder.decodeAlphanumeric(bitSource, builder, count, fnc1InEffect);
                                    break;
                                case 4:
                                    // Byte segments get the current ECI and the hints map, and
                                    // their raw bytes are collected in byteSegments.
                                    SegmentDecoder.decodeByte(bitSource, builder, count, currentEci, byteSegments, map);
                                    break;
                                case 6:
                                    SegmentDecoder.decodeKanji(bitSource, builder, count);
                                    break;
                                default:
                                    throw FormatError.instance();
                            }
                        }
                    }
                    if (mode == terminator) {
                        break;
                    }
                } catch (IllegalArgumentException e) {
                    throw FormatError.instance();
                }
            }
            // The modifier starts at 1, adds 1 when an ECI was seen, and moves to 3 or 5 for FNC1
            // in the first or second position. So ECI plus FNC1 first gives 4, and no markers
            // gives 1.
            int symbologyModifier = currentEci != null ? fnc1First ? 4 : fnc1Second ? 6 : 2 : fnc1First ? 3 : fnc1Second ? 5 : 1;
            String text = builder.toString();
            // No byte segment gives null instead of an empty list.
            ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
            String levelName;
            switch (ecLevel) {
                case 1:
                    levelName = "L";
                    break;
                case 2:
                    levelName = "M";
                    break;
                case 3:
                    levelName = "Q";
                    break;
                case 4:
                    levelName = "H";
                    break;
                default:
                    throw null;
            }
            DecodeResult result = new DecodeResult(resultBytes, text, segments, levelName, sequenceNumber, parityData, symbologyModifier);
            result.errorsCorrected = errorsCorrected;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public File getCacheDir() {
        com.airbnb.lottie.a_2 cacheProvider = (com.airbnb.lottie.a_2) this.target;
        // A plain file with the cache folder's name is deleted so the directory can be created.
        // mkdirs runs only when nothing exists at that path.
        File cacheDir = new File(cacheProvider.b.getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public File writeCacheFile(String url, InputStream fileInputStream, CacheFileType extension) throws IOException {
        // Data is always written under the temporary name. Renaming it to the final name is left
        // to the caller.
        String fileName = buildCacheFileName(url, extension, true);
        File tempFile = new File(getCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                // The stream is copied in 1 KB chunks until read returns -1. Both streams are
                // closed in finally blocks even if the copy fails, so this method owns and closes
                // the caller's input stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int bytesRead = fileInputStream.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
        return tempFile;
    }

    public static String buildCacheFileName(String cacheKey, CacheFileType extension, boolean isTemp) {
        String suffix = extension.extension;
        if (isTemp) {
            // For a temporary file, ".temp" goes in front of the extension, so ".json" becomes
            // ".temp.json".
            suffix = ".temp".concat(suffix);
        }
        // Every run of non-word characters is removed, so a key such as "a/b-c?d" becomes "abcd".
        String sanitized = cacheKey.replaceAll("\\W+", "");
        // The name part may take up to 242 characters minus the suffix length. With ".temp.json"
        // (10 characters), that leaves 232.
        int maxFileNameLength = 242 - suffix.length();
        if (sanitized.length() > maxFileNameLength) {
            try {
                // Names that are too long are replaced by the 32-hex-digit MD5 of the sanitized
                // key. Only if MD5 is unavailable is the name cut to the limit instead.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(sanitized.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte value : hash) {
                    hex.append(String.format("%02x", Byte.valueOf(value)));
                }
                sanitized = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                sanitized = sanitized.substring(0, maxFileNameLength);
            }
        }
        return "lottie_cache_" + sanitized + suffix;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets checked throwables leave as if unchecked. The method never returns
        // normally; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
