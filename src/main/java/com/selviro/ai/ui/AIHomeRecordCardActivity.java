/*
 * Runs the home screen: it inflates a card layout, wires each entry to a click listener, and gates
 * the voice assistant behind login, device-connection and runtime-permission checks. On creation,
 * initView sets visibility from the shared AppConfigHolder.appConfig flags, and initData starts an
 * auth check behind a loading dialog, may ask for notification permission on auto-wake, and
 * registers listeners that onDestroy removes again. onResume refreshes the avatar and starts IVW
 * (and may finish the activity), while onStop stops IVW. Static helpers carry out voice tasks,
 * build permission requests and turn error codes into message dialogs, all through dialog
 * fragments that are created once and reused.
 */
package com.selviro.ai.ui;

import actions.ActionCallback;

import app.callbacks.CallbackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.q_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.x0_2;

import app.callback2.SuccessCallback;
import app.callback2.ActivityHolder;
import app.callback2.ActivityRef;
import app.callback2.CallbackDispatcher4;
import app.callback2.HomeCardRunnable;
import app.callback2.RecordCardClickListener;
import app.callback2.RecordCardCallback;
import app.callback2.UiActionTask;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.ManagerDefaults;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.IvwManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.DeviceListDialogFragment;
import com.selviro.ai.ui.dialog.VoiceAssistantDialogFragment;
import com.selviro.ai.ui.dialog.VoiceAssistantDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.LoadingDialog;

import app.dispatch2.ActionDispatcher;

import e.b_2;

import androidx.viewbinding.ViewBinding;

import app.audio.AudioFocusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.picture.LoginUtils;
import app.picture.AppContext;
import app.picture.LoginUtils2;
import app.picture.ViewFinder;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.picture.ActivityLauncher;

import model.VoiceTaskType;

import feature.usage.DeviceManager2;
import feature.usage.PermissionDialogCallback;

import databinding.AIHomeRecordCardBinding;

import androidx.core.content.ContextCompat;

import config.AnalyticsConfig;

import app.audio.LogUtil;

/**
 * Each dialog is one final fragment instance kept for the activity's lifetime, and every show path
 * first checks isAdded on that instance, so a second request while it is visible is silently
 * dropped rather than stacked.
 */
public class AIHomeRecordCardActivity extends BaseActivity<AIHomeRecordCardBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_FLAG = 0;

    public static final int DEFAULT_CODE = 0x0;

    /**
     * Shared by showMessageDialog and showDefaultDialog, so only one of those two messages can be
     * visible at a time; showDefaultDialog does not set callback, so it keeps whatever callback
     * showMessageDialog last assigned.
     */
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    public final ConfirmDialogFragment alertDialog = new ConfirmDialogFragment();
    public final DeviceListDialogFragment promptDialog = new DeviceListDialogFragment();
    /**
     * Used by showConfirmDialog, which serves the notification prompt, the record-permission
     * prompt and showPermissionTip, so only one of those prompts can be on screen at once.
     */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    /**
     * Reused by showTipDialog; its title is fixed and only the message changes per call.
     */
    public final LoadingDialog tipDialog = new LoadingDialog();
    /**
     * Shown by showLoadingAndRun and dismissed by hideLoadingDialog; it is made non-cancelable so
     * the user cannot leave it mid auth check.
     */
    public final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();

    /**
     * Assigned only in initView; handleVoiceTask codes 25 and 26 call adjustVolume on it, so those
     * tasks rely on initView having already run.
     */
    public CallbackDispatcher4 volumeController;
    /**
     * Used when appConfig.isOverseas is false; a repeat trigger while it is showing stops the
     * session instead of opening it again.
     */
    public final VoiceAssistantDialogFragment sheetDialog = new VoiceAssistantDialogFragment();
    /**
     * Created lazily on the first overseas trigger and then reused, so it stays null until
     * showSpeechOrSheet takes the overseas branch.
     */
    public VoiceAssistantDialog bottomDialog;
    /**
     * Starts true and is cleared on the first requestNotificationPermission call, so the
     * system-level notification check runs at most once per activity instance.
     */
    public boolean permissionRequested = true;

    /**
     * Registered during field initialization, which satisfies the AndroidX rule that result
     * launchers must be registered before the activity reaches STARTED; the result is delivered to
     * RecordCardCallback.
     */
    public final b_2 permissionLauncher = new b_2(registerForActivityResult(new x0_2(2), new RecordCardCallback(this)));


    /**
     * Added to the device pool's holder set in initData and removed in onDestroy; leaving out the
     * removal would keep this activity reachable from the pool.
     */
    public final ActivityHolder networkListener = new ActivityHolder(this, 1);

    /**
     * Added to authManager.listeners in initData and removed in onDestroy, mirroring
     * networkListener.
     */
    public final ActivityRef userListener = new ActivityRef(this, 1);

    /**
     * Looks up every required view in a fixed order, and missingId is updated before each lookup,
     * so on the first null the nesting unwinds with missingId holding that view's ID. For example,
     * if mainEntry is found but watchEntry is not, missingId holds watchEntry's ID and the
     * exception names that resource.
     */
    @Override
    public final AIHomeRecordCardBinding getViewBinding() {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built, so the layout root must be that type.
        View view = getLayoutInflater().inflate(2131427381, null, false);
        int missingId = 2131230836;
        ShapeLinearLayout mainEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131230836);
        if (mainEntry != null) {
            missingId = 2131230837;
            ShapeLinearLayout watchEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131230837);
            if (watchEntry != null) {
                missingId = 2131230838;
                ShapeLinearLayout quickEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131230838);
                if (quickEntry != null) {
                    missingId = 2131230841;
                    ShapeLinearLayout drawEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131230841);
                    if (drawEntry != null) {
                        missingId = 2131230842;
                        ShapeLinearLayout shareDrawEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131230842);
                        if (shareDrawEntry != null) {
                            missingId = 2131230900;
                            // Only checked for presence and not passed to the binding; the layout
                            // must still contain it or inflation fails here.
                            if ((ConstraintLayout) ViewFinder.findView(view, 2131230900) != null) {
                                missingId = 2131231099;
                                ImageView conversationButton = (ImageView) ViewFinder.findView(view, 2131231099);
                                if (conversationButton != null) {
                                    missingId = 2131231166;
                                    ImageView iconButton = (ImageView) ViewFinder.findView(view, 2131231166);
                                    if (iconButton != null) {
                                        missingId = 2131231182;
                                        ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.findView(view, 2131231182);
                                        if (avatarImage != null) {
                                            missingId = 2131231250;
                                            ShapeLinearLayout toolEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131231250);
                                            if (toolEntry != null) {
                                                missingId = 2131231252;
                                                ShapeLinearLayout localEntry = (ShapeLinearLayout) ViewFinder.findView(view, 2131231252);
                                                if (localEntry != null) {
                                                    missingId = 2131231253;
                                                    ShapeLinearLayout serviceEntry = (ShapeLinearLayout) ViewFinder.findView(view,
                                                            2131231253);
                                                    if (serviceEntry != null) {
                                                        missingId = 2131231264;
                                                        ShapeLinearLayout moreEntry = (ShapeLinearLayout) ViewFinder.findView(view,
                                                                2131231264);
                                                        if (moreEntry != null) {
                                                            missingId = 2131231265;
                                                            ShapeLinearLayout extraEntry = (ShapeLinearLayout) ViewFinder.findView(view,
                                                                    2131231265);
                                                            if (extraEntry != null) {
                                                                missingId = 2131231278;
                                                                LinearLayout actionRow = (LinearLayout) ViewFinder.findView(view,
                                                                        2131231278);
                                                                if (actionRow != null) {
                                                                    missingId = 2131231337;
                                                                    ShapeLinearLayout optionEntry = (ShapeLinearLayout) ViewFinder.findView(view,
                                                                            2131231337);
                                                                    if (optionEntry != null) {
                                                                        missingId = 2131231356;
                                                                        LinearLayout developerRow = (LinearLayout) ViewFinder.findView(view,
                                                                                2131231356);
                                                                        if (developerRow != null) {
                                                                            missingId = 2131231666;
                                                                            // Like the ConstraintLayout above, this scroll view
                                                                            // and the next two text views are required to exist
                                                                            // but are not kept in the binding.
                                                                            if ((NestedScrollView) ViewFinder.findView(view, 2131231666)
                                                                                    != null) {
                                                                                missingId = 2131231801;
                                                                                if ((TextView) ViewFinder.findView(view, 2131231801) != null) {
                                                                                    missingId = 2131231823;
                                                                                    if ((TextView) ViewFinder.findView(view, 2131231823) != null) {
                                                                                        missingId = 2131231845;
                                                                                        TextView titleText = (TextView) ViewFinder.findView(view,
                                                                                                2131231845);
                                                                                        if (titleText != null) {
                                                                                            missingId = 2131231982;
                                                                                            if ((TextView) ViewFinder.findView(view, 2131231982) != null) {
                                                                                                missingId = 2131231986;
                                                                                                if ((TextView) ViewFinder.findView(view, 2131231986) != null) {
                                                                                                    // Arguments must follow the binding constructor's
                                                                                                    // parameter order; swapping two views of the same
                                                                                                    // type would compile and silently bind the wrong
                                                                                                    // view.
                                                                                                    return new AIHomeRecordCardBinding((ConstraintLayout) view, mainEntry,
                                                                                                            watchEntry, quickEntry, drawEntry, shareDrawEntry,
                                                                                                            conversationButton, iconButton, avatarImage, toolEntry, localEntry,
                                                                                                            serviceEntry, moreEntry, extraEntry, actionRow,
                                                                                                            optionEntry, developerRow, titleText);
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
        // Only reached when some lookup returned null; getResourceName turns the ID into its
        // resource name so the message points to the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each clickable view gets a RecordCardClickListener whose int picks the behaviour, with
     * indices 0 through 14 each used exactly once; developerRow is the one view that uses
     * UiActionTask instead.
     */
    @Override
    public final void initListener() {
        viewBinding.conversationButton.setOnClickListener(new RecordCardClickListener(this, 9));
        viewBinding.avatarImage.setOnClickListener(new RecordCardClickListener(this, 0));
        viewBinding.actionRow.setOnClickListener(new RecordCardClickListener(this, 1));
        viewBinding.quickEntry.setOnClickListener(new RecordCardClickListener(this, 2));
        viewBinding.mainEntry.setOnClickListener(new RecordCardClickListener(this, 3));
        viewBinding.shareDrawEntry.setOnClickListener(new RecordCardClickListener(this, 4));
        viewBinding.drawEntry.setOnClickListener(new RecordCardClickListener(this, 5));
        viewBinding.toolEntry.setOnClickListener(new RecordCardClickListener(this, 6));
        viewBinding.serviceEntry.setOnClickListener(new RecordCardClickListener(this, 7));
        viewBinding.watchEntry.setOnClickListener(new RecordCardClickListener(this, 8));
        viewBinding.developerRow.setOnClickListener(new UiActionTask(this, 1));
        viewBinding.iconButton.setOnClickListener(new RecordCardClickListener(this, 10));
        viewBinding.localEntry.setOnClickListener(new RecordCardClickListener(this, 11));
        viewBinding.optionEntry.setOnClickListener(new RecordCardClickListener(this, 12));
        viewBinding.extraEntry.setOnClickListener(new RecordCardClickListener(this, 13));
        viewBinding.moreEntry.setOnClickListener(new RecordCardClickListener(this, 14));
    }

    /**
     * Prepares high-priority playback, starts the auth check when the user is authorized or has a
     * valid device id, optionally chains a notification-permission request, and then registers the
     * listeners that onDestroy unregisters.
     */
    @Override
    public final void initData() {
        PlaybackStrategy.HIGH_PRIORITY.init();
        // The extra defaults to false, so a plain launch skips the notification-permission step
        // below.
        boolean isAutoWake = getIntent().getBooleanExtra("is_auto_wake_up", false);
        AuthManager authManager = AuthManagerHolder.instance;
        // Both branches make the same call; when neither authorization nor a valid deviceId holds,
        // no loading dialog appears and no auth check starts.
        if (authManager.isAuth()) {
            showLoadingAndRun(new ActionCallback(8));
        } else if (LoginUtils.isValid(authManager.deviceId)) {
            showLoadingAndRun(new ActionCallback(8));
        }
        if (isAutoWake) {
            requestNotificationPermission(new HomeCardRunnable(this, 12));
        }

        DeviceManager2 deviceManager2 = ManagerDefaults.defaultPool;
        ActivityHolder activityHolder = networkListener;
        if (activityHolder == null) {
            deviceManager2.getClass();
        } else {
            ((HashSet) deviceManager2.holder).add(activityHolder);
        }
        ActivityRef activityRef = this.userListener;
        authManager.listeners.add(activityRef);
    }

    /**
     * Runs every time the view is set up, and it writes to the shared appConfig, so other readers
     * of developerModeOn and notificationsEnabled see false from this point on.
     */
    @Override
    public final void initView() {

        getWindow().addFlags(128); // 保持屏幕常亮
        AppConfigHolder.appConfig.developerModeOn = false;
        AppConfigHolder.appConfig.notificationsEnabled = false;


        viewBinding.conversationButton.setVisibility(AppConfigHolder.appConfig.showConversation ? View.VISIBLE : View.GONE);
        volumeController = new CallbackDispatcher4(this);
        viewBinding.avatarImage.setVisibility(AppConfigHolder.appConfig.showAvatar ? View.VISIBLE : View.GONE);
        // The local entry needs both a non-overseas build and its own enable flag; either one
        // being false hides it.
        viewBinding.localEntry.setVisibility((!AppConfigHolder.appConfig.isOverseas && AppConfigHolder.appConfig.localEntryEnabled) ? View.VISIBLE : View.GONE);
        viewBinding.optionEntry.setVisibility(AppConfigHolder.appConfig.optionEntryEnabled ? View.VISIBLE : View.GONE);
        // 展示开发者模式
        viewBinding.developerRow.setVisibility((AppConfigHolder.appConfig.developerModeOn && AppConfigHolder.appConfig.developerEntryEnabled) ? View.VISIBLE : View.GONE);
        viewBinding.watchEntry.setVisibility(!AppConfigHolder.appConfig.watchEntryEnabled ? View.GONE : View.VISIBLE);

    }

    /**
     * Returns true when the caller must stop. Login is checked first, so a logged-out user only
     * sees the default dialog; a logged-in user whose config requires a device gets a toast when
     * AppCompatHolder reports no connection. False means proceed.
     */
    public final boolean checkLoginState() {
        if (!LoginUtils2.isLoggedIn(this)) {
            showDefaultDialog();
            return true;
        } else if (AppConfigHolder.appConfig.deviceRequired && !AppCompatHolder.instance.isConnected()) {
            ToastUtils2.show(this, getString(2131821800));
            return true;
        }
        return false;
    }

    /**
     * Shows a single-button, non-cancelable message with a fixed title; if the shared message
     * dialog is already showing, the new text is discarded.
     */
    public final void showMessageDialog(String msg) {
        if (messageDialog.isAdded()) {return;}
        messageDialog.iconResId = 0;
        messageDialog.setCancelable(false);
        messageDialog.showCancel = false;
        messageDialog.title = getString(2131821777);
        messageDialog.message = msg;
        messageDialog.callback = new app.config.SimpleDialogCallback(4);
        messageDialog.show(getSupportFragmentManager(), this.tag);
    }

    /**
     * Same presentation as showMessageDialog, but with a fixed message resource and without
     * setting a callback.
     */
    public final void showDefaultDialog() {
        if (messageDialog.isAdded()) {return;}
        messageDialog.iconResId = 0;
        messageDialog.setCancelable(false);
        messageDialog.showCancel = false;
        messageDialog.title = getString(2131821777);
        messageDialog.message = getString(2131821269);
        messageDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Shows a two-button prompt; cancelability is not set here, so it keeps whatever the fragment
     * already has. If the dialog is already showing, the call returns and action is never invoked.
     */
    public final void showConfirmDialog(String msg,DialogCallback action) {
        if (confirmDialog.isAdded()) {return;}
        confirmDialog.iconResId = 0;
        confirmDialog.showCancel = true;
        confirmDialog.title = getString(2131821777);
        confirmDialog.message = msg; // 提示信息
        confirmDialog.callback = action; // 按钮 的回调
        confirmDialog.show(getSupportFragmentManager(), this.tag);

    }

    /**
     * Acts as a toggle. After the login and device gate passes, it opens the voice dialog for the
     * current region, or stops it if that dialog is already showing. playNoticeText is copied into
     * the dialog before it is shown.
     */
    public final void showSpeechOrSheet(boolean playNoticeText) {
        if (checkLoginState()) {
            return;
        }
        // The local copy shadows the field and is used both as the fragment tag and as the log
        // tag.
        String tag = this.tag;

        if (AppConfigHolder.appConfig.isOverseas) {
            if (this.bottomDialog == null) {
                this.bottomDialog = new VoiceAssistantDialog();
            }
            if (this.bottomDialog.isAdded()) {
                this.bottomDialog.stopListening();
            } else {
                VoiceAssistantDialog voiceAssistantDialog = this.bottomDialog;
                voiceAssistantDialog.needsNotice = playNoticeText;
                voiceAssistantDialog.listener = new CallbackDispatcher(15, this);

                // The sound plays before show is attempted, so it is heard even when show then
                // throws.
                AudioFocusHelper.playNotificationSound(AppContext.context);

                try {
                    // Errors from show are logged and swallowed, which leaves the dialog unshown
                    // while the caller sees no failure.
                    this.bottomDialog.show(getSupportFragmentManager(), tag);
                } catch (Exception e) {
                    LogUtil.logError(tag, "show error");
                }
            }
        } else {
            VoiceAssistantDialogFragment sheetDialog = this.sheetDialog;
            if (sheetDialog.isAdded()) {
                // Only the non-overseas branch reaches this; the overseas branch calls
                // stopListening on its own dialog type instead.
                sheetDialog.stopSession();
            } else {
                sheetDialog.pendingHint = playNoticeText;
                sheetDialog.listener = new CallbackDispatcher(13, this);
                AudioFocusHelper.playNotificationSound(AppContext.context);
                try {
                    sheetDialog.show(getSupportFragmentManager(), tag);
                } catch (Exception e2) {
                    LogUtil.logError(tag, "show error");
                }
            }
        }
    }

    /**
     * Wraps action in q_2 layers, then picks which method to call on the outer wrapper. Only the
     * first call checks the system permission: on API 33 and above it calls w() when the
     * permission is granted, or shows the confirm dialog otherwise; below 33 it calls v(). Every
     * later call goes straight to v(). For example, on API 34 with the permission granted, the
     * first call invokes w(), and the second call invokes v().
     */
    public final void requestNotificationPermission(Runnable action) {
        q_2 checkAction = new q_2(this, 27, new q_2(this, 23, action));
        // 仅在首次调用时询问通知权限
        if (permissionRequested) {
            permissionRequested = false;
            if (Build.VERSION.SDK_INT >= 33) {
                // Zero is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    checkAction.w();
                    return;
                }
                // The confirm dialog receives another q_2 wrapping checkAction, so the chosen
                // button decides what runs next; this method returns without calling the action
                // itself.
                showConfirmDialog(
                        getString(2131821201),
                        new q_2(this, 28, checkAction)
                );
                return;
            }
            checkAction.v();
            return;
        }
        checkAction.v();
    }

    /**
     * Shows the non-cancelable loading dialog if it is not already up, then always starts the auth
     * check with checkAction wrapped in q_2, so the check runs even when showing the dialog
     * failed.
     */
    public final void showLoadingAndRun(SuccessCallback checkAction) {
        String tag = this.tag;
        ProgressDialogFragment loadingFragment = this.loadingDialog;
        if (!loadingFragment.isAdded()) {
            loadingFragment.setCancelable(false);
            try {
                loadingFragment.show(getSupportFragmentManager(), tag);
            } catch (IllegalStateException e2) {
                LogUtil.logError(tag, "showLoadingDialog error");
            }
        }
        AuthManagerHolder.instance.checkAuth(new q_2(this, 26, checkAction));
    }

    /**
     * dismiss can throw IllegalStateException when state is already saved; the error is logged
     * rather than allowed to crash the activity.
     */
    public final void hideLoadingDialog() {
        try {
            this.loadingDialog.dismiss();
        } catch (IllegalStateException e2) {
            LogUtil.logError(this.tag, "hideLoadingDialog error");
        }
    }

    /**
     * Undoes the two registrations made in initData, in the same order, after the superclass
     * teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceManager2 deviceManager2 = ManagerDefaults.defaultPool;
        ActivityHolder activityHolder = this.networkListener;
        if (activityHolder == null) {
            deviceManager2.getClass();
        } else {
            ((HashSet) deviceManager2.holder).remove(activityHolder);
        }
        AuthManager authManager = AuthManagerHolder.instance;
        ActivityRef activityRef = this.userListener;
        authManager.listeners.remove(activityRef);
    }

    /**
     * Pauses other media, refreshes the avatar when it is shown, and then starts IVW. If login is
     * required and the user is not logged in, the activity finishes and returns before
     * updateDeviceInfo and startIVW are reached.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs on the main thread, so runOnUiThread executes the runnable immediately
        // instead of queueing it.
        runOnUiThread(new HomeCardRunnable(this, 0));
        AudioFocusHelper.pauseMediaPlayback(this);

        if (AppConfigHolder.appConfig.showAvatar) {
            AnalyticsConfig analyticsConfig = PlaybackStrategy.LOW_PRIORITY;
            // 刷新用户头像
            if (analyticsConfig.loggedIn || !AppConfigHolder.appConfig.loginRequired) {
                // Logged in with a null UserInfo leaves the current avatar unchanged; logged out
                // with no login required shows the default image.
                if (analyticsConfig.loggedIn) {
                    UserInfo userInfo = analyticsConfig.getUserInfo();
                    if (userInfo != null) {
                        // An empty icon URL falls back to the default drawable; otherwise Glide
                        // loads the URL into the avatar view, tied to this activity's lifecycle.
                        if (StringUtils2.isEmpty(userInfo.getIconUrl())) {
                            viewBinding.avatarImage.setImageResource(2131165330);
                        } else {
                            com.bumptech.glide.Glide.with(this).load(userInfo.getIconUrl()).into(viewBinding.avatarImage);
                        }
                    }
                } else {
                    viewBinding.avatarImage.setImageResource(2131165330);
                }
            } else {
                finish();
                return;
            }
        }
        // Paired with stopIVW in onStop, so wake-word listening runs only while the activity is
        // between resume and stop.
        ManagerDefaults.defaultPool.updateDeviceInfo();
        IvwManagerHolder.instance.startIVW();
    }

    @Override
    public final void onStop() {
        super.onStop();

        IvwManagerHolder.instance.stopIVW();

    }


    /**
     * JUMP_ACTIVITY tasks launch the class the task names, and COMMON tasks dispatch on the task
     * code; any other task type or unknown code does nothing.
     */
    public static void handleVoiceTask(AIHomeRecordCardActivity activity, VoiceAssistantTask task) {
        VoiceTaskType voiceAssistantTaskType = task.getVoiceAssistantTaskType();
        if (voiceAssistantTaskType == VoiceTaskType.JUMP_ACTIVITY) {
            ActivityLauncher.start(activity, task.getTargetActivityClass());
            return;
        }
        if (voiceAssistantTaskType == VoiceTaskType.COMMON) {
            switch (task.getTaskCode()) { // 获取taskCode
                case 1:
                    ActivityLauncher.start(activity, AIChatActivity.class);
                    return;
                case 3:
                    ActivityLauncher.start(activity, AIDrawActivity.class);
                    return;
                case 21:
                    AudioFocusRequest focusRequest = AudioFocusHelper.focusRequest;
                    AudioManager manager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE); // 获取AudioManager对象
                    // A DOWN followed by an UP is sent so receivers see one complete key press;
                    // cases 22 and 23 follow the same pattern with next and play.
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS); // 模拟上一曲按键
                    KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS); // 模拟上一曲按键
                    manager.dispatchMediaKeyEvent(down);
                    manager.dispatchMediaKeyEvent(up);
                    return;
                case 22:
                    AudioFocusRequest focusRequest2 = AudioFocusHelper.focusRequest;
                    AudioManager manager2 = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE); // 获取AudioManager对象
                    KeyEvent down2 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
                    KeyEvent up2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
                    manager2.dispatchMediaKeyEvent(down2);
                    manager2.dispatchMediaKeyEvent(up2);
                    return;
                case 23:
                    AudioFocusRequest focusRequest3 = AudioFocusHelper.focusRequest;
                    AudioManager manager3 = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE); // 获取AudioManager对象
                    KeyEvent down3 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
                    KeyEvent up3 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
                    manager3.dispatchMediaKeyEvent(down3);
                    manager3.dispatchMediaKeyEvent(up3);
                    return;
                case 24:
                    AudioFocusHelper.pauseMediaPlayback(activity);
                    return;
                case 25:
                    // Codes 25 and 26 step the volume up and down by one through the controller
                    // created in initView.
                    activity.volumeController.adjustVolume(1);
                    return;
                case 26:
                    activity.volumeController.adjustVolume(-1);
                    return;
                case 27:
                    String content = task.getContent();// 获取内容
                    String str = null;
                    if (!StringUtils2.isEmpty(content)) {
                        // 使用正则表达式提取数字
                        Matcher matcher = Pattern.compile("\\d+").matcher(content);
                        if (matcher.find()) {
                            str = matcher.group();
                        }
                    }
                    Intent intent = new Intent("android.intent.action.DIAL");// 创建Intent并设置动作为拨打电话
                    // With no digits the dialer opens empty.
                    intent.setData(Uri.parse("tel:" + (str != null ? str : "")));
                    // If no installed app handles the dial intent, the task ends without any
                    // feedback.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) { // 首先检查是否有可以处理该Intent的Activity
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Builds the permission list for the SDK level. Above API 30 that is audio recording plus
     * Bluetooth connect; otherwise it is recording only. If everything is already granted it calls
     * action.w() directly; otherwise it shows the confirm dialog, whose callback receives the
     * unmodifiable list and the action.
     */
    public static void requestRecordPermissions(AIHomeRecordCardActivity permissionRequest, q_2 action) {
        int index = 0;
        boolean needBluetoothPermission = false;
        List<String> permissions;
        // Android 12 及以上还需要蓝牙连接权限
        if (Build.VERSION.SDK_INT > 30) {
            Object[] requested = {"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
            ArrayList list = new ArrayList<>(2);
            Object permission;
            for (; index < 2; index = a0_2.c(permission, list, permission, index, 1)) {
                permission = requested[index];
            }
            permissions = Collections.unmodifiableList(list);
            needBluetoothPermission = true;
        } else {
            Object[] requested = {"android.permission.RECORD_AUDIO"};
            ArrayList list = new ArrayList<>(1);
            Object permission = requested[0];
            Objects.requireNonNull(permission);
            list.add(permission);
            permissions = Collections.unmodifiableList(list);
        }
        // The Bluetooth check only counts when needBluetoothPermission is set, so on API 30 and
        // below audio permission alone lets action.w() run.
        if (ContextCompat.checkSelfPermission(permissionRequest, "android.permission.RECORD_AUDIO") == 0 && (!needBluetoothPermission || ContextCompat.checkSelfPermission(permissionRequest, "android.permission.BLUETOOTH_CONNECT") == 0)) {
            action.w();
        } else {
            permissionRequest.showConfirmDialog(permissionRequest.getString(2131821818), new PermissionDialogCallback(2, permissionRequest, permissions, action));
        }
    }


    /**
     * Maps the code to a localized headline and builds headline, the code in full-width
     * parentheses, a newline, then errorMsg. Codes -1, 103, 107 and any unlisted code share the
     * default text, and 110 and 112 share one text. For example, code 104 with "timeout" becomes
     * its 104 text followed by "（104）", a newline and "timeout"; a null errorMsg is appended as
     * "null".
     */
    public static void showErrorMessage(AIHomeRecordCardActivity activity, int errorCode, String errorMsg) {
        StringBuilder builder = new StringBuilder();
        switch (errorCode) {
            case -1:
                builder.append(activity.getString(2131821222));
                break;
            case 0:
                builder.append(activity.getString(2131821224));
                break;
            case 101:
                builder.append(activity.getString(2131821174));
                break;
            case 102:
                builder.append(activity.getString(2131821175));
                break;
            case 103:
                builder.append(activity.getString(2131821222));
                break;
            case 104:
                builder.append(activity.getString(2131821180));
                break;
            case 105:
                builder.append(activity.getString(2131821171));
                break;
            case 106:
                builder.append(activity.getString(2131821173));
                break;
            case 107:
                builder.append(activity.getString(2131821222));
                break;
            case 108:
                builder.append(activity.getString(2131821792));
                break;
            case 109:
                builder.append(activity.getString(2131821794));
                break;
            case 110:
                builder.append(activity.getString(2131821176));
                break;
            case 111:
                builder.append(activity.getString(2131821795));
                break;
            case 112:
                builder.append(activity.getString(2131821176));
                break;
            case 113:
                builder.append(activity.getString(2131821172));
                break;
            case 114:
                builder.append(activity.getString(2131821181));
                break;
            case 500:
                builder.append(activity.getString(2131821177));
                break;
            case 501:
                builder.append(activity.getString(2131821178));
                break;
            case 502:
                builder.append(activity.getString(2131821179));
                break;
            default:
                builder.append(activity.getString(2131821222));
                break;
        }
        // The message goes through showMessageDialog, so it is dropped if a message dialog is
        // already visible.
        activity.showMessageDialog(builder.append("（").append(errorCode).append("）").append("\n").append(errorMsg).toString());
    }

    /**
     * Shows the tip with a fixed title and the given message; a second call while it is visible is
     * ignored.
     */
    public static void showTipDialog(AIHomeRecordCardActivity activity, String startWithTips) {
        LoadingDialog loadingDialog = activity.tipDialog;
        if (loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.title = activity.getString(2131821663);
        loadingDialog.message = startWithTips;
        loadingDialog.show(activity.getSupportFragmentManager(), activity.tag);
    }

    // Names the helper callbacks use (delegating).
    public static final int initFlag = 0;

    /**
     * Passes straight to handleVoiceTask, with the same task-type and code rules.
     */
    public static void handleTask(AIHomeRecordCardActivity activity, VoiceAssistantTask task) {
        handleVoiceTask(activity, task);
    }

    /**
     * Only hides the loading dialog; nothing is restarted.
     */
    public final void hideLoadingAndRestart() {
        hideLoadingDialog();
    }

    /**
     * Does not post or queue the task; it goes through requestNotificationPermission, so the first
     * call may prompt before the task runs.
     */
    public final void postTask(Runnable task) {
        requestNotificationPermission(task);
    }

    /**
     * Thin alias of showConfirmDialog, so it is dropped the same way when the confirm dialog is
     * already showing.
     */
    public final void showPermissionTip(String message, DialogCallback onConfirm) {
        showConfirmDialog(message, onConfirm);
    }

    /**
     * Same as hideLoadingDialog, including logging instead of throwing on IllegalStateException.
     */
    public final void hideLoading() {
        hideLoadingDialog();
    }
}
