/*
 * Runs the home screen of the voice assistant app: it builds its view binding, wires click
 * listeners, shows or hides menu entries from AppConfigHolder.appConfig, and opens one of several
 * voice assistant dialogs. Voice tasks arrive at dispatchTask, which launches screens, sends media
 * keys, changes volume or opens the dialer, while showErrorDialog turns numeric error codes into a
 * message dialog. Most user actions first pass checkAuthAndNetwork, which returns true when the
 * network or authorization check fails and so blocks the action. Listeners registered in initData
 * are removed in onDestroy, and wake-word listening starts in onResume and stops in onStop. Dialog
 * fragments are reused single instances guarded by isAdded, so none is shown twice at once.
 */
package com.selviro.ai.ui;

import actions.ActionCallback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.q_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.x0_2;

import app.callback.CallbackDispatcher2;

import app.config.SimpleDialogCallback;

import app.callback2.AIHomeCallbacks;
import app.callback2.AIHomeClickListener;
import app.callback2.AIHomeDialogListener;
import app.callback2.ActivityHolder;
import app.callback2.ActivityRef;
import app.callback2.CallbackDispatcher4;
import app.callback2.HomeMenuRunnable;
import app.callback2.SuccessCallback3;
import app.callback2.UiActionTask;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.IvwManagerHolder;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AzureGptLlmModel;
import com.selviro.ai.model.IfApiAsrModel;
import com.selviro.ai.model.IfApiLlmModel;
import com.selviro.ai.model.MsAsrModelImpl;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DeviceListDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.VoiceAssistantCommonDialogFragment;
import com.selviro.ai.ui.dialog.VoiceAssistantDialog;
import com.selviro.ai.ui.dialog.VoiceAssistantDialogFragment;
import com.selviro.ai.ui.dialog.VoiceDialogAction;



import androidx.activity.result.ActivityResultLauncher;

import app.callbacks.CallbackDispatcher;

import androidx.viewbinding.ViewBinding;

import app.audio.AudioFocusHelper;
import app.audio.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AnalyticsConfig;

import app.picture.ActivityLauncher;
import app.picture.AppContext;
import app.picture.LoginUtils;
import app.picture.LoginUtils2;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;

import model.VoiceTaskType;

import feature.usage.DeviceManager2;
import feature.usage.PermissionDialogCallback;

import binding.AIHomeBinding;

/**
 * The binding built by getViewBinding is read through viewBinding in initListener, initView and
 * onResume, so every view those methods touch must be one of the views passed to AIHomeBinding.
 */
public class AIHomeActivity extends BaseActivity<AIHomeBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_POSITION = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * voiceDialog, msDialog and ifApiDialog stay null until startVoiceAssistant first needs them;
     * each is then created once and reused for later openings.
     */
    public VoiceAssistantDialog voiceDialog;
    public VoiceAssistantCommonDialogFragment msDialog;
    public VoiceAssistantCommonDialogFragment ifApiDialog;
    /**
     * Assigned only in initView; dispatchTask codes 25 and 26 dereference it, so those tasks must
     * not arrive before initView has run.
     */
    public CallbackDispatcher4 volumeDispatcher;
    /**
     * Shared by showMessageDialog and showNoNetworkDialog; while either message is showing, a call
     * to the other returns without showing anything.
     */
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    public final ConfirmDialogFragment exitDialog = new ConfirmDialogFragment();
    public final DeviceListDialogFragment deviceDialog = new DeviceListDialogFragment();
    /**
     * Holds one callback at a time; a showConfirmDialog call made while it is already added is
     * dropped, and that includes permission prompts.
     */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
    public final VoiceAssistantDialogFragment assistantDialog = new VoiceAssistantDialogFragment();
    /**
     * Lets checkNotificationPermission prompt only on its first call in this activity instance;
     * every later call takes the v() path directly.
     */
    public boolean firstCheck = true;

    /**
     * registerForActivityResult runs from a field initializer so the registration happens during
     * construction, before the activity is started, which the androidx Activity Result API
     * requires.
     */
    public final ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(new x0_2(1), new AIHomeCallbacks(this));
    /**
     * activityHolder is added to the device manager's set and activityRef to the auth manager's
     * listeners in initData, and both are removed in onDestroy using these same objects.
     */
    public final ActivityHolder activityHolder = new ActivityHolder(this, 0);
    public final ActivityRef activityRef = new ActivityRef(this, 0);

    // Names the helper callbacks use for members of this screen (same objects / delegating).
    public static final int initFlag = DEFAULT_FLAG;
    /**
     * permissionLauncher and scanLauncher are the same object as activityResultLauncher, so
     * results from either reach the one AIHomeCallbacks instance.
     */
    public final ActivityResultLauncher permissionLauncher = activityResultLauncher;
    /** The QR-scan launcher (AIHomeCallbacks receives the scanned device MAC). */
    public final ActivityResultLauncher scanLauncher = activityResultLauncher;

    /** Explains why a permission is needed; confirming runs onConfirm (which asks for it). */
    public final void requestPermissionWithTip(String message, DialogCallback onConfirm) {
        // Because showConfirmDialog ignores calls while confirmDialog is showing, the tip can be
        // skipped and onConfirm never run in that case.
        showConfirmDialog(message, onConfirm);
    }

    /**
     * handleFailure and showErrorMessage both forward unchanged to showErrorDialog; handleTask and
     * onVoiceTask likewise both forward to dispatchTask.
     */
    public static void handleFailure(AIHomeActivity activity, int errorCode, String errorMessage) {
        showErrorDialog(activity, errorCode, errorMessage);
    }
    /**
     * tipDialog is the same LoadingDialog object as loadingDialog, the one showTipDialog fills in
     * and shows.
     */
    public final LoadingDialog tipDialog = loadingDialog;

    public static void handleTask(AIHomeActivity activity, VoiceAssistantTask task) {
        dispatchTask(activity, task);
    }

    public static void onVoiceTask(AIHomeActivity activity, VoiceAssistantTask task) {
        dispatchTask(activity, task);
    }

    public static void showErrorMessage(AIHomeActivity activity, int errorCode, String errorMessage) {
        showErrorDialog(activity, errorCode, errorMessage);
    }

    /**
     * Forwards unchanged to requestAudioPermission, which decides whether onGranted runs at once
     * or a confirm dialog appears first.
     */
    public static void handleResult(AIHomeActivity activity, q_2 onGranted) {
        requestAudioPermission(activity, onGranted);
    }

    /**
     * showError and showMessage both end in the same non-cancelable message dialog; neither keeps
     * any difference between an error and a message.
     */
    public final void showError(String message) {
        showMessageDialog(message);
    }

    public final void showMessage(String message) {
        showMessageDialog(message);
    }

    public final void showToast(String message) {
        ToastUtils2.show(this, message);
    }

    public final void showSpeechOrSheet(boolean useGestureRecognize) {
        startVoiceAssistant(useGestureRecognize);
    }

    /**
     * Keeps checkAuthAndNetwork's meaning: true means the action is blocked (no network or not
     * authorized), not that the user is logged in.
     */
    public final boolean checkLoginState() {
        return checkAuthAndNetwork();
    }

    /** Menu entries run only when the network is up and the licence check passes. */
    public final void dispatchMenu(Runnable action) {
        // checkAuthAndNetwork returns true on failure, so the negation runs the action only when
        // both checks pass; on failure the user has already been shown a dialog or toast.
        if (!checkAuthAndNetwork()) {
            action.run();
        }
    }

    /** Opens the voice assistant (wake-up word heard, or auto wake-up after the permission). */
    public final void refresh(boolean useGestureRecognize) {
        startVoiceAssistant(useGestureRecognize);
    }

    /** The wake word was heard (on the recorder's thread): the assistant opens on the main thread. */
    public final void setWakeUpEnabled(boolean useGestureRecognize) {
        // runOnUiThread posts the call to the main thread, where dialog fragments must be shown;
        // when already on the main thread it runs immediately.
        runOnUiThread(() -> startVoiceAssistant(useGestureRecognize));
    }

    public final void requireLogin() {
        // Opens LoginActivity through ActivityLauncher with no extras; this screen is not
        // finished, so it stays underneath.
        ActivityLauncher.launch(this, LoginActivity.class);
    }

    /**
     * Only JUMP_ACTIVITY and COMMON task types act; any other type returns with no effect. For
     * COMMON, code 1 opens AIChatActivity, 3 opens AIDrawActivity, 21 to 27 handle media, volume
     * and dialing, and any other code does nothing.
     */
    public static void dispatchTask(AIHomeActivity activity, VoiceAssistantTask task) {
        if (task.getVoiceAssistantTaskType() == VoiceTaskType.JUMP_ACTIVITY) {
            ActivityLauncher.start(activity, task.getTargetActivityClass());
            return;
        }
        if (task.getVoiceAssistantTaskType() == VoiceTaskType.COMMON) {
            int taskCode = task.getTaskCode();
            // The code 1 case sits in the else branch below, which is why this test is written as
            // not-equal.
            if (taskCode != 1) {
                if (taskCode == 3) {
                    ActivityLauncher.start(activity, AIDrawActivity.class);
                    return;
                }
                switch (taskCode) {
                    case 21:
                        {
                            // 上一首
                            AudioFocusRequest focusRequest = AudioFocusHelper.focusRequest;
                            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                            // A DOWN followed by an UP KeyEvent makes one full press of the media
                            // key, sent through AudioManager.dispatchMediaKeyEvent; sending only
                            // DOWN would leave the key looking held.
                            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            audioManager.dispatchMediaKeyEvent(downEvent);
                            audioManager.dispatchMediaKeyEvent(upEvent);
                            return;
                        }
                    case 22:
                        {
                            // 下一首
                            AudioFocusRequest focusRequest = AudioFocusHelper.focusRequest;
                            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                            // Same down-then-up pair as code 21, with the next-track key code;
                            // code 23 repeats it with the play key code.
                            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
                            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
                            audioManager.dispatchMediaKeyEvent(downEvent);
                            audioManager.dispatchMediaKeyEvent(upEvent);
                            return;
                        }
                    case 23:
                        {
                            // 播放
                            AudioFocusRequest focusRequest = AudioFocusHelper.focusRequest;
                            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
                            audioManager.dispatchMediaKeyEvent(downEvent);
                            audioManager.dispatchMediaKeyEvent(upEvent);
                            return;
                        }
                    case 24:
                        // Code 24 pauses through AudioFocusHelper rather than sending a pause key
                        // event like codes 21 to 23.
                        AudioFocusHelper.pauseMediaPlayback(activity);
                        return;
                    case 25:
                        // ADJUST_RAISE and ADJUST_LOWER ask for one volume step up or down;
                        // CallbackDispatcher4 decides how that step is applied.
                        activity.volumeDispatcher.adjustVolume(AudioManager.ADJUST_RAISE);
                        return;
                    case 26:
                        activity.volumeDispatcher.adjustVolume(AudioManager.ADJUST_LOWER);
                        return;
                    case 27:
                        {
                            // 拨打电话：取内容中的第一串数字
                            String content = task.getContent();
                            boolean isEmpty = StringUtils2.isEmpty(content);
                            String phoneNumber = null;
                            if (!isEmpty) {
                                // Only the first run of digits is used: content "call 555 1234"
                                // yields "555", not "5551234". With empty content or no digits the
                                // URI is just "tel:", which opens the dialer with no number.
                                Matcher m = Pattern.compile("\\d+").matcher(content);
                                if (m.find()) {
                                    phoneNumber = m.group();
                                }
                            }
                            // ACTION_DIAL only fills in the dialer and needs no call permission;
                            // the user still has to press call.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + (phoneNumber != null ? phoneNumber : "")));
                            // resolveActivity returns null on devices with no dialer; then the
                            // switch breaks out and the task ends with nothing shown to the user.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                                return;
                            }
                            break;
                        }
                    default:
                        break;
                }
            } else {
                ActivityLauncher.start(activity, AIChatActivity.class);
            }
        }
    }

    /**
     * Builds the runtime permissions to ask for: RECORD_AUDIO always, plus BLUETOOTH_CONNECT when
     * SDK_INT is above 30. If every one is already granted, onGranted.w() runs at once; otherwise
     * a confirm dialog explains the need and its PermissionDialogCallback is built with the
     * permission list and onGranted.
     */
    public static void requestAudioPermission(AIHomeActivity activity, q_2 onGranted) {
        int sdkInt = Build.VERSION.SDK_INT;
        // 循环结束后重用为“需要蓝牙权限”标志
        int index = 0;
        List permissions;
        if (sdkInt > 30) {
            Object[] names = {"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
            ArrayList list = new ArrayList<>(2);
            Object permission;
            for (; index < 2; index = a0_2.c(permission, list, permission, index, 1)) {
                permission = names[index];
            }
            permissions = Collections.unmodifiableList(list);
            // Setting index to 1 marks that BLUETOOTH_CONNECT must also be granted below; on the
            // else path index stays 0 and that second check is skipped.
            index = 1;
        } else {
            Object[] names = {"android.permission.RECORD_AUDIO"};
            ArrayList list = new ArrayList<>(1);
            Object permission = names[0];
            // requireNonNull fails fast on a null name before it goes into the list.
            Objects.requireNonNull(permission);
            list.add(permission);
            permissions = Collections.unmodifiableList(list);
        }
        // Example on API 33 with audio granted but Bluetooth denied: index is 1, the second check
        // fails, and the confirm dialog is shown instead of calling onGranted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                && (index == 0
                        || androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT")
                                == PackageManager.PERMISSION_GRANTED)) {
            onGranted.w();
            return;
        }
        activity.showConfirmDialog(activity.getString(2131821818),
                new PermissionDialogCallback(2, activity, permissions, onGranted));
    }

    /**
     * Maps an error code to a string resource, then shows that text, the code in fullwidth
     * parentheses, a newline and errorMessage. Example: code 501 with message "timeout" gives
     * string 2131821178, then "（501）", a newline, then "timeout". Code 0 has its own string; -1,
     * 103, 107 and any unlisted code share 2131821222, and 110 and 112 share 2131821176.
     */
    public static void showErrorDialog(AIHomeActivity activity, int errorCode, String errorMessage) {
        StringBuilder fullErrorMessage = new StringBuilder();
        String errorDetail;
        if (errorCode != -1) {
            if (errorCode != 0) {
                switch (errorCode) {
                    case 101:
                        errorDetail = activity.getString(2131821174);
                        break;
                    case 102:
                        errorDetail = activity.getString(2131821175);
                        break;
                    case 103:
                        errorDetail = activity.getString(2131821222);
                        break;
                    case 104:
                        errorDetail = activity.getString(2131821180);
                        break;
                    case 105:
                        errorDetail = activity.getString(2131821171);
                        break;
                    case 106:
                        errorDetail = activity.getString(2131821173);
                        break;
                    case 107:
                        errorDetail = activity.getString(2131821222);
                        break;
                    case 108:
                        errorDetail = activity.getString(2131821792);
                        break;
                    case 109:
                        errorDetail = activity.getString(2131821794);
                        break;
                    case 110:
                        errorDetail = activity.getString(2131821176);
                        break;
                    case 111:
                        errorDetail = activity.getString(2131821795);
                        break;
                    case 112:
                        errorDetail = activity.getString(2131821176);
                        break;
                    case 113:
                        errorDetail = activity.getString(2131821172);
                        break;
                    case 114:
                        errorDetail = activity.getString(2131821181);
                        break;
                    default:
                        // Codes outside 101 to 114 fall into this second switch, which only knows
                        // 500, 501 and 502.
                        switch (errorCode) {
                            case 500:
                                errorDetail = activity.getString(2131821177);
                                break;
                            case 501:
                                errorDetail = activity.getString(2131821178);
                                break;
                            case 502:
                                errorDetail = activity.getString(2131821179);
                                break;
                            default:
                                errorDetail = activity.getString(2131821222);
                                break;
                        }
                        break;
                }
            } else {
                errorDetail = activity.getString(2131821224);
            }
        } else {
            errorDetail = activity.getString(2131821222);
        }
        // fullErrorMessage starts empty, so the text is exactly these pieces in order; a null
        // errorMessage is appended as the text "null".
        activity.showMessageDialog(fullErrorMessage.append(errorDetail).append("\uff08").append(errorCode)
                .append("\uff09\n").append(errorMessage).toString());
    }

    /**
     * Shows loadingDialog with a fixed title and the given message; if it is already added, the
     * new message is dropped rather than replacing the one on screen.
     */
    public static void showTipDialog(AIHomeActivity activity, String message) {
        LoadingDialog dialog = activity.loadingDialog;
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = activity.getString(2131821663);
        dialog.message = message;
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }

    @Override
    public final AIHomeBinding getViewBinding() {
        // Inflates the layout without attaching it to a parent, then looks up each required child
        // by ID. The first lookup that returns null breaks out of the labeled block with id still
        // holding that ID, so the exception names the exact missing view.
        View view = getLayoutInflater().inflate(2131427380, null, false);
        int id;
        missingId:
        {
            id = 2131230836;
            ShapeLinearLayout mModeSmallTalk = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeSmallTalk == null) {
                break missingId;
            }
            id = 2131230837;
            ShapeLinearLayout vChatSettings = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (vChatSettings == null) {
                break missingId;
            }
            id = 2131230838;
            ShapeLinearLayout mModeCall = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeCall == null) {
                break missingId;
            }
            id = 2131230841;
            ShapeLinearLayout mModeMsg = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeMsg == null) {
                break missingId;
            }
            id = 2131230842;
            ShapeLinearLayout mModeMode = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeMode == null) {
                break missingId;
            }
            id = 2131230882;
            ShapeConstraintLayout layoutRecord = (ShapeConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (layoutRecord == null) {
                break missingId;
            }
            id = 2131230886;
            ShapeConstraintLayout layoutDevice = (ShapeConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (layoutDevice == null) {
                break missingId;
            }
            // Some views are only checked for presence and never passed to AIHomeBinding; removing
            // one of them from the layout still makes this method throw.
            id = 2131230900;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131230906;
            ConstraintLayout layoutFileLoad = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (layoutFileLoad == null) {
                break missingId;
            }
            id = 2131231099;
            ImageView vLogo = (ImageView) ViewFinder.findChildViewById(view, id);
            if (vLogo == null) {
                break missingId;
            }
            id = 2131231111;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231122;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231166;
            ImageView mModeImg = (ImageView) ViewFinder.findChildViewById(view, id);
            if (mModeImg == null) {
                break missingId;
            }
            id = 2131231182;
            ShapeableImageView rlUserIconContainer = (ShapeableImageView) ViewFinder.findChildViewById(view, id);
            if (rlUserIconContainer == null) {
                break missingId;
            }
            id = 2131231188;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231250;
            ShapeLinearLayout bg = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (bg == null) {
                break missingId;
            }
            id = 2131231251;
            ShapeLinearLayout vDooad = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (vDooad == null) {
                break missingId;
            }
            id = 2131231252;
            ShapeLinearLayout vCrescenda = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (vCrescenda == null) {
                break missingId;
            }
            id = 2131231253;
            ShapeLinearLayout bgAssist = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (bgAssist == null) {
                break missingId;
            }
            id = 2131231265;
            ShapeLinearLayout mModeRam = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeRam == null) {
                break missingId;
            }
            id = 2131231278;
            LinearLayout layoutUserInfo = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutUserInfo == null) {
                break missingId;
            }
            id = 2131231282;
            LinearLayout vAeon = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (vAeon == null) {
                break missingId;
            }
            id = 2131231337;
            ShapeLinearLayout mModeQws = (ShapeLinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeQws == null) {
                break missingId;
            }
            id = 2131231356;
            LinearLayout mModeChat = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (mModeChat == null) {
                break missingId;
            }
            id = 2131231666;
            if ((NestedScrollView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231801;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231822;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231823;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231845;
            TextView vTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (vTitle == null) {
                break missingId;
            }
            id = 2131231850;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231982;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231986;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            // Argument order must match AIHomeBinding's constructor, and the root view is cast to
            // ConstraintLayout, so the layout's root must be one.
            return new AIHomeBinding((ConstraintLayout) view, mModeSmallTalk, vChatSettings, mModeCall, mModeMsg,
                    mModeMode, layoutRecord, layoutDevice, layoutFileLoad, vLogo, mModeImg, rlUserIconContainer, bg,
                    vDooad, vCrescenda, bgAssist, mModeRam, layoutUserInfo, vAeon, mModeQws, mModeChat, vTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * showLoadingDialog runs first so the progress dialog is up while AuthManager checks;
     * hideLoadingDialog is the matching call that takes it down.
     */
    public final void checkAuthThen(SuccessCallback3 onSuccess) {
        showLoadingDialog();
        AuthManagerHolder.instance.checkAuth(new q_2(this, 20, onSuccess));
    }

    public final void hideLoadingDialog() {
        // dismiss can throw IllegalStateException, for example after the activity's state has been
        // saved; it is logged here so a late call cannot crash the screen.
        try {
            progressDialog.dismiss();
        } catch (IllegalStateException e) {
            LogUtil.logError(tag, "hideLoadingDialog error");
        }
    }

    /**
     * Returns true when the action must stop: no network shows the no-network dialog, and a
     * required but missing authorization shows a toast; false only when both pass. Network is
     * checked first, so an offline, unauthorized device sees only the network dialog.
     */
    public final boolean checkAuthAndNetwork() {
        if (!LoginUtils2.isNetworkAvailable(this)) {
            showNoNetworkDialog();
            return true;
        }
        if (AppConfigHolder.appConfig.requireAuth && !AppCompatHolder.instance.isAuthorized()) {
            ToastUtils2.show(this, getString(2131821800));
            return true;
        }
        return false;
    }

    @Override
    public final void initData() {
        PlaybackStrategy.instance.init();

        // "is_auto_wake_up" defaults to false; when true, the notification-permission flow runs
        // and is handed HomeMenuRunnable with code 9.
        boolean isAutoWakeUp = getIntent().getBooleanExtra("is_auto_wake_up", false);
        AuthManager authManager = AuthManagerHolder.instance;
        // Both branches start the same auth check with ActionCallback(6): it runs when already
        // authorized or when the stored deviceId is valid, and otherwise no check is made at
        // startup.
        if (authManager.isAuth()) {
            checkAuthThen(new ActionCallback(6));
        } else if (LoginUtils.isValid(authManager.deviceId)) {
            checkAuthThen(new ActionCallback(6));
        }
        if (isAutoWakeUp) {
            checkNotificationPermission(new HomeMenuRunnable(this, 9));
        }
        DeviceManager2 deviceManager = ManagerDefaults.deviceManager;
        ActivityHolder holder = activityHolder;
        // Undone in onDestroy with the same holder and activityRef objects, so replacing either
        // field between the two calls would leave an entry behind.
        if (holder != null) {
            ((HashSet) deviceManager.holder).add(holder);
        }
        authManager.listeners.add(activityRef);
    }

    @Override
    public final void initListener() {
        // Each view gets an AIHomeClickListener whose int selects the action, and the ints 0 to 17
        // each appear once; mModeChat alone uses UiActionTask.
        viewBinding.vLogo.setOnClickListener(new AIHomeClickListener(this, 11));
        viewBinding.rlUserIconContainer.setOnClickListener(new AIHomeClickListener(this, 2));
        viewBinding.layoutUserInfo.setOnClickListener(new AIHomeClickListener(this, 3));
        viewBinding.mModeCall.setOnClickListener(new AIHomeClickListener(this, 4));
        viewBinding.mModeSmallTalk.setOnClickListener(new AIHomeClickListener(this, 5));
        viewBinding.mModeMode.setOnClickListener(new AIHomeClickListener(this, 6));
        viewBinding.mModeMsg.setOnClickListener(new AIHomeClickListener(this, 7));
        viewBinding.bg.setOnClickListener(new AIHomeClickListener(this, 8));
        viewBinding.bgAssist.setOnClickListener(new AIHomeClickListener(this, 9));
        viewBinding.vChatSettings.setOnClickListener(new AIHomeClickListener(this, 10));
        viewBinding.mModeChat.setOnClickListener(new UiActionTask(this, 0));
        viewBinding.mModeImg.setOnClickListener(new AIHomeClickListener(this, 12));
        viewBinding.vCrescenda.setOnClickListener(new AIHomeClickListener(this, 13));
        viewBinding.vDooad.setOnClickListener(new AIHomeClickListener(this, 14));
        viewBinding.mModeQws.setOnClickListener(new AIHomeClickListener(this, 15));
        viewBinding.mModeRam.setOnClickListener(new AIHomeClickListener(this, 16));
        viewBinding.layoutDevice.setOnClickListener(new AIHomeClickListener(this, 17));
        viewBinding.layoutRecord.setOnClickListener(new AIHomeClickListener(this, 0));
        viewBinding.layoutFileLoad.setOnClickListener(new AIHomeClickListener(this, 1));
    }

    @Override
    public final void initView() {
        // FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible, so the screen
        // does not sleep during voice use.
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewBinding.vLogo.setVisibility(AppConfigHolder.appConfig.showHomeBack ? View.VISIBLE : View.GONE);

        volumeDispatcher = new CallbackDispatcher4(this);

        viewBinding.rlUserIconContainer.setVisibility(AppConfigHolder.appConfig.showAvatar ? View.VISIBLE : View.GONE);

        // These two entries hide whenever isOverseas is set, whatever their own flag says;
        // mModeQws, vChatSettings and vAeon each depend on one flag only.
        viewBinding.vCrescenda.setVisibility(AppConfigHolder.appConfig.isOverseas || !AppConfigHolder.appConfig.showDeepSeek ? View.GONE : View.VISIBLE);
        viewBinding.vDooad.setVisibility(AppConfigHolder.appConfig.isOverseas || !AppConfigHolder.appConfig.showChinaMobileAi ? View.GONE : View.VISIBLE);
        viewBinding.mModeQws.setVisibility(AppConfigHolder.appConfig.showItemC ? View.VISIBLE : View.GONE);
        // mModeChat (the voice assistant) appears only when the host enables it and the user's setting shows it.
        viewBinding.mModeChat.setVisibility((AppConfigHolder.appConfig.enableVoiceAssistant && AppConfigHolder.appConfig.voiceAssistantShow) ? View.VISIBLE : View.GONE);
        viewBinding.vChatSettings.setVisibility(AppConfigHolder.appConfig.showFreeTalk ? View.VISIBLE : View.GONE);
        viewBinding.vAeon.setVisibility(AppConfigHolder.appConfig.showItemG ? View.VISIBLE : View.GONE);
    }

    /**
     * No icon, no cancel button, and setCancelable(false) stops back presses and outside taps from
     * closing it; the text is whatever message the caller built.
     */
    public final void showMessageDialog(String message) {
        if (messageDialog.isAdded()) {
            return;
        }
        messageDialog.iconResId = 0;
        messageDialog.setCancelable(false);
        messageDialog.showCancel = false;
        messageDialog.title = getString(2131821777);
        messageDialog.message = message;
        messageDialog.callback = new SimpleDialogCallback(4);
        messageDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Uses the same messageDialog as showMessageDialog, with the network text taken from a fixed
     * string resource instead of a caller's message.
     */
    public final void showNoNetworkDialog() {
        if (messageDialog.isAdded()) {
            return;
        }
        messageDialog.iconResId = 0;
        messageDialog.setCancelable(false);
        messageDialog.showCancel = false;
        messageDialog.title = getString(2131821777);
        messageDialog.message = getString(2131821269);
        messageDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Unlike the message dialog this shows a cancel button and does not call setCancelable;
     * positive is stored as the dialog's callback for this showing.
     */
    public final void showConfirmDialog(String message, DialogCallback positive) {
        if (confirmDialog.isAdded()) {
            return;
        }
        confirmDialog.iconResId = 0;
        confirmDialog.showCancel = true;
        confirmDialog.title = getString(2131821777);
        confirmDialog.message = message;
        confirmDialog.callback = positive;
        confirmDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * For a dialog not yet added, sets whether TTS plays on resume, attaches the listener, plays
     * the notification sound and shows it, logging any show error. For a dialog already showing,
     * the same request acts as a toggle: the call is paused, the TTS callback cleared, the timeout
     * reset and dismissRunnable posted to run after 500 ms. A null dialog does nothing.
     */
    public final void showAssistantDialog(boolean useGestureRecognize, VoiceAssistantCommonDialogFragment dialog) {
        String tagName = tag;
        if (dialog != null) {
            if (!dialog.isAdded()) {
                dialog.playTtsOnResume = useGestureRecognize;
                dialog.listener = new AIHomeDialogListener(this);
                AudioFocusHelper.playNotificationSound(this);
                try {
                    dialog.show(getSupportFragmentManager(), tagName);
                    return;
                } catch (Exception e) {
                    LogUtil.logError(tagName, "show error");
                    return;
                }
            }
            VoiceDialogAction dismissTask = (VoiceDialogAction) dialog.dismissRunnable;
            Handler handler = dialog.mainHandler;
            if (dialog.isAdded()) {
                dialog.aiCallModel.pauseCall();
                TtsManagerHolder.instance.setCallback(null);
                dialog.resetTimeout();
                // Removing before posting keeps only one pending dismiss even if this runs several
                // times within 500 ms.
                handler.removeCallbacks(dismissTask);
                handler.postDelayed(dismissTask, 500L);
            }
        }
    }

    /**
     * Chooses one of four dialogs: featureEnabled wins, then isOverseas with useIflyApi, then
     * isOverseas alone, else the domestic assistantDialog. Example: featureEnabled false,
     * isOverseas true and useIflyApi false uses voiceDialog. Nothing opens unless
     * checkAuthAndNetwork passes, and z is handed to the chosen dialog as its notice or hint flag.
     */
    public final void startVoiceAssistant(boolean z) {
        if (!checkAuthAndNetwork()) {
            AppConfig config = AppConfigHolder.appConfig;
            if (config.featureEnabled) {
                VoiceAssistantCommonDialogFragment dialog = msDialog;
                if (dialog == null) {
                    dialog = new VoiceAssistantCommonDialogFragment(new MsAsrModelImpl(), new AzureGptLlmModel());
                    msDialog = dialog;
                }
                showAssistantDialog(z, dialog);
                return;
            }
            boolean isOverseas = config.isOverseas;
            String tagName = tag;
            if (isOverseas) {
                if (config.useIflyApi) {
                    VoiceAssistantCommonDialogFragment dialog = ifApiDialog;
                    if (dialog == null) {
                        dialog = new VoiceAssistantCommonDialogFragment(new IfApiAsrModel(), new IfApiLlmModel());
                        ifApiDialog = dialog;
                    }
                    showAssistantDialog(z, dialog);
                    return;
                }
                if (voiceDialog == null) {
                    voiceDialog = new VoiceAssistantDialog();
                }
                // 通过 isAdded 判断dialog是否已经显示
                if (voiceDialog.isAdded()) {
                    // For this dialog a repeat request while it shows only restarts its idle
                    // timer, unlike the fragments in showAssistantDialog, which close.
                    voiceDialog.resetIdleTimer();
                } else {
                    VoiceAssistantDialog dialog = voiceDialog;
                    dialog.needsNotice = z;
                    dialog.listener = new CallbackDispatcher(12, this);
                    // The sound plays with the application context AppContext.context here,
                    // whereas showAssistantDialog passes the activity.
                    AudioFocusHelper.playNotificationSound(AppContext.context);
                    try {
                        voiceDialog.show(getSupportFragmentManager(), tagName);
                    } catch (Exception e) {
                        LogUtil.logError(tagName, "show error");
                    }
                }
            } else {
                // 国内版AI对话
                VoiceAssistantDialogFragment dialogFragment = assistantDialog;
                if (dialogFragment.isAdded()) {
                    dialogFragment.resetIdleTimer();
                } else {
                    dialogFragment.pendingHint = z;
                    dialogFragment.listener = new CallbackDispatcher2(15, this);
                    AudioFocusHelper.playNotificationSound(AppContext.context);
                    try {
                        dialogFragment.show(getSupportFragmentManager(), tagName);
                    } catch (Exception e) {
                        LogUtil.logError(tagName, "show error");
                    }
                }
            }
        }
    }

    /**
     * Wraps runnable in two q_2 layers, codes 17 and 21, and picks which entry on the outer one to
     * call. Only the first call can prompt: on API 33 and above it calls w() when
     * POST_NOTIFICATIONS is granted, else shows a confirm dialog whose callback wraps dispatch2;
     * below API 33, and on every later call, it calls v().
     */
    public final void checkNotificationPermission(Runnable runnable) {
        q_2 dispatch = new q_2(this, 17, runnable);
        q_2 dispatch2 = new q_2(this, 21, dispatch);

        if (!firstCheck) {
            dispatch2.v();
            return;
        }

        // Cleared before any branch, so a denied or dismissed prompt is not shown again in this
        // activity instance.
        firstCheck = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED) {
                dispatch2.w();
                return;
            }
            showConfirmDialog(getString(2131821201), new q_2(this, 22, dispatch2));
            return;
        }
        dispatch2.v();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes exactly the objects initData registered, so the device manager and auth manager
        // drop this screen once it is destroyed.
        DeviceManager2 deviceManager = ManagerDefaults.deviceManager;
        ActivityHolder holder = activityHolder;
        if (holder != null) {
            ((HashSet) deviceManager.holder).remove(holder);
        }
        AuthManagerHolder.instance.listeners.remove(activityRef);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume already runs on the main thread, so runOnUiThread runs this at once; code 0
        // differs from the 9 used for auto wake-up.
        runOnUiThread(new HomeMenuRunnable(this, 0));
        // Media playback is paused through AudioFocusHelper each time this screen resumes.
        AudioFocusHelper.pauseMediaPlayback(this);

        AppConfig config = AppConfigHolder.appConfig;
        // Avatar handling applies only when showAvatar is set. Logged out with exitWhenLoggedOut
        // finishes the screen and returns before the device update and wake-word start below.
        // Logged in with an empty icon URL, or logged out, shows default drawable 2131165330; a
        // null UserInfo leaves the image as it was.
        if (config.showAvatar) {
            AnalyticsConfig loginState = PlaybackStrategy.LOW_PRIORITY;
            boolean loggedIn = loginState.loggedIn;
            if (!loggedIn && config.exitWhenLoggedOut) {
                finish();
                return;
            }

            // 显示用户头像
            if (loggedIn) {
                UserInfo userInfo = loginState.getUserInfo();
                if (userInfo != null) {
                    if (StringUtils2.isEmpty(userInfo.getIconUrl())) {
                        viewBinding.rlUserIconContainer.setImageResource(2131165330);
                    } else {
                        // Glide.with(this) ties the load to this activity's lifecycle, so the
                        // request is cleared when the activity is destroyed.
                        Glide.with(this)
                                .load(userInfo.getIconUrl())
                                .into(viewBinding.rlUserIconContainer);
                    }
                }
            } else {
                viewBinding.rlUserIconContainer.setImageResource(2131165330);
            }
        }

        ManagerDefaults.deviceManager.updateDeviceInfo();
        // startIVW here pairs with stopIVW in onStop, so wake-word listening runs only between
        // resume and stop.
        IvwManagerHolder.instance.startIVW();
        RecyclerHolder.instance.refresh();
    }

    @Override
    public final void onStop() {
        super.onStop();
        IvwManagerHolder.instance.stopIVW();
    }

    /**
     * Shows the non-cancelable progress dialog at most once at a time; show can throw
     * IllegalStateException after state is saved, which is logged instead.
     */
    public final void showLoadingDialog() {
        String tagName = tag;
        ProgressDialogFragment dialogFragment = progressDialog;
        if (dialogFragment.isAdded()) {
            return;
        }
        dialogFragment.setCancelable(false);
        try {
            dialogFragment.show(getSupportFragmentManager(), tagName);
        } catch (IllegalStateException e) {
            LogUtil.logError(tagName, "showLoadingDialog error");
        }
    }
}
