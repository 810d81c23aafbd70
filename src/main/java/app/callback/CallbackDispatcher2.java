/*
 * Routes many unrelated UI and network callbacks through one class: each instance pairs an integer
 * kind with a target object, and each interface method casts the target to the type that callback
 * expects and acts on it. Methods shared by several screens, such as onResult, onCancel and
 * onConfirm, switch on kind to pick the screen. Constructors fix the kind, and some callbacks
 * create new dispatchers, so a confirm dialog opened in one step reports back through another
 * kind. Callers must pair each kind and target with the methods that will be invoked, since a
 * target of the wrong runtime type makes the cast throw ClassCastException.
 */
package app.callback;

import dispatch.ActionCallback;

import app.callbacks.PopupHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.q_2;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.m0_2;
import androidx.appcompat.widget.l_2;
import androidx.databinding.ObservableReference;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.lifecycle.LifecycleOwner;

import app.relay.RelayCallback;

import app.concurrent.FutureUtils;
import app.concurrent.Transformer;

import app.text.TextViewHelper;

import app.callback2.ChatItemStatusCallback;
import app.callback2.UiActionTask;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.ResponseCode;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UsageManager;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.EditEmailActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.EditPhoneActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import com.selviro.ai.ui.MachineTranslationActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.InputCallback;
import com.selviro.ai.ui.dialog.StringResultCallback;
import com.selviro.ai.ui.dialog.VoiceAssistantDialogListener;
import com.selviro.ai.viewmodel.ChatListViewModel;
import com.selviro.ai.viewmodel.RequestCallback;

import app.chat.adapter.ChatItemCallback;

import app.audio.AudioFocusHelper;
import app.audio.LogUtil;
import app.dispatch3.MenuBuilder;
import app.dispatch3.MenuPresenterCallback;
import app.dispatch3.SubMenuBuilder;
import app.dispatch3.TaskCallback;
import app.picture.ActivityLauncher;
import app.picture.AppContext;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipInputStream;

import app.net.FailureCallback;
import app.future.PendingResult;
import app.mapping.Mapper;

import app.confirm.ConfirmListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.paths.PathJoiner;

import app.marker.Marker;

import config.AnalyticsConfig;

import app.log.DebugLog;

import app.pay.PayResultHandler;

import app.popup.Popup;

import databinding.ActivityRegisterBinding;
import binding.EditEmailBinding;
import app.binding.EditPasswordBinding;
import app.binding.EditPhoneBinding;
import binding.AIHomeBinding;
import app.databinding.RecordBinding;

import app.threads.ThreadPool;

public final class CallbackDispatcher2 implements ConfirmListener, TaskCallback, MenuPresenterCallback, ObservableReference, okhttp3.Callback, Transformer, DialogCallback, VoiceAssistantDialogListener, AuthCallback, RequestCallback, Callback, StringResultCallback, ChatItemCallback, InputCallback {

    // selects which of the merged callback behaviours this instance performs
    public final int kind;
    /**
     * Object every callback casts to its expected type; its runtime type must match whichever
     * interface method the caller will invoke on this instance.
     */
    public final Object target;

    /**
     * Stores the pair unchanged, so the caller alone decides which behaviour the instance
     * performs.
     */
    public CallbackDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The marker only selects this overload and is not stored; the instance gets kind 0 and keeps
     * the given dispatcher as its target.
     */
    public CallbackDispatcher2(CallbackDispatcher target, Marker marker) {
        this(0, target);
    }

    /**
     * Wraps the view in a TextViewHelper, which becomes the target for kind 11.
     */
    public CallbackDispatcher2(TextView view) {
        this(11, new TextViewHelper(view));
    }

    /**
     * The WeakListener target is built with a reference back to this dispatcher, so it exists before the
     * constructor returns.
     */
    public CallbackDispatcher2(ViewDataBinding binding, int index, ReferenceQueue referenceQueue) {
        // The fields are assigned directly rather than through this(...), because Java forbids
        // passing this as an argument to an explicit constructor call, and the listener needs it.
        this.kind = 7;
        this.target = new WeakListener(binding, index, this, referenceQueue);
    }

    private void noop1() {
    }

    private void noop2() {
    }

    private void noop3() {
    }

    private void noop4() {
    }

    private void noop5() {
    }

    private void noop6() {
    }

    /**
     * Writes the chosen country code with a plus sign, so "44" shows as "+44": kind 22 targets the
     * password screen, 23 the phone screen, and any other kind the registration screen.
     */
    @Override
    public void onResult(String str) {
        switch (kind) {
            case 22:
                BaseActivity activity = (EditPasswordActivity) target;
                int i = EditPasswordActivity.DEFAULT_INDEX;
                ((EditPasswordBinding) activity.viewBinding).countryCodeText.setText("+" + str);
                return;
            case 23:
                BaseActivity activity2 = (EditPhoneActivity) target;
                int i2 = EditPhoneActivity.DEFAULT_INDEX;
                ((EditPhoneBinding) activity2.viewBinding).countryCodeText.setText("+" + str);
                return;
            default:
                BaseActivity activity3 = (RegisterActivity) target;
                int i3 = RegisterActivity.DEFAULT_INDEX;
                ((ActivityRegisterBinding) activity3.viewBinding).countryCodeText.setText("+" + str);
                return;
        }
    }

    /**
     * Shows the assistant view again (0 is View.VISIBLE) and releases audio focus through the
     * application context once the dialog closes.
     */
    @Override
    public void onDismiss() {
        BaseActivity activity = (AIHomeActivity) target;
        int i = AIHomeActivity.DEFAULT_POSITION;
        ((AIHomeBinding) activity.viewBinding).assistantView.setVisibility(0);
        AudioFocusHelper.abandonAudioFocus(AppContext.context);
    }

    /**
     * Only kind 18 does anything on cancel: it finishes the activity held by the PayResultHandler
     * target, so cancelling and confirming behave the same for that kind.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 12:
            case 13:
            case 17:
                break;
            case 18:
                ((AuthPayActivity) ((PayResultHandler) target).activity).finish();
                break;
            default:
                return;
        }
    }

    /**
     * Each kind runs its own confirm action against its own target type; a kind not listed casts
     * the target to MachineTranslationActivity.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 12:
                // Resets the chat: the repository is cleaned, the speech UI is stopped, and the
                // repository is then cleared and stopped.
                AIChatActivity activity2 = (AIChatActivity) target;
                activity2.chatViewModel.chatRepository.onClean();
                activity2.stopAsrUi();
                activity2.chatViewModel.chatRepository.clear();
                activity2.chatViewModel.chatRepository.stop();
                return;
            case 13:
                ((AIChatCallActivity) target).finish();
                return;
            case 17:
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) target;
                // Runs an ActionCallback while the activity shows its loading state; a dispatcher
                // of this kind is created by onSuccess() below.
                ActionCallback actionCallback = new ActionCallback(9);
                int i = AIHomeRecordCardActivity.DEFAULT_CODE;
                activity.showLoadingAndRun(actionCallback);
                return;
            case 18:
                ((AuthPayActivity) ((PayResultHandler) target).activity).finish();
                return;
            case 20:
                ConvTranslationActivity activity4 = (ConvTranslationActivity) target;
                ChatListViewModel chatListViewModel = activity4.viewModel;
                // Empties the stored conversation cache and all three item lists, then passes the
                // live data a fresh empty list before the toast appears.
                AnalyticsConfig.getInstance().put("conv_trans_cache", "");
                chatListViewModel.chatItems.clear();
                chatListViewModel.sourceItems.clear();
                chatListViewModel.targetItems.clear();
                chatListViewModel.conversationLiveData.i(new ArrayList<>());
                ToastUtils2.show(activity4, activity4.getString(2131821289));
                return;
            default:
                com.bumptech.glide.d_2.b((MachineTranslationActivity) target);
                return;
        }
    }

    /**
     * Marks the activity as finishing before the save starts, then adds the elapsed recording time
     * in whole seconds, for example 90500 ms becomes 90 s by integer division.
     */
    @Override
    public void onConfirm(String name) {
        RecordActivity activity = (RecordActivity) target;
        activity.finishing = true;
        activity.recordViewModel.saveRecord(name, new action.ActionCallback(9, new app.callback2.ActivityHolder(activity, 9)));
        UsageManager.instance.addRecordDuration((System.currentTimeMillis() - activity.recordViewModel.startTime) / 1000L);
        // The recorder is stopped only after the duration is computed from startTime, then the
        // layout switches from the stop control to the play control (8 is View.GONE, 0 is
        // View.VISIBLE).
        activity.recordViewModel.recorder.stop();
        ExecutorService executor = ThreadPool.executor;
        ((RecordBinding) activity.viewBinding).statusText.setText(2131821261);
        ((RecordBinding) activity.viewBinding).stopView.setVisibility(8);
        ((RecordBinding) activity.viewBinding).playView.setVisibility(0);
        ((RecordBinding) activity.viewBinding).iconView.setImageResource(2131165387);
        ((RecordBinding) activity.viewBinding).actionText.setText(2131821746);
    }

    /**
     * Logs the received task under the activity's tag and passes it on to the activity's static
     * dispatcher.
     */
    @Override
    public void onTaskReceived(VoiceAssistantTask voiceAssistantTask) {
        AIHomeActivity activity = (AIHomeActivity) target;
        int i = AIHomeActivity.DEFAULT_POSITION;
        String str = activity.TAG;
        LogUtil.logInfo(str, "onListenEnd " + voiceAssistantTask);
        AIHomeActivity.dispatchTask(activity, voiceAssistantTask);
    }

    @Override
    public void addListener(Object obj) {
        throw new ClassCastException();
    }

    /**
     * The mapper runs at once on the calling thread and its result is wrapped in an already
     * completed future, so an exception from map escapes from apply itself.
     */
    @Override
    public PendingResult apply(Object obj) {
        return FutureUtils.immediateFuture(((Mapper) target).map(obj));
    }

    /**
     * Ignores the click while speech is playing; otherwise it registers a status callback for this
     * item before playback, so the callback is already in place when speaking of the translated
     * text starts.
     */
    @Override
    public void onItemClick2(ChatListItem item) {
        TtsManager ttsManager = TtsManagerHolder.instance;
        if (!ttsManager.speaking) {
            ttsManager.addTagListener(new ChatItemStatusCallback(this, item, 0));
            BaseActivity baseActivity = (FreeTalkActivity) target;
            int i = FreeTalkActivity.DEFAULT_INDEX;
            ttsManager.playIfIdle(baseActivity.TAG, item.getTrans(), item.getTransLang());
        }
    }

    /**
     * Loads a Lottie composition from a network stream, choosing JSON or ZIP parsing and
     * optionally caching the bytes in a file first.
     */
    public LottieResult fetchLottieComposition(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        CallbackDispatcher cache = (CallbackDispatcher) target;
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        CacheFileType fileType;
        LottieResult result;
        // Any of three zip content types selects ZIP, as does a URL path ending in ".lottie" once
        // the query is removed: "a/b.lottie?v=2" splits to "a/b.lottie", which counts.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            fileType = CacheFileType.JSON;
            // With a cache key the stream is first written to a cache file and then parsed from
            // that file; without one it is parsed straight from the stream and nothing is cached.
            if (cacheKey != null) {
                File file = cache.writeCacheFile(url, stream, fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            }
        } else {
            DebugLog.trace();
            fileType = CacheFileType.ZIP;
            if (cacheKey != null) {
                File file = cache.writeCacheFile(url, stream, fileType);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }
        // A cache file is renamed only when a key was given and parsing produced a value;
        // otherwise it stays under its written name.
        if (cacheKey != null && result.getValue() != null) {
            String fileName = CallbackDispatcher.buildCacheFileName(url, fileType, true);
            File file = new File(cache.getCacheDir(), fileName);
            // The final name is the absolute path with every ".temp" removed; if the rename fails,
            // only a warning is logged and the parsed result is still returned.
            String newPath = file.getAbsolutePath().replace(".temp", "");
            File newFile = new File(newPath);
            boolean renamed = file.renameTo(newFile);
            newFile.toString();
            DebugLog.trace();
            if (!renamed) {
                DebugLog.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + newFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    /**
     * A transport failure has no HTTP status, so it is logged and reported to the FailureCallback
     * target as -1.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        Object[] objects = {"Request failed " + iOException.getMessage()};
        com.blankj.utilcode.util.LogUtils.getConfig();
        com.blankj.utilcode.util.LogUtils.log(6, "", objects);
        FailureCallback callback = (FailureCallback) target;
        iOException.getMessage();
        callback.onFailure(-1);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        FailureCallback callback = (FailureCallback) target;
        boolean successful = response.isSuccessful();
        String message = response.message();
        int code = response.code();
        // A non-2xx reply passes its own status code on, for example a 404 response calls
        // onFailure(404).
        if (!successful) {
            Object[] objects = {"Request failed " + code + "_" + message};
            com.blankj.utilcode.util.LogUtils.getConfig();
            com.blankj.utilcode.util.LogUtils.log(6, "", objects);
            callback.onFailure(code);
            return;
        }
        // Any exception thrown while reading or parsing the body, or inside this block, is caught
        // below and reported as -1.
        try {
            if (com.blankj.utilcode.util.c_2.a(response.body().string()) == null) {
                Object[] objects = {"Request", null};
                com.blankj.utilcode.util.LogUtils.getConfig();
                com.blankj.utilcode.util.LogUtils.log(3, "", objects);
                throw null;
            }
            throw new ClassCastException();
        } catch (Exception e) {
            e.getMessage();
            callback.onFailure(-1);
            return;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    /**
     * If the check on holder.a.a reports true, the panel with id 108 is reported closed; otherwise
     * panel 0 is prepared, and only if preparation succeeds is menu 108 reported opened.
     */
    @Override
    public void openOptionsPanel(MenuBuilder menuBuilder) {
        m0_2 holder = (m0_2) target;
        if (holder.a.a.s()) {
            holder.b.onPanelClosed(108, menuBuilder);
        } else if (holder.b.onPreparePanel(0, null, menuBuilder)) {
            holder.b.onMenuOpened(108, menuBuilder);
        }
    }

    /**
     * A submenu change first closes the whole root menu it belongs to, then the change is
     * forwarded to the holder's callback if one is set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder, boolean isOverflow) {
        if (menuBuilder instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        l_2 holder = (l_2) target;
        MenuPresenterCallback callback = holder.e;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder, isOverflow);
        }
    }

    /**
     * Declines every item, leaving selection handling to other callbacks.
     */
    @Override
    public boolean onItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    /**
     * The holder's own menu is not handled here; for any other menu, which is cast to
     * SubMenuBuilder, the submenu item id is saved in holder.w before the holder's callback is
     * asked.
     */
    @Override
    public boolean onSubMenuSelected(MenuBuilder menuBuilder) {
        l_2 holder = (l_2) target;
        if (menuBuilder == holder.c) {
            return false;
        }
        holder.w = ((SubMenuBuilder) menuBuilder).item.id;
        MenuPresenterCallback callback = holder.e;
        if (callback != null) {
            return callback.onSubMenuSelected(menuBuilder);
        }
        return false;
    }

    /**
     * Dismisses the holder's popup only if one is currently held; a null popup means there is
     * nothing to close.
     */
    @Override
    public void onDismissRequest() {
        Popup popup;
        PopupHolder holder = (PopupHolder) target;
        popup = holder.popup;
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * A failed verification-code request is logged and the user sees the same generic error
     * message used for the other failure cases in onResponse.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        EditEmailActivity editEmailActivity = (EditEmailActivity) ((UiActionTask) target).target;
        int i = EditEmailActivity.DEFAULT_STATE;
        LogUtil.logInfo(editEmailActivity.TAG, "sendVerifyCode error " + throwable);
        editEmailActivity.showMessageDialog(editEmailActivity.getString(2131821334), null);
    }

    /**
     * Positions 0, 1 and 2 open the three translation screens in that order; any other position
     * does nothing.
     */
    @Override
    public void onItemClick(int position) {
        AIHomeActivity activity = (AIHomeActivity) target;
        if (position == 0) {
            ActivityLauncher.start(activity, ConvTranslationActivity.class);
            return;
        }
        if (position == 1) {
            ActivityLauncher.start(activity, SimulInterpActivity.class);
            return;
        }
        if (position == 2) {
            ActivityLauncher.start(activity, MachineTranslationActivity.class);
        }
    }

    /**
     * Only a 2xx reply with a body whose error code is 0 counts as success; a missing body or a
     * non-2xx reply shows the generic error, and a nonzero code shows its own text.
     */
    @Override
    public void onResponse(Call call, Response httpResponse) {
        EditEmailActivity editEmailActivity = (EditEmailActivity) ((UiActionTask) target).target;
        int i = EditEmailActivity.DEFAULT_STATE;
        LogUtil.logInfo(editEmailActivity.TAG, "sendVerifyCode " + httpResponse);
        if (httpResponse.raw().isSuccessful()) {
            CommonResponse commonResponse = (CommonResponse) httpResponse.body();
            LogUtil.logInfo(editEmailActivity.TAG, "sendVerifyCode = " + commonResponse);
            if (commonResponse == null || commonResponse.getErrorCode() != 0) {
                editEmailActivity.showMessageDialog(commonResponse == null ? editEmailActivity.getString(2131821334)
                        : ResponseCode.getCodeString(editEmailActivity, commonResponse.getErrorCode()), null);
                return;
            }
            ((EditEmailBinding) editEmailActivity.viewBinding).sendButton.setEnabled(false);
            editEmailActivity.countDownTimer.start();
            EditEmailActivity.updateEmailColor(editEmailActivity);
            editEmailActivity.showMessageDialog(editEmailActivity.getString(2131821335), null);
            return;
        }
        editEmailActivity.showMessageDialog(editEmailActivity.getString(2131821334), null);
    }

    /**
     * Clears the loading state first, then shows a message dialog only if it is not already added,
     * so a second success call cannot show it twice.
     */
    @Override
    public void onSuccess() {
        AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) ((q_2) target).c;
        int i = AIHomeRecordCardActivity.DEFAULT_CODE;
        activity.hideLoadingAndRestart();
        ConfirmDialogFragment confirmDialogFragment = activity.messageDialog;
        if (confirmDialogFragment.isAdded()) {
            return;
        }
        confirmDialogFragment.iconResId = 0;
        confirmDialogFragment.setCancelable(true);
        // The dialog has no cancel button, and its callback is a kind 17 dispatcher, so confirming
        // goes to the kind 17 branch of onConfirm() above.
        confirmDialogFragment.showCancel = false;
        confirmDialogFragment.title = activity.getString(2131821777);
        confirmDialogFragment.message = activity.getString(2131821224);
        confirmDialogFragment.callback = new CallbackDispatcher2(17, activity);
        confirmDialogFragment.show(activity.getSupportFragmentManager(), activity.TAG);
    }

    /**
     * Hides the loading state before passing the server's code and message to the activity's error
     * display.
     */
    @Override
    public void onFail(int code, String message) {
        q_2 holder = (q_2) target;
        AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) holder.c;
        int i = AIHomeRecordCardActivity.DEFAULT_CODE;
        activity.hideLoadingAndRestart();
        AIHomeRecordCardActivity.showErrorMessage((AIHomeRecordCardActivity) holder.c, code,
                message);
    }

    /**
     * Stops any ongoing speech through the shared TTS manager.
     */
    @Override
    public void onStop() {
        TtsManagerHolder.instance.stopTTS(null);
    }

    /**
     * Error code 0 shows the success text with a kind 16 CallbackDispatcher wrapping this instance
     * as the dialog callback; any other code shows its own text with no callback.
     */
    @Override
    public void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) target;
        if (commonResponse.getErrorCode() == 0) {
            String string = bindPhoneActivity.getString(2131821629);
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(16, this);
            int i = BindPhoneActivity.DEFAULT_FLAG;
            bindPhoneActivity.showDialog(string, callbackDispatcher);
            return;
        }
        String codeString = ResponseCode.getCodeString(bindPhoneActivity, commonResponse.getErrorCode());
        int i2 = BindPhoneActivity.DEFAULT_FLAG;
        bindPhoneActivity.showDialog(codeString, null);
    }

    /**
     * A failed request shows a fixed message with no dialog callback.
     */
    @Override
    public void onFail() {
        String string = ((BindPhoneActivity) target).getString(2131821628);
        int i = BindPhoneActivity.DEFAULT_FLAG;
        ((BindPhoneActivity) target).showDialog(string, null);
    }

    @Override
    public void removeListener(Object obj) {
        throw PathJoiner.createException(obj);
    }

    /**
     * Opens the image viewer only for items of type 1 that have a non-empty file path, passing the
     * file as a file URI under the "uri" extra.
     */
    public void openImage(AIChatListItem chatListItem) {
        Context activity = (AIDrawActivity) target;
        if (chatListItem.getType() == 1) {
            String filePath = chatListItem.getFilePath();
            if (!StringUtils2.isEmpty(filePath)) {
                Uri fromFile = Uri.fromFile(new File(filePath));
                Intent intent = new Intent(activity, ImageBrowseActivity.class);
                intent.putExtra("uri", fromFile);
                activity.startActivity(intent);
            }
        }
    }
}
