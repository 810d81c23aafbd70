/*
 * Runs an image question-and-answer chat screen and hands sending, image saving and playback to
 * the ImageUnderstandingViewModel held in viewModel. getViewBinding builds the binding, initView
 * sets up the conversation list, and initListener wires the buttons. initListener needs initView
 * to have created adapter first. Images come in two ways: an activity result with request code
 * 1024, which is read from disk, size-checked, saved and published through the view model's item
 * map and live data; or a new intent flagged isByCmd, which reuses the static cachedImageBytes.
 * Text questions either continue the current exchange or resend the newest user image found in the
 * adapter list. Three dialog fragments are reused, and each show method does nothing while its
 * fragment is already added.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;

import app.config.SimpleDialogCallback;
import app.chat.adapter.ImageUnderstandingAdapter;
import app.chat.adapter.ItemDiffCallback;
import app.audio.LogUtil;
import app.dispatch.DispatchTask;
import app.picture.ToastUtils2;
import app.picture.ViewFinder;
import app.player.TaskRunnable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.AIImageClickListener;
import app.callback2.AIImageUnderstandingDialogListener;
import app.callback2.CallbackDispatcher;
import app.callback2.ImageUnderstandingClickTask;
import app.callback2.ImageUnderstandingObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.DialogDispatchRunnable;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.ImageUnderstandingViewModel;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import feature.usage.PermissionDialogCallback;

import app.callback2.AIImageUnderstandingDialogListener;

import databinding.AIImageUnderstandingBinding;

import com.blankj.utilcode.util.UriUtils;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 图片理解页面（Activity）
 *
 * <p>负责用户交互与 UI 展示，业务逻辑委托给 {@link ImageUnderstandingViewModel}。
 */
public class AIImageUnderstandingActivity extends BaseActivity<AIImageUnderstandingBinding> {

    /** ViewModel，管理图片理解业务逻辑 */
    public ImageUnderstandingViewModel viewModel;

    /** 聊天消息列表适配器 */
    public ImageUnderstandingAdapter adapter;

    /** 缓存的图片字节数据 */
    public static byte[] cachedImageBytes;

    /** 提示与确认弹窗 Fragment */
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    /** 消息提示弹窗 Fragment */
    public final ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();

    /** 加载中 Fragment */
    public final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();

    /** Activity 结果启动器 */
    public final ActivityResultLauncher imagePickerLauncher =
            registerForActivityResult(
                    new x0_2(3), new ImageUnderstandingObserver(this, 0));

    public long lastActionTime;

    /** 提示弹窗 Fragment */
    public final LoadingDialog alertDialog = new LoadingDialog();

    /** 主线程 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final DispatchTask dispatchTask = new DispatchTask(14, this);

    /** 是否首次启动（用于 initData 中的逻辑判断） */
    public boolean firstLaunch = true;

    /** 关闭语音识别 UI 时移除的延时任务 */
    public final TaskRunnable timeoutRunnable = new TaskRunnable(17, this);

    /** 请求录音权限 */
    public static void requestRecordPermission(
            AIImageUnderstandingActivity activity,
            AIImageUnderstandingDialogListener listener) {
        // Set only on API levels above 30. On those levels BLUETOOTH_CONNECT must be granted along
        // with RECORD_AUDIO before the listener runs directly.
        boolean checkBluetooth = false;
        List permissionList;
        // API 31 and later request both permissions. Older levels request RECORD_AUDIO alone, so
        // the list holds two entries or one.
        if (Build.VERSION.SDK_INT > 30) {
            Object[] requested = {"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
            ArrayList list = new ArrayList<>(2);
            Object permission;
            // 逐个把权限加入列表
            for (int index = 0; index < 2; index = a0_2.c(permission, list, permission, index, 1)) {
                permission = requested[index];
            }
            // The list is wrapped as unmodifiable before it goes to PermissionDialogCallback, so
            // the callback cannot change which permissions are asked for.
            permissionList = Collections.unmodifiableList(list);
            checkBluetooth = true;
        } else {
            Object[] requested = {"android.permission.RECORD_AUDIO"};
            ArrayList list = new ArrayList<>(1);
            Object permission = requested[0];
            Objects.requireNonNull(permission);
            list.add(permission);
            permissionList = Collections.unmodifiableList(list);
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED. For example, on API 33 with audio
        // granted but Bluetooth denied, the condition is false and the confirm dialog is shown
        // instead.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0
                && (!checkBluetooth
                        || ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") == 0)) {
            // 已授权，直接执行
            listener.startUnderstanding();
        } else {
            // The dialog gets the full permission list and a method reference to
            // listener.startUnderstanding, so the same action can follow once the user goes
            // through the permission flow.
            activity.showConfirmDialog(
                    activity.getString(2131821818),
                    new PermissionDialogCallback(activity, permissionList, listener::startUnderstanding));
        }
    }

    /** 显示错误提示消息 */
    public static void showErrorMessage(AIImageUnderstandingActivity activity, int errorCode, String message) {
        StringBuilder sb = new StringBuilder();
        String prefix;
        // Maps the error code to a string resource used as a prefix. Several codes share one
        // resource: 103, 107, -1 and the default all use the same string, and 110 and 112 share
        // another. Codes with no case, such as 115 or 503, fall to the default.
        switch (errorCode) {
            case 101:
                prefix = activity.getString(2131821174);
                break;

            case 102:
                prefix = activity.getString(2131821175);
                break;

            case 103:
                prefix = activity.getString(2131821222);
                break;

            case 104:
                prefix = activity.getString(2131821180);
                break;

            case 105:
                prefix = activity.getString(2131821171);
                break;

            case 106:
                prefix = activity.getString(2131821173);
                break;

            case 107:
                prefix = activity.getString(2131821222);
                break;

            case 108:
                prefix = activity.getString(2131821792);
                break;

            case 109:
                prefix = activity.getString(2131821794);
                break;

            case 110:
                prefix = activity.getString(2131821176);
                break;

            case 111:
                prefix = activity.getString(2131821795);
                break;

            case 112:
                prefix = activity.getString(2131821176);
                break;

            case 113:
                prefix = activity.getString(2131821172);
                break;

            case 114:
                prefix = activity.getString(2131821181);
                break;


            case 500:
                prefix = activity.getString(2131821177);
                break;

            case 501:
                prefix = activity.getString(2131821178);
                break;

            case 502:
                prefix = activity.getString(2131821179);
                break;

            case 0:
                prefix = activity.getString(2131821224);
                break;

            case -1:
                prefix = activity.getString(2131821222);
                break;

            default:
                prefix = activity.getString(2131821222);
                break;
        }

        // The code is put in full-width parentheses and the message goes on the next line. For
        // example, code 102 with message "timeout" gives the 102 prefix, then "（102）", a newline
        // and "timeout".
        sb.append(prefix).append("（").append(errorCode).append("）\n").append(message);
        // Goes through the non-cancellable message dialog. If an error is already on screen, this
        // one is dropped rather than queued.
        activity.showMessageDialog(sb.toString());
    }

    /** 显示提示弹窗 */
    public static void showAlertDialog(AIImageUnderstandingActivity activity, String text) {
        LoadingDialog dialog = activity.alertDialog;
        // The same LoadingDialog instance is reused. Showing a fragment that is already added
        // would throw, so a second request while it is visible is ignored.
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = activity.getString(2131821663);
        dialog.message = text;
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }

    @Override
    public final AIImageUnderstandingBinding getViewBinding() {
        // Inflated with no parent and without attaching; the root becomes the binding's
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(2131427361, null, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first required view that turned out to be missing.
        int id = 2131230846;
        ShapeLinearLayout btnSendText = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131230846);
        if (btnSendText != null) {
            id = 2131230851;
            ShapeLinearLayout btnCloseMore = (ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131230851);
            if (btnCloseMore != null) {
                id = 2131230900;
                // This view is only checked for presence and is not passed to the binding.
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
                    id = 2131230989;
                    ShapeEditText inputEditText = (ShapeEditText) ViewFinder.findChildViewById(view, 2131230989);
                    if (inputEditText != null) {
                        id = 2131231099;
                        ImageView btnPickImage = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                        if (btnPickImage != null) {
                            id = 2131231112;
                            ImageView btnTakePhoto = (ImageView) ViewFinder.findChildViewById(view, 2131231112);
                            if (btnTakePhoto != null) {
                                id = 2131231135;
                                ImageView btnAsr = (ImageView) ViewFinder.findChildViewById(view, 2131231135);
                                if (btnAsr != null) {
                                    id = 2131231141;
                                    ImageView btnMore = (ImageView) ViewFinder.findChildViewById(view, 2131231141);
                                    if (btnMore != null) {
                                        id = 2131231165;
                                        ImageView btnKeyboard = (ImageView) ViewFinder.findChildViewById(view, 2131231165);
                                        if (btnKeyboard != null) {
                                            id = 2131231196;
                                            LottieAnimationView btnVoice =
                                                    (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231196);
                                            if (btnVoice != null) {
                                                id = 2131231261;
                                                // Checked for presence only, like the FrameLayout
                                                // below and the final TextView; none of these reach
                                                // the binding.
                                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                                    id = 2131231262;
                                                    if ((FrameLayout) ViewFinder.findChildViewById(view, 2131231262) != null) {
                                                        id = 2131231309;
                                                        LinearLayout asrPanel =
                                                                (LinearLayout) ViewFinder.findChildViewById(view, 2131231309);
                                                        if (asrPanel != null) {
                                                            id = 2131231317;
                                                            LinearLayout moreOptionsPanel =
                                                                    (LinearLayout) ViewFinder.findChildViewById(view,
                                                                            2131231317);
                                                            if (moreOptionsPanel != null) {
                                                                id = 2131231566;
                                                                RecyclerView chatRecyclerView =
                                                                        (RecyclerView) ViewFinder.findChildViewById(view,
                                                                                2131231566);
                                                                if (chatRecyclerView != null) {
                                                                    id = 2131231977;
                                                                    TextView labelText =
                                                                            (TextView) ViewFinder.findChildViewById(view,
                                                                                    2131231977);
                                                                    if (labelText != null) {
                                                                        id = 2131231982;
                                                                        if ((TextView) ViewFinder.findChildViewById(view,
                                                                                2131231982) != null) {
                                                                            // Reached only when every lookup succeeded. The
                                                                            // binding receives the root plus thirteen child
                                                                            // views in this exact order, which must match its
                                                                            // constructor.
                                                                            return new AIImageUnderstandingBinding(
                                                                                    (ConstraintLayout) view, btnSendText,
                                                                                    btnCloseMore, inputEditText,
                                                                                    btnPickImage, btnTakePhoto, btnAsr,
                                                                                    btnMore, btnKeyboard, btnVoice,
                                                                                    asrPanel, moreOptionsPanel,
                                                                                    chatRecyclerView, labelText);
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
        // Reached only after some lookup returned null. The numeric id is converted to its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 初始化消息列表
        adapter = new ImageUnderstandingAdapter(new ItemDiffCallback(1));
        // A fresh empty map is set on the adapter before it is attached to the list.
        adapter.sidPositions = new HashMap<>();
        // 设置聊天列表
        ViewModelProviderHelper.applyLayoutManager(1, binding.chatRecyclerView);
        binding.chatRecyclerView.setAdapter(adapter);
        // Fixed size tells RecyclerView that content changes do not resize it. Removing the item
        // animator makes diffed updates replace rows without change animations.
        binding.chatRecyclerView.setHasFixedSize(true);
        binding.chatRecyclerView.setItemAnimator(null);
    }

    @Override
    public final void initData() {
        // The same listener is wrapped by the dispatcher and is reused if the
        // notification-permission dialog is shown.
        AIImageUnderstandingDialogListener listener = new AIImageUnderstandingDialogListener(this);
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0, listener);

        // firstLaunch is cleared on the first call. Every later call schedules the first task
        // directly with no permission check.
        if (!firstLaunch) {
            dispatcher.scheduleFirstTask();
        } else {
            firstLaunch = false;
            // On API 33 and later the POST_NOTIFICATIONS grant decides the path. If it is granted,
            // the second task is scheduled. If not, a confirm dialog wraps the dispatcher with
            // index 1. Below 33, the first task is scheduled as on later calls.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                        == 0) {
                    dispatcher.scheduleSecondTask();
                } else {
                    showConfirmDialog(
                            getString(2131821201),
                            new CallbackDispatcher(this, 1, dispatcher));
                }
            } else {
                dispatcher.scheduleFirstTask();
            }
        }
    }

    @Override
    public final void initListener() {
        // Image and input buttons share two listener classes, each built with its own index: 0 and
        // 1 for AIImageClickListener, 0 to 5 for ImageUnderstandingClickTask.
        binding.btnPickImage.setOnClickListener(new AIImageClickListener(this, 0));
        binding.btnTakePhoto.setOnClickListener(new AIImageClickListener(this, 1));
        binding.btnKeyboard.setOnClickListener(new ImageUnderstandingClickTask(this, 2));
        binding.btnAsr.setOnClickListener(new ImageUnderstandingClickTask(this, 3));
        binding.btnVoice.setOnClickListener(new ImageUnderstandingClickTask(this, 4));
        binding.btnMore.setOnClickListener(new ImageUnderstandingClickTask(this, 5));
        binding.btnSendText.setOnClickListener(new ImageUnderstandingClickTask(this, 0));
        binding.btnCloseMore.setOnClickListener(new ImageUnderstandingClickTask(this, 1));

        // Uses app.callbacks.CallbackDispatcher, a different class from the imported
        // app.callback2.CallbackDispatcher. adapter must already exist, which initView guarantees
        // only if it ran first.
        adapter.listener = new app.callbacks.CallbackDispatcher(16, this);
    }

    /** 发送文字消息 */
    public final void sendTextMessage(String text) {
        // 1. Session 运行中检查
        if (viewModel.sessionRunning) {
            LogUtil.logError(tag, "session not finished");
            ToastUtils2.showToast(this, getString(2131821203));
            return;
        }

        // 2. 检查最后一条消息状态
        int itemCount = adapter.getItemCount();
        // Null when the list is empty. Otherwise it is the last row currently shown.
        AIChatImageUnderstandingListItem lastItem = (itemCount > 0) ? (AIChatImageUnderstandingListItem) adapter.getCurrentList().get(itemCount - 1) : null;
        // Stops without any toast; only a log line records that the limit was hit.
        if (lastItem != null && lastItem.isMaxChatLimitError()) {
            LogUtil.logError(tag, "已达最大对话轮数------>");
            return;
        }

        // 3. 根据最后一条消息选择发送方式
        boolean sent = false;
        // Continuing an exchange sends no image bytes, only the text.
        if (lastItem != null && lastItem.canSendText()) {
            // 续发文字
            sent = viewModel.sendImageQuestion(null, false, false, text);
        } else {
            // 新对话：需要找到界面上最后一张图片
            AIChatImageUnderstandingListItem lastImageItem = null;
            int listSize = adapter.getItemCount();
            if (listSize > 0) {
                // Scans from the newest row backwards and takes the first user image with a file
                // path. For a list of [image A, answer, image B, answer], it picks image B. Type 1
                // is the type onActivityResult gives to picked images.
                for (int i = listSize - 1; i >= 0; i--) {
                    AIChatImageUnderstandingListItem current = (AIChatImageUnderstandingListItem) adapter.getCurrentList().get(i);
                    if (current.getRole() == 0
                            && current.getType() == 1
                            && !TextUtils.isEmpty(current.getFilePath())) {
                        lastImageItem = current;
                        break;
                    }
                }
            }

            // With no image on screen the user gets a toast and the typed text stays in the input
            // box.
            if (lastImageItem == null) {
                ToastUtils2.showToast(this, getString(2131821677));
                return;
            }

            ImageUnderstandingViewModel vm = viewModel;
            String filePath = lastImageItem.getFilePath();
            if (vm.sessionRunning) {
                LogUtil.logError("j", "session not finished");
                Context ctx = vm.appContext;
                ToastUtils2.showToast(ctx, ctx.getString(2131821203));
            } else {
                byte[] bytes = null;
                // If the path is empty or the file cannot be read, bytes stays null, sent stays
                // false and the input is kept.
                if (!TextUtils.isEmpty(filePath)) {
                    bytes = com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(filePath);
                }
                if (bytes != null) {
                    sent = vm.sendImageQuestion(bytes, true, false, text);
                }
            }
        }

        // 4. 发送成功后清空输入框并停止播放
        if (sent) {
            // The input is cleared and playback stopped only when the view model reported a
            // successful send.
            binding.inputEditText.setText("");
            viewModel.stopPlay(null);
        }
    }

    /** 开始语音播报 */
    public final void startTtsPlayback(String text) {
        LogUtil.logDebug(tag, "startPlayTTS--->开始语音播报" + text);
        // The speech-input UI is closed and the session cleared before playback, so the input box
        // is usable again and the pending timeout is cancelled.
        stopAsrUi();
        viewModel.clearSession();
        ImageUnderstandingViewModel vm = viewModel;
        // The text is not played here; it is wrapped in a DialogDispatchRunnable with index 5 and
        // handed to stopPlay.
        vm.stopPlay(new DialogDispatchRunnable(vm, 5, text));
    }

    /** 关闭更多操作面板 */
    public static void hideMoreOptions(AIImageUnderstandingActivity activity) {
        LogUtil.logDebug(activity.tag, "stopMoreOptUI--->关闭更多操作UI");
        // Deselecting the button keeps its selected state matched to the panel, which GONE removes
        // from the layout.
        activity.binding.btnMore.setSelected(false);
        activity.binding.moreOptionsPanel.setVisibility(View.GONE);
    }

    /** 关闭语音识别状态 */
    public final void stopAsrUi() {
        LogUtil.logDebug(tag, "stopASRUI--->关闭语音识别UI");
        // Re-enables typing, deselects the ASR button and hides its panel.
        binding.inputEditText.setEnabled(true);
        binding.btnAsr.setSelected(false);
        binding.asrPanel.setVisibility(View.GONE);
        // Cancels the pending timeoutRunnable on the main handler so it cannot fire after the UI
        // is closed. This is reached from onStop and startTtsPlayback.
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    /** 隐藏加载弹窗 */
    public final void hideLoadingDialog() {
        // dismiss can throw IllegalStateException. Catching it lets callers hide the loading
        // dialog at any time and get only a log line on failure.
        try {
            loadingDialog.dismiss();
        } catch (IllegalStateException e) {
            LogUtil.logError(tag, "hideLoadingDialog error");
        }
    }

    /** 显示确认弹窗（支持取消回调） */
    public final void showConfirmDialog(String message, DialogCallback callback) {
        ConfirmDialogFragment dialog = confirmDialog;
        // Reuses one fragment, so a new request while it is showing is ignored together with its
        // callback.
        if (dialog.isAdded()) {
            return;
        }
        dialog.iconResId = 0;
        // Cancellable dialog with a cancel button, unlike showMessageDialog. Both use the same
        // title resource.
        dialog.showCancel = true;
        dialog.title = getString(2131821777);
        dialog.message = message;
        dialog.callback = callback;
        dialog.show(getSupportFragmentManager(), tag);
    }

    /** 显示不可取消的消息弹窗 */
    public final void showMessageDialog(String message) {
        // This uses its own messageDialog fragment, separate from the one showConfirmDialog uses.
        ConfirmDialogFragment dialog = messageDialog;
        if (dialog.isAdded()) {
            return;
        }
        dialog.iconResId = 0;
        // Back press and outside taps cannot close this dialog. confirmDialog never calls
        // setCancelable, so it keeps the fragment default.
        dialog.setCancelable(false);
        dialog.showCancel = false;
        dialog.title = getString(2131821777);
        dialog.message = message;
        // A new SimpleDialogCallback is attached on each show, replacing any earlier one.
        dialog.callback = new SimpleDialogCallback(4);
        dialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.logDebug(tag, "onNewIntent----->" + intent);
        // Only intents carrying isByCmd set to true act; a null intent is ignored.
        if (intent != null && intent.getBooleanExtra("isByCmd", false)) {
            byte[] imageBytes = cachedImageBytes;
            // Needs non-empty cachedImageBytes; otherwise the intent only produces a log line.
            if (imageBytes != null && imageBytes.length > 0) {
                String prompt = "图片的内容是什么？";
                // Sends the cached image with a fixed question. The boolean result is ignored, so
                // nothing in the UI changes here on failure.
                viewModel.sendImageQuestion(imageBytes, true, true, prompt);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath;
        // Handles only request code 1024 with non-null data; all other results fall through after
        // the super call.
        if (requestCode == 1024 && data != null) {
            Uri uri = data.getData();
            java.io.File pickedFile = UriUtils.uri2File(uri);
            // uri2File may yield null. A null path then makes TextUtils.isEmpty true, bytes stays
            // null and nothing is added.
            imagePath = pickedFile == null ? null : pickedFile.getPath();
            ViewModelProviderHelper.logWithTag("imagePath = ", imagePath, tag);
            ImageUnderstandingViewModel vm = viewModel;
            if (vm.sessionRunning) {
                LogUtil.logError("j", "session not finished");
                Context ctx = vm.appContext;
                ToastUtils2.showToast(ctx, ctx.getString(2131821203));
            } else {
                byte[] bytes = null;
                if (!TextUtils.isEmpty(imagePath)) {
                    bytes = com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(imagePath);
                }
                if (bytes != null) {
                    // 4194304 is 4 × 1024 × 1024 bytes (4 MiB). Larger images are only logged,
                    // with no message to the user.
                    if (bytes.length > 4194304L) {
                        LogUtil.logError("j", "The image exceeds the maximum limit by 4M");
                    } else {
                        // The id is the current time in milliseconds plus the path's hash code, as
                        // a decimal string. For example, time 1000 with hash -5 gives "995".
                        // Negative hashes lower the sum.
                        String msgId = String.valueOf(System.currentTimeMillis() + imagePath.hashCode());
                        // The item points at the saved copy returned by the view model, not at the
                        // picked file.
                        String savedPath = vm.saveImageToLocal(msgId, bytes);
                        AIChatImageUnderstandingListItem item = new AIChatImageUnderstandingListItem(msgId, 0);
                        item.setType(1);
                        item.setFilePath(savedPath);
                        // The item is stored under its id, then published through
                        // latestItemLiveData, which is created here if still null, and the view
                        // model is asked to refresh its list.
                        vm.itemMap.put(msgId, item);
                        if (vm.latestItemLiveData == null) {
                            vm.latestItemLiveData = new c0_2();
                        }
                        vm.latestItemLiveData.i(item);
                        vm.notifyItemList();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logDebug(tag, "onCreate----->");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping the screen also cancels the pending timeout runnable, so it does not run while
        // the screen is in the background.
        stopAsrUi();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static bytes outlive this instance, so they are cleared here. A later isByCmd intent
        // then does nothing until they are set again.
        cachedImageBytes = null;
        // Clears the callback on the shared TtsManagerHolder instance.
        TtsManagerHolder.instance.setCallback(null);
    }

    // Name the helper callbacks use (delegating).
    public final void hideLoading() {
        hideLoadingDialog();
    }
}
