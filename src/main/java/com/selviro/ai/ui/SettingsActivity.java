/*
 * Builds and runs a settings screen: it inflates and checks the layout, fills option label lists,
 * shows AppConfig and AuthManager state as row texts, switch states and row visibility, and
 * attaches listeners to the rows and switches. Each listener is one of a few shared listener
 * classes, told apart by an integer kind. Dialogs come from a few reusable fragments: alertDialog
 * for one-button notices, confirmDialog for two-button confirmations that carry a DialogCallback,
 * and progressDialog for busy state. Every show path returns early while its fragment is already
 * added. Actions that need a permission (a QR scan needs the camera; audio needs record and, on
 * newer releases, Bluetooth connect) run at once when the permission is held, or else go through
 * confirmDialog with a callback that holds the pending work. The static helpers take the activity
 * as an argument and work on its fields.
 */
package com.selviro.ai.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.x0_2;

import app.callback2.ActionCallback;
import app.callback2.CallbackDispatcher;
import callback.SettingsClickListener;
import app.callback2.SettingsLongClickListener;
import app.callback2.SettingsResultCallback;
import app.callback2.SettingsRunnable;
import app.callback2.SwitchChangeListener;
import app.callback2.ToggleSettingListener;
import app.callback2.UiActionTask;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.OptionPickerDialogFragment;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;

import androidx.core.content.ContextCompat;

import databinding.ActivitySettingBinding;

import e.b_2;

import androidx.viewbinding.ViewBinding;

import app.audio.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.config.SimpleDialogCallback;

import app.picture.AboutNavigator;
import app.picture.LocaleUtils2;
import app.picture.LoginUtils;
import app.picture.LoginUtils2;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;

import feature.usage.PermissionDialogCallback;

import constants.RecordModeConstants;

/**
 * BaseActivity drives the screen through four overrides: getViewBinding builds the typed binding,
 * initData builds the label lists, initView copies stored settings into the views, and
 * initListener attaches handlers. The static methods below act on a given instance rather than on
 * this.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Fragment instances are created once per activity and reused, so each show call first checks
     * isAdded before setting fields and calling show again.
     */
    public final OptionPickerDialogFragment selectDialog = new OptionPickerDialogFragment();
    /**
     * Used only by showProgressDialog, which sets it non-cancelable and posts the actual show
     * through SettingsRunnable kind 0.
     */
    public final ProgressDialogFragment progressDialog = new ProgressDialogFragment();

    /**
     * One-button notice shared by ensureLoggedIn, showNoticeDialog and showMessageDialog; at most
     * one of their messages is visible at a time, because each returns early while this fragment
     * is added.
     */
    public final ConfirmDialogFragment alertDialog = new ConfirmDialogFragment();
    /**
     * Two-button confirmation used by showActionDialog and dismissed by closeDialog; it is a
     * separate instance from alertDialog, so a notice and a confirmation can be on screen
     * together.
     */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final LoadingDialog pickerDialog = new LoadingDialog();

    /**
     * The six label lists are null until initData runs, and then hold unmodifiable lists of
     * display strings whose index order matches the stored setting values read in initView.
     */
    public List modeLabels;
    public List audioOptions;
    public List translationOptions;
    public List voiceOptions;
    public List languageNames;
    public List themeOptions;
    /**
     * Compared with the result of ContextCompat.checkSelfPermission, where 0 is
     * PERMISSION_GRANTED; it is also passed as the kind for SettingsResultCallback and one
     * SwitchChangeListener.
     */
    public static final int defaultState = 0;
    public final ConfirmDialogFragment infoDialog = new ConfirmDialogFragment();
    /**
     * Starts at 1, which makes the isDev checks in showErrorMessage and showNoticeDialog true
     * until another value is stored here.
     */
    public int displayMode = 1;
    /**
     * registerForActivityResult must run before the activity reaches STARTED; doing it in a field
     * initializer registers it during construction, ahead of onCreate. Scan results come back
     * through SettingsResultCallback.
     */
    public final b_2 scanLauncher = new b_2(registerForActivityResult(new x0_2(4), new SettingsResultCallback(this, defaultState)));

    /**
     * 扫码设置，缺少相机权限时先弹窗申请
     */
    public static void startQrScan(SettingsActivity activity) {
        // The intent is built before the permission check so that, when the camera is missing, the
        // same intent can travel inside the dialog callback.
        Intent intent = new Intent(activity, QRCodeScanActivity.class);
        // True only when CAMERA is already granted (checkSelfPermission returned 0, which equals
        // defaultState).
        boolean hasCamera = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == defaultState;
        if (hasCamera) {
            // Launches the scan through the launcher registered at construction; the result is
            // delivered to SettingsResultCallback.
            activity.scanLauncher.a(intent);
        } else {
            // Nothing is launched here: the confirm dialog receives a CallbackDispatcher of kind 6
            // holding the intent, and any request and launch happen only after the user acts on
            // the dialog.
            activity.showActionDialog(activity.getString(R.string.permission_request_text), new CallbackDispatcher(activity, 6, intent));
        }
    }
    /**
     * 登录校验，返回 true 表示已拦截
     */
    public static boolean ensureLoggedIn(SettingsActivity activity) {
        // Taken up front because the logged-in branch needs its deviceId for the authorization
        // check.
        AuthManager authManager = AuthManagerHolder.INSTANCE;
        // A true return means the caller must stop; false means it may go on. Only the logged-in
        // branch can ever return false.
        if (LoginUtils2.isLoggedIn(activity)) {
            String deviceId = authManager.deviceId;
            AppConfig appConfig = AppConfigHolder.INSTANCE;
            if (appConfig.loginRequired) {
                // The user is blocked only when both checks fail: an active AppCompatHolder
                // instance or an authorized deviceId lets them through. Example: loginRequired
                // true, isActive false, isAuthorized false gives the login_disabled toast and
                // returns true.
                if (!AppCompatHolder.INSTANCE.isActive() && !LoginUtils.isAuthorized(deviceId)) {
                    ToastUtils2.show(activity, activity.getString(R.string.login_disabled));
                    return true;
                }
            }
            // Logged in and either no login requirement or an accepted device, so the action may
            // proceed.
            return false;
        }
        ConfirmDialogFragment alertDialog = activity.alertDialog;
        // If the notice is already showing, the call still reports that it intercepted, but it
        // does not show the notice a second time.
        if (alertDialog.isAdded()) {
            return true;
        }
        alertDialog.iconResId = 0;
        // The notice cannot be dismissed by back or an outside tap, and it has no cancel button,
        // so the user must close it with its confirm action.
        alertDialog.setCancelable(false);
        alertDialog.showCancel = false;
        alertDialog.title = activity.getString(R.string.prompt);
        alertDialog.message = activity.getString(R.string.please_login_first);
        alertDialog.show(activity.getSupportFragmentManager(), activity.TAG);
        return true;
    }
    /**
     * 错误码统一弹窗
     */
    public static void showErrorMessage(SettingsActivity activity, int code, String message) {
        // Only consulted for codes that match no explicit case and are not 500 to 502.
        boolean isDev = activity.displayMode == 1;
        StringBuilder action = new StringBuilder();
        String msg;
        // Several codes share a message: 103, 107 and -1 all map to status_err_no_active, and 110
        // and 112 both map to status_err01_110.
        switch (code) {
            case 101:
                msg = activity.getString(R.string.status_err01_101);
                break;
            case 102:
                msg = activity.getString(R.string.status_err01_102);
                break;
            case 103:
                msg = activity.getString(R.string.status_err_no_active);
                break;
            case 104:
                msg = activity.getString(R.string.status_err_no_net);
                break;
            case 105:
                msg = activity.getString(R.string.status_err01_105);
                break;
            case 106:
                msg = activity.getString(R.string.status_err01_106);
                break;
            case 107:
                msg = activity.getString(R.string.status_err_no_active);
                break;
            case 108:
                msg = activity.getString(R.string.status_err_no_device);
                break;
            case 109:
                msg = activity.getString(R.string.status_err_no_service);
                break;
            case 110:
                msg = activity.getString(R.string.status_err01_110);
                break;
            case 111:
                msg = activity.getString(R.string.status_err_no_service_v1);
                break;
            case 112:
                msg = activity.getString(R.string.status_err01_110);
                break;
            case 113:
                msg = activity.getString(R.string.status_err01_113);
                break;
            case 114:
                msg = activity.getString(R.string.status_err_no_machine);
                break;
            // Java matches the cases written below (-1 and 0) even though default appears before
            // them, so default handles only codes outside 101 to 114, -1 and 0, and then tries the
            // 500 to 502 cases.
            default:
                switch (code) {
                    case 500:
                        msg = activity.getString(R.string.status_err01_500);
                        break;
                    case 501:
                        msg = activity.getString(R.string.status_err01_501);
                        break;
                    case 502:
                        msg = activity.getString(R.string.status_err01_502);
                        break;
                    default:
                        // Example: code 999 with displayMode 1 shows status_err0; with any other
                        // displayMode it shows status_err_no_active.
                        msg = isDev ? activity.getString(R.string.status_err0) : activity.getString(R.string.status_err_no_active);
                        break;
                }
                break;
            case -1:
                msg = activity.getString(R.string.status_err_no_active);
                break;
            case 0:
                msg = activity.getString(R.string.status_err_no_error);
                break;
        }
        // Full-width parentheses wrap the code, and the caller's message goes on a new line.
        // Example: code 104 and message "timeout" give the status_err_no_net text, then "（104）", a
        // newline and "timeout".
        action.append(msg).append("（").append(code).append("）\n").append(message);
        // If alertDialog is already showing, showMessageDialog returns without showing, and this
        // text is dropped.
        activity.showMessageDialog(action.toString());
    }
    /**
     * 提示弹窗，内容随显示模式而定
     */
    public static void showNoticeDialog(SettingsActivity activity) {
        // Unlike ensureLoggedIn, this returns void and does nothing at all while the shared notice
        // is showing.
        ConfirmDialogFragment alertDialog = activity.alertDialog;
        if (alertDialog.isAdded()) {
            return;
        }
        alertDialog.iconResId = 0;
        // This notice is the only alertDialog use that is cancelable, so back or an outside tap
        // can close it.
        alertDialog.setCancelable(true);
        alertDialog.showCancel = false;
        alertDialog.title = activity.getString(R.string.prompt);
        boolean isDev = activity.displayMode == 1;
        // With displayMode 1 the notice shows developer_permission; otherwise it shows the
        // status_err_no_error text.
        alertDialog.message = isDev ? activity.getString(R.string.developer_permission) : activity.getString(R.string.status_err_no_error);
        // Kind 5 is attached here, replacing any callback an earlier use of alertDialog left on
        // the shared fragment.
        alertDialog.callback = new SimpleDialogCallback(5);
        alertDialog.show(activity.getSupportFragmentManager(), activity.TAG);
    }

    /**
     * Looks up each required view in order and returns a binding only when every lookup succeeds;
     * the first missing view stops the chain.
     */
    @Override
    public final ActivitySettingBinding getViewBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout only when the binding is
        // built, so the layout's root must be that type.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null, the
        // exception thrown at the end names that view.
        int id = R.id.bottom_bar;
        // Some lookups here (bottom_bar, rowAppearance, scrollView, tv_registration_time,
        // tv_use_text_hint and one numeric id) are only checked for presence; they must exist in
        // the layout but are not passed to the binding.
        if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.bottom_bar)) != null) {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewFinder.findView(inflate, R.id.btn_back);
            if (btnBack != null) {
                id = R.id.rowAbout;
                ShapeLinearLayout rowAbout = (ShapeLinearLayout) ViewFinder.findView(inflate, R.id.rowAbout);
                if (rowAbout != null) {
                    id = R.id.rowAccount;
                    LinearLayout rowAccount = (LinearLayout) ViewFinder.findView(inflate, R.id.rowAccount);
                    if (rowAccount != null) {
                        id = R.id.rowAppearance;
                        if (((ShapeLinearLayout) ViewFinder.findView(inflate, R.id.rowAppearance)) != null) {
                            // Numeric ids are looked up like the R.id values and must name views
                            // in activity_setting.
                            id = 2131231263;
                            ShapeLinearLayout rowOffline = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231263);
                            if (rowOffline != null) {
                                id = 2131231272;
                                ShapeLinearLayout rowVoice = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231272);
                                if (rowVoice != null) {
                                    id = 2131231296;
                                    ShapeLinearLayout rowVideo = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231296);
                                    if (rowVideo != null) {
                                        id = 2131231308;
                                        ShapeLinearLayout rowCamera = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231308);
                                        if (rowCamera != null) {
                                            id = 2131231319;
                                            ShapeLinearLayout rowFeature = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231319);
                                            if (rowFeature != null) {
                                                id = 2131231333;
                                                ShapeLinearLayout rowInvite = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231333);
                                                if (rowInvite != null) {
                                                    id = 2131231341;
                                                    ShapeLinearLayout rowWhiteList = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231341);
                                                    if (rowWhiteList != null) {
                                                        id = 2131231343;
                                                        ShapeLinearLayout rowLogin = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231343);
                                                        if (rowLogin != null) {
                                                            id = 2131231344;
                                                            ShapeLinearLayout rowLicense = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231344);
                                                            if (rowLicense != null) {
                                                                id = 2131231347;
                                                                ShapeLinearLayout rowExtra = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231347);
                                                                if (rowExtra != null) {
                                                                    id = 2131231352;
                                                                    ShapeLinearLayout rowInviteCode = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231352);
                                                                    if (rowInviteCode != null) {
                                                                        id = 2131231353;
                                                                        ShapeLinearLayout rowGateway = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231353);
                                                                        if (rowGateway != null) {
                                                                            id = 2131231355;
                                                                            ShapeLinearLayout rowCallTrans = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231355);
                                                                            if (rowCallTrans != null) {
                                                                                id = 2131231357;
                                                                                ShapeLinearLayout rowGeneral = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231357);
                                                                                if (rowGeneral != null) {
                                                                                    id = 2131231358;
                                                                                    ShapeLinearLayout rowCallTransSetting = (ShapeLinearLayout) ViewFinder.findView(inflate, 2131231358);
                                                                                    if (rowCallTransSetting != null) {
                                                                                        id = R.id.scrollView;
                                                                                        if (((ScrollView) ViewFinder.findView(inflate, R.id.scrollView)) != null) {
                                                                                            id = R.id.switch_auto_login;
                                                                                            Switch switchAutoLogin = (Switch) ViewFinder.findView(inflate, R.id.switch_auto_login);
                                                                                            if (switchAutoLogin != null) {
                                                                                                id = R.id.switch_block;
                                                                                                // The view with id switch_block fills the
                                                                                                // switchTranslation slot; initListener and initView
                                                                                                // reach it only by that binding name.
                                                                                                Switch switchTranslation = (Switch) ViewFinder.findView(inflate, R.id.switch_block);
                                                                                                if (switchTranslation != null) {
                                                                                                    id = R.id.switch_notifications;
                                                                                                    Switch switchNotifications = (Switch) ViewFinder.findView(inflate, R.id.switch_notifications);
                                                                                                    if (switchNotifications != null) {
                                                                                                        id = R.id.tv_build_version;
                                                                                                        TextView tvBuildVersion = (TextView) ViewFinder.findView(inflate, R.id.tv_build_version);
                                                                                                        if (tvBuildVersion != null) {
                                                                                                            id = R.id.tv_hello_hi;
                                                                                                            TextView tvHelloHi = (TextView) ViewFinder.findView(inflate, R.id.tv_hello_hi);
                                                                                                            if (tvHelloHi != null) {
                                                                                                                id = R.id.tv_login_user;
                                                                                                                TextView tvLoginUser = (TextView) ViewFinder.findView(inflate, R.id.tv_login_user);
                                                                                                                if (tvLoginUser != null) {
                                                                                                                    id = R.id.tv_registration_time;
                                                                                                                    if (((TextView) ViewFinder.findView(inflate, R.id.tv_registration_time)) != null) {
                                                                                                                        id = R.id.tv_use_text_hint;
                                                                                                                        if (((TextView) ViewFinder.findView(inflate, R.id.tv_use_text_hint)) != null) {
                                                                                                                            id = R.id.tv_user_name;
                                                                                                                            // The view with id tv_user_name fills the
                                                                                                                            // tvAudioValue slot, which initView fills with the
                                                                                                                            // audio option label.
                                                                                                                            TextView tvAudioValue = (TextView) ViewFinder.findView(inflate, R.id.tv_user_name);
                                                                                                                            if (tvAudioValue != null) {
                                                                                                                                id = 2131231827;
                                                                                                                                if (((TextView) ViewFinder.findView(inflate, 2131231827)) != null) {
                                                                                                                                    id = 2131231885;
                                                                                                                                    TextView tvLanguageValue = (TextView) ViewFinder.findView(inflate, 2131231885);
                                                                                                                                    if (tvLanguageValue != null) {
                                                                                                                                        id = 2131231901;
                                                                                                                                        TextView tvVoiceNodeValue = (TextView) ViewFinder.findView(inflate, 2131231901);
                                                                                                                                        if (tvVoiceNodeValue != null) {
                                                                                                                                            id = 2131231960;
                                                                                                                                            TextView tvTranslationValue = (TextView) ViewFinder.findView(inflate, 2131231960);
                                                                                                                                            if (tvTranslationValue != null) {
                                                                                                                                                id = 2131231976;
                                                                                                                                                TextView tvThemeValue = (TextView) ViewFinder.findView(inflate, 2131231976);
                                                                                                                                                if (tvThemeValue != null) {
                                                                                                                                                    id = 2131231982;
                                                                                                                                                    TextView tvTitle = (TextView) ViewFinder.findView(inflate, 2131231982);
                                                                                                                                                    if (tvTitle != null) {
                                                                                                                                                        id = 2131231989;
                                                                                                                                                        TextView tvModeValue = (TextView) ViewFinder.findView(inflate, 2131231989);
                                                                                                                                                        if (tvModeValue != null) {
                                                                                                                                                            id = 2131231998;
                                                                                                                                                            TextView tvVersion = (TextView) ViewFinder.findView(inflate, 2131231998);
                                                                                                                                                            if (tvVersion != null) {
                                                                                                                                                                id = 2131232000;
                                                                                                                                                                TextView tvGreeting = (TextView) ViewFinder.findView(inflate, 2131232000);
                                                                                                                                                                if (tvGreeting != null) {
                                                                                                                                                                    // Arguments are positional and must follow the
                                                                                                                                                                    // ActivitySettingBinding constructor order; swapping
                                                                                                                                                                    // two views of the same type still compiles, but
                                                                                                                                                                    // each would then be bound in the other's slot.
                                                                                                                                                                    return new ActivitySettingBinding((ConstraintLayout) inflate, btnBack, rowAbout, rowAccount, rowOffline, rowVoice, rowVideo, rowCamera, rowFeature, rowInvite, rowWhiteList, rowLogin, rowLicense, rowExtra, rowInviteCode, rowGateway, rowCallTrans, rowGeneral, rowCallTransSetting, switchAutoLogin, switchTranslation, switchNotifications, tvBuildVersion, tvHelloHi, tvLoginUser, tvAudioValue, tvLanguageValue, tvVoiceNodeValue, tvTranslationValue, tvThemeValue, tvTitle, tvModeValue, tvVersion, tvGreeting);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into the
        // package:type/name form, so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void requestAudioPermissions(ActionCallback callback) {
        List permissionGroup;
        ArrayList arrayList;
        // On API 31 and above, BLUETOOTH_CONNECT is a runtime permission, so it is required
        // alongside RECORD_AUDIO; older releases need only RECORD_AUDIO.
        boolean needBluetooth = Build.VERSION.SDK_INT > 30;
        int i = defaultState;
        int recordPermission = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        // Fast path: when every required permission is held, the callback runs synchronously on
        // the calling thread and no dialog appears.
        if (recordPermission == i) {
            if (needBluetooth) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == i) {
                    callback.execute();
                    return;
                }
            } else {
                callback.execute();
                return;
            }
        }
        // Reached whenever a required permission is missing; the list includes every required
        // permission, even one already granted. Example: on API 31 with audio granted but
        // Bluetooth denied, both are listed.
        if (needBluetooth) {
            Object[] permissions = {"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
            arrayList = new ArrayList(2);
            Object[] permissionArray = permissions;
            int length = permissionArray.length;
            int index = i;
            // The loop moves forward by the value a0_2.c returns, given the current index and a
            // step of 1, and it stops once that value reaches the array length.
            while (index < length) {
                Object permission = permissionArray[index];
                index = a0_2.c(permission, arrayList, permission, index, 1);
            }
            // Wrapped as unmodifiable before PermissionDialogCallback receives it, so the
            // permission set cannot change after the dialog is shown.
            permissionGroup = Collections.unmodifiableList(arrayList);
        } else {
            Object[] permissions = {"android.permission.RECORD_AUDIO"};
            arrayList = new ArrayList(1);
            Object permission = permissions[i];
            // getClass() throws NullPointerException on a null entry, so a null permission fails
            // here before it can be added.
            permission.getClass();
            arrayList.add(permission);
            permissionGroup = Collections.unmodifiableList(arrayList);
        }
        // No permission request happens in this method; PermissionDialogCallback holds the list
        // and the original callback, and acts on them once the user responds to the dialog.
        showActionDialog(getString(R.string.permission_request_audio), new PermissionDialogCallback(this, permissionGroup, callback));
    }
    public final void updateViews() {
        // runOnUiThread runs the action immediately when the caller is already on the UI thread,
        // and otherwise posts it, so this method may be called from any thread.
        runOnUiThread(new SettingsRunnable(this, 2));
    }
    @Override
    public final void initData() {
        // Builds each option label list once; list indexes line up with the stored values that
        // initView maps, for example audioOptions index 0 to 2 for storedServerType 0 to 2.
        AppConfig appConfig = AppConfigHolder.INSTANCE;
        boolean isBlockMode = appConfig.compactMode;
        // Order is text, voice, block, matching the pendingServerType values 30, 50 and 70 that
        // initView maps to the same three labels.
        Object[] modes = {getString(R.string.mode_text), getString(R.string.mode_voice), getString(R.string.mode_block)};
        ArrayList arrayList = new ArrayList(3);
        for (int index = 0; index < 3; ) {
            Object mode = modes[index];
            index = a0_2.c(mode, arrayList, mode, index, 1);
        }
        this.modeLabels = Collections.unmodifiableList(arrayList);
        Object[] audioOpts = {getString(R.string.music_on), getString(R.string.music_low), getString(R.string.music_off)};
        ArrayList arrayList2 = new ArrayList(3);
        for (int index = 0; index < 3; ) {
            Object audioOpt = audioOpts[index];
            index = a0_2.c(audioOpt, arrayList2, audioOpt, index, 1);
        }
        this.audioOptions = Collections.unmodifiableList(arrayList2);
        List translationModeList;
        // compactMode decides both the size and the content of the translation list, and initView
        // uses the same flag to choose its labels.
        if (!isBlockMode) {
            Object[] fullModes = {getString(R.string.translation_auto), getString(R.string.translation_text), getString(R.string.translation_voice), getString(R.string.translation_network)};
            ArrayList arrayList3 = new ArrayList(4);
            for (int index = 0; index < 4; ) {
                Object fullMode = fullModes[index];
                index = a0_2.c(fullMode, arrayList3, fullMode, index, 1);
            }
            translationModeList = Collections.unmodifiableList(arrayList3);
        } else {
            // Compact list example: with compactMode true the options are auto, text and local
            // (three entries), where the full list has auto, text, voice and network.
            Object[] compactModes = {getString(R.string.translation_auto), getString(R.string.translation_text), getString(R.string.translation_local)};
            ArrayList arrayList4 = new ArrayList(3);
            for (int index = 0; index < 3; ) {
                Object compactMode = compactModes[index];
                index = a0_2.c(compactMode, arrayList4, compactMode, index, 1);
            }
            translationModeList = Collections.unmodifiableList(arrayList4);
        }
        this.translationOptions = translationModeList;
        // Seven entries: index 0 is auto, and 1 to 6 are the named nodes in the same order
        // initView uses for microsoftNodeIndex 0 to 6.
        Object[] microsoftNodes = {getString(R.string.translation_auto), getString(R.string.microsoft_north_china_u), getString(R.string.microsoft_north_china2_u), getString(R.string.microsoft_east_asia_u), getString(R.string.microsoft_japan_u), getString(R.string.microsoft_southeast_asia_u), getString(R.string.microsoft_global)};
        ArrayList arrayList5 = new ArrayList(7);
        for (int index = 0; index < 7; ) {
            Object microsoftNode = microsoftNodes[index];
            index = a0_2.c(microsoftNode, arrayList5, microsoftNode, index, 1);
        }
        this.voiceOptions = Collections.unmodifiableList(arrayList5);
        // Thirty-two labels; the first is music_on, the same resource initView shows when the
        // current locale matches none of its language checks.
        String[] languages = {getString(R.string.music_on), getString(R.string.lang_en_us), getString(R.string.lang_zh_cn), getString(R.string.lang_zh_hant), getString(R.string.lang_fr), getString(R.string.lang_de), getString(R.string.lang_ru), getString(R.string.lang_vi_vn), getString(R.string.lang_ja), getString(R.string.lang_it), getString(R.string.lang_es), getString(R.string.lang_uk_ua), getString(R.string.lang_th_th), getString(R.string.lang_ko), getString(R.string.lang_id), getString(R.string.lang_cs), getString(R.string.lang_ar), getString(R.string.lang_pl_pl), getString(R.string.lang_fa), getString(R.string.lang_tr_tr), getString(R.string.lang_nl), getString(R.string.lang_bn_bd), getString(R.string.lang_el_gr), getString(R.string.lang_hi), getString(R.string.lang_ro_ro), getString(R.string.lang_sv_se), getString(R.string.lang_sw_ke), getString(R.string.lang_ta_in), getString(R.string.lang_ms_my), getString(R.string.lang_ur_pk), getString(R.string.lang_bg_bg), getString(R.string.lang_km_kh)};
        ArrayList arrayList6 = new ArrayList(32);
        for (Object lang : languages) {
            // getClass() is called only so that a null entry throws before it is added.
            lang.getClass();
            arrayList6.add(lang);
        }
        this.languageNames = Collections.unmodifiableList(arrayList6);
        // Order follow, light, dark matches themeMode 0, 1 and 2 in initView.
        Object[] themeModes = {getString(R.string.theme_follow), getString(R.string.theme_light), getString(R.string.theme_dark)};
        ArrayList arrayList7 = new ArrayList(3);
        for (int index = 0; index < 3; ) {
            Object themeMode = themeModes[index];
            index = a0_2.c(themeMode, arrayList7, themeMode, index, 1);
        }
        this.themeOptions = Collections.unmodifiableList(arrayList7);
    }
    /**
     * Each listener class is shared, and its integer kind picks the action: SettingsClickListener
     * uses kinds 0 to 13 for back and the rows, and SettingsLongClickListener uses kind 0 for the
     * title and kind 1 for the account row. The same kind number means different things in
     * different classes. If initView runs after this method, each setChecked call there whose
     * value differs from the layout default fires the attached switch listener.
     */
    @Override
    public final void initListener() {
        ((ActivitySettingBinding) this.viewBinding).tvTitle.setOnLongClickListener(new SettingsLongClickListener(this, 0));
        ((ActivitySettingBinding) this.viewBinding).btnBack.setOnClickListener(new SettingsClickListener(this, 0));
        ((ActivitySettingBinding) this.viewBinding).rowGeneral.setOnClickListener(new SettingsClickListener(this, 1));
        ((ActivitySettingBinding) this.viewBinding).rowOffline.setOnClickListener(new SettingsClickListener(this, 2));
        ((ActivitySettingBinding) this.viewBinding).switchTranslation.setOnCheckedChangeListener(new ToggleSettingListener(this, 1));
        ((ActivitySettingBinding) this.viewBinding).switchNotifications.setOnCheckedChangeListener(new SwitchChangeListener(defaultState));
        ((ActivitySettingBinding) this.viewBinding).switchAutoLogin.setOnCheckedChangeListener(new SwitchChangeListener(1));
        ((ActivitySettingBinding) this.viewBinding).rowInvite.setOnClickListener(new SettingsClickListener(this, 3));
        ((ActivitySettingBinding) this.viewBinding).rowInviteCode.setOnClickListener(new SettingsClickListener(this, 4));

        ((ActivitySettingBinding) this.viewBinding).rowVoice.setOnClickListener(new SettingsClickListener(this, 5));
        ((ActivitySettingBinding) this.viewBinding).rowVideo.setOnClickListener(new SettingsClickListener(this, 6));
        ((ActivitySettingBinding) this.viewBinding).rowGateway.setOnClickListener(new SettingsClickListener(this, 7));
        ((ActivitySettingBinding) this.viewBinding).rowWhiteList.setOnClickListener(new SettingsClickListener(this, 8));
        ((ActivitySettingBinding) this.viewBinding).rowCamera.setOnClickListener(new SettingsClickListener(this, 9));
        ((ActivitySettingBinding) this.viewBinding).rowExtra.setOnClickListener(new SettingsClickListener(this, 10));
        ((ActivitySettingBinding) this.viewBinding).rowLogin.setOnClickListener(new SettingsClickListener(this, 11));
        ((ActivitySettingBinding) this.viewBinding).rowLicense.setOnClickListener(new SettingsClickListener(this, 12));
        ((ActivitySettingBinding) this.viewBinding).rowAbout.setOnClickListener(new SettingsClickListener(this, 13));
        ((ActivitySettingBinding) this.viewBinding).rowAccount.setOnLongClickListener(new SettingsLongClickListener(this, 1));
        ((ActivitySettingBinding) this.viewBinding).rowFeature.setOnClickListener(new UiActionTask(this, 12));
    }
    /**
     * Copies stored settings into the views; several mappings leave a view as inflated when the
     * stored value falls outside the values they check.
     */
    @Override
    public final void initView() {
        AppConfig appConfig = AppConfigHolder.INSTANCE;
        // 2 is the third option's value for both the audio and theme settings compared below.
        int appState = 2;
        int pendingType = appConfig.pendingServerType;
        // Example: 30 shows mode_text, 50 shows mode_voice, 70 shows mode_block, and any other
        // value (say 0) also shows mode_voice.
        int microsoftRes = pendingType == 50
                ? R.string.mode_voice
                : (pendingType == 30
                ? R.string.mode_text
                : (pendingType == 70 ? R.string.mode_block : R.string.mode_voice));
        ((ActivitySettingBinding) this.viewBinding).tvModeValue.setText(getString(microsoftRes));
        // 0, 1 and 2 map to on, low and off; any other value leaves the audio text as inflated.
        int storedAudioRes = appConfig.storedServerType;
        if (storedAudioRes == 0) {
            ((ActivitySettingBinding) this.viewBinding).tvAudioValue.setText(R.string.music_on);
        } else if (storedAudioRes == 1) {
            ((ActivitySettingBinding) this.viewBinding).tvAudioValue.setText(R.string.music_low);
        } else if (storedAudioRes == appState) {
            ((ActivitySettingBinding) this.viewBinding).tvAudioValue.setText(R.string.music_off);
        }
        int transMode = appConfig.serverType;
        boolean isBlockMode = appConfig.compactMode;
        String Tag = RecordModeConstants.modeName;
        // The RecordModeConstants values pick the label. In compact mode both modeFourth and
        // modeThird show translation_local; otherwise they show network and voice. An unmatched
        // value leaves the text unchanged.
        if (transMode == 0) {
            ((ActivitySettingBinding) this.viewBinding).tvTranslationValue.setText(R.string.translation_auto);
        } else if (transMode == RecordModeConstants.modeSecond) {
            ((ActivitySettingBinding) this.viewBinding).tvTranslationValue.setText(R.string.translation_text);
        } else if (transMode == RecordModeConstants.modeFourth) {
            ((ActivitySettingBinding) this.viewBinding).tvTranslationValue.setText(isBlockMode ? R.string.translation_local : R.string.translation_network);
        } else if (transMode == RecordModeConstants.modeThird) {
            ((ActivitySettingBinding) this.viewBinding).tvTranslationValue.setText(isBlockMode ? R.string.translation_local : R.string.translation_voice);
        }
        View featureRow = ((ActivitySettingBinding) this.viewBinding).rowFeature;
        boolean isVisible = appConfig.featureEnabled;
        // 0 is View.VISIBLE and 8 is View.GONE; GONE also removes the row's space from the layout.
        // Every visibility call below uses this pair.
        featureRow.setVisibility(isVisible ? 0 : 8);
        int voiceNode = appConfig.microsoftNodeIndex;
        // Index 0 to 6 follows the voiceOptions order; other values leave the text as inflated.
        if (voiceNode == 0) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.translation_auto);
        } else if (voiceNode == 1) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_north_china_u);
        } else if (voiceNode == 2) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_north_china2_u);
        } else if (voiceNode == 3) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_east_asia_u);
        } else if (voiceNode == 4) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_japan_u);
        } else if (voiceNode == 5) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_southeast_asia_u);
        } else if (voiceNode == 6) {
            ((ActivitySettingBinding) this.viewBinding).tvVoiceNodeValue.setText(R.string.microsoft_global);
        }
        ((ActivitySettingBinding) this.viewBinding).switchAutoLogin.setChecked(appConfig.autoLogin);
        ((ActivitySettingBinding) this.viewBinding).switchTranslation.setChecked(appConfig.voiceAssistantShow);
        ((ActivitySettingBinding) this.viewBinding).switchNotifications.setChecked(appConfig.notificationsEnabled);
        // The assistant name is passed as the format argument of hello_assistant, using the
        // Chinese name for a Chinese locale and the English one otherwise.
        String assistantName = LocaleUtils2.isChinese(this) ? appConfig.assistantName : appConfig.assistantNameEn;
        ((ActivitySettingBinding) this.viewBinding).tvGreeting.setText(getString(R.string.hello_assistant, assistantName));
        // The invite rows appear only on trial builds for users who are not premium. rowAbout, set
        // just below, appears when the host app asks for it (setShowAbout).
        boolean showInviteEntry = appConfig.trialEnabled && !appConfig.premium;
        ((ActivitySettingBinding) this.viewBinding).rowInvite.setVisibility(showInviteEntry ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowInviteCode.setVisibility(showInviteEntry ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowAbout.setVisibility(appConfig.showAbout ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowOffline.setVisibility(appConfig.offlineEnabled ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowVoice.setVisibility(appConfig.voiceEnabled ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowVideo.setVisibility(appConfig.videoEnabled ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowGateway.setVisibility(appConfig.gatewayEnabled ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowCallTrans.setVisibility(appConfig.callTransEnabled ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).rowCallTransSetting.setVisibility(appConfig.callTransEnabled && appConfig.translationOn ? 0 : 8);
        // Example: with licenseCheckEnabled true, authState 1 shows the row and authState 2 hides
        // it; with the check disabled, the row stays hidden whatever the state.
        boolean showLicense = false;
        if (appConfig.licenseCheckEnabled) {
            int authState = AuthManagerHolder.INSTANCE.authState;
            showLicense = authState == 0 || authState == 1;
        }
        ((ActivitySettingBinding) this.viewBinding).rowLicense.setVisibility(showLicense ? 0 : 8);
        AuthManager authManager = AuthManagerHolder.INSTANCE;
        // Uses the same authState test as the license row, but also requires isAuth() to be false;
        // licenseCheckEnabled does not affect it.
        boolean showLogin = !authManager.isAuth() && (authManager.authState == 0 || authManager.authState == 1);
        ((ActivitySettingBinding) this.viewBinding).rowLogin.setVisibility(showLogin ? 0 : 8);
        // rowWhiteList visibility is written only after initialization; before that, the row keeps
        // whatever the layout or an earlier call set.
        if (appConfig.initialized) {
            boolean showWhite;
            // All three must hold: authorized, licenseType equal to modeSeventh, and
            // featureEnabled false. Once initialized, this method therefore never makes rowFeature
            // and rowWhiteList visible together.
            if (authManager.isAuth() && authManager.licenseType == RecordModeConstants.modeSeventh && !appConfig.featureEnabled) {
                showWhite = true;
            } else {
                showWhite = false;
            }
            ((ActivitySettingBinding) this.viewBinding).rowWhiteList.setVisibility(showWhite ? 0 : 8);
        }
        ((ActivitySettingBinding) this.viewBinding).rowCamera.setVisibility(appConfig.cameraEnabled ? 0 : 8);
        View view = ((ActivitySettingBinding) this.viewBinding).rowExtra;
        boolean showDevice = appConfig.extraEnabled;
        view.setVisibility(showDevice ? 0 : 8);
        ((ActivitySettingBinding) this.viewBinding).tvVersion.setText("V" + AboutNavigator.getVersionName(this));
        // The label is picked from the current locale; the debug log records its language and
        // country codes as read.
        Locale currentLocale = LocaleUtils2.getCurrentLocale();
        LogUtil.logDebug("initLanguageView ", currentLocale.getLanguage() + " " + currentLocale.getCountry());
        // Fallback when no branch matches; it is the same resource as the first entry of
        // languageNames.
        int languageRes = R.string.music_on;
        // English matches on language alone, so en-GB and en-US both show lang_en_us.
        if (currentLocale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            languageRes = R.string.lang_en_us;
        } else if (currentLocale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) && currentLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            languageRes = R.string.lang_zh_cn;
        } else if (currentLocale.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage()) && currentLocale.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
            languageRes = R.string.lang_zh_hant;
        } else if (currentLocale.getLanguage().equals(Locale.FRENCH.getLanguage())) {
            languageRes = R.string.lang_fr;
        } else if (currentLocale.getLanguage().equals(Locale.GERMAN.getLanguage())) {
            languageRes = R.string.lang_de;
        } else if (currentLocale.getLanguage().equals(Locale.ITALIAN.getLanguage())) {
            languageRes = R.string.lang_it;
        } else if (currentLocale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            languageRes = R.string.lang_ja;
        } else if (currentLocale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            languageRes = R.string.lang_ko;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("es").getLanguage())) {
            languageRes = R.string.lang_es;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("ru").getLanguage())) {
            languageRes = R.string.lang_ru;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("vi").getLanguage())) {
            languageRes = R.string.lang_vi_vn;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("uk").getLanguage())) {
            languageRes = R.string.lang_uk_ua;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("th").getLanguage())) {
            languageRes = R.string.lang_th_th;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("id").getLanguage())) {
            languageRes = R.string.lang_id;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("cs").getLanguage())) {
            languageRes = R.string.lang_cs;
        } else if (currentLocale.getLanguage().equals(Locale.forLanguageTag("pl").getLanguage())) {
            languageRes = R.string.lang_pl_pl;
        } else if (currentLocale.getLanguage().equals("fa")) {
            languageRes = R.string.lang_fa;
        } else if (currentLocale.getLanguage().equals("tr")) {
            languageRes = R.string.lang_tr_tr;
        } else if (currentLocale.getLanguage().equals("nl")) {
            languageRes = R.string.lang_nl;
        } else if (currentLocale.getLanguage().equals("bn")) {
            languageRes = R.string.lang_bn_bd;
        } else if (currentLocale.getLanguage().equals("el")) {
            languageRes = R.string.lang_el_gr;
        } else if (currentLocale.getLanguage().equals("hi")) {
            languageRes = R.string.lang_hi;
        } else if (currentLocale.getLanguage().equals("ro")) {
            languageRes = R.string.lang_ro_ro;
        } else if (currentLocale.getLanguage().equals("sv")) {
            languageRes = R.string.lang_sv_se;
        } else if (currentLocale.getLanguage().equals("sw")) {
            languageRes = R.string.lang_sw_ke;
        } else if (currentLocale.getLanguage().equals("ta")) {
            languageRes = R.string.lang_ta_in;
        } else if (currentLocale.getLanguage().equals("ms")) {
            languageRes = R.string.lang_ms_my;
        } else if (currentLocale.getLanguage().equals("ur")) {
            languageRes = R.string.lang_ur_pk;
        } else if (currentLocale.getLanguage().equals("bg")) {
            languageRes = R.string.lang_bg_bg;
        } else if (currentLocale.getLanguage().equals("km")) {
            languageRes = R.string.lang_km_kh;
        }
        ((ActivitySettingBinding) this.viewBinding).tvLanguageValue.setText(languageRes);
        // Unlike the audio and voice node mappings, an unknown theme value also shows theme_follow
        // instead of leaving the text as inflated.
        int themeMode = appConfig.themeMode;
        if (themeMode == 0) {
            ((ActivitySettingBinding) this.viewBinding).tvThemeValue.setText(R.string.theme_follow);
        } else if (themeMode == 1) {
            ((ActivitySettingBinding) this.viewBinding).tvThemeValue.setText(R.string.theme_light);
        } else if (themeMode == appState) {
            ((ActivitySettingBinding) this.viewBinding).tvThemeValue.setText(R.string.theme_dark);
        } else {
            ((ActivitySettingBinding) this.viewBinding).tvThemeValue.setText(R.string.theme_follow);
        }
    }
    /**
     * Closes the scan-result confirm dialog if it is still up (app.callback2.CallbackDispatcher kind 7
     * calls it before activating with the scanned text).
     */
    public final void closeDialog() {
        // dismissAllowingStateLoss does not throw when the activity's state is already saved, so
        // this may run after onSaveInstanceState; the isAdded check makes the call a no-op when
        // the dialog is not showing.
        if (confirmDialog.isAdded()) {
            confirmDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 提示弹窗
     */
    public final void showMessageDialog(String message) {
        // Shares alertDialog with the other notices; while it is showing, this message is dropped
        // and no queueing happens.
        ConfirmDialogFragment alertDialog = this.alertDialog;
        if (alertDialog.isAdded()) return;
        alertDialog.iconResId = 0;
        // Not cancelable and without a cancel button, so only the dialog's confirm action closes
        // it; kind 4 replaces any earlier callback on the shared fragment.
        alertDialog.setCancelable(false);
        alertDialog.showCancel = false;
        alertDialog.title = getString(R.string.prompt);
        alertDialog.message = message;
        alertDialog.callback = new app.config.SimpleDialogCallback(4);
        alertDialog.show(getSupportFragmentManager(), this.TAG);
    }
    /** The user confirmed the "authorized" dialog shown after an activation: the rows are refreshed. */
    public static void handleConfirm(SettingsActivity activity) {
        // Posts the same SettingsRunnable kind 2 that updateViews uses.
        activity.updateViews();
    }

    /** Closes the progress dialog (posted like its show, SettingsRunnable kind 2). */
    public final void hideLoading() {
        // Posts exactly the runnable that updateViews posts, so calling either has the same
        // effect.
        runOnUiThread(new SettingsRunnable(this, 2));
    }

    /**
     * 进度弹窗
     */
    public final void showProgressDialog() {
        // The guard reads isAdded before the show is posted; once the dialog is showing, further
        // calls return without posting.
        ProgressDialogFragment progressDialog = this.progressDialog;
        if (progressDialog.isAdded()) {
            return;
        }
        // Cancelability is set before the show is posted, so it is already in place when
        // SettingsRunnable kind 0 shows the dialog on the UI thread.
        progressDialog.setCancelable(false);
        runOnUiThread(new SettingsRunnable(this, 0));
    }
    /**
     * 二次确认弹窗
     */
    public final void showActionDialog(String content, DialogCallback callback) {
        // Shared by startQrScan and requestAudioPermissions; while it is showing, a new call's
        // content and callback are discarded, so that callback never runs.
        ConfirmDialogFragment confirmDialog = this.confirmDialog;
        if (!confirmDialog.isAdded()) {
            confirmDialog.iconResId = 0;
            // Shows a cancel button beside confirm; cancelability itself is not changed here, so
            // it stays at whatever the fragment already had.
            confirmDialog.showCancel = true;
            confirmDialog.title = getString(R.string.prompt);
            confirmDialog.message = content;
            confirmDialog.callback = callback;
            confirmDialog.show(getSupportFragmentManager(), this.TAG);
        }
    }

}
