/*
 * Builds and drives a text-and-voice chat screen: getViewBinding inflates and checks the layout,
 * initView sets up the message list, initData obtains the view model and connects its live-data
 * fields to observers, and initListener attaches click handlers. initListener reads the adapter,
 * so it needs initView to have run first. The view model comes from ViewModelProvider, so it can
 * outlive a recreated activity. Each of its live-data fields is therefore created and hooked to
 * its source only while still null, but a fresh observer is registered on every call. The handler
 * and hideAsrRunnable are shared by the speech-input code, and onResume and onStop call clear and
 * reset on the chat repository.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import app.player.TaskRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.CallbackDispatcher;
import app.chat.adapter.AiChatAdapter;
import app.chat.adapter.ItemDiffCallback;
import app.dispatch2.ActionDispatcher;
import app.audio.LogUtil;
import app.picture.ViewFinder;

import app.callback2.AIChatClickListener;
import app.callback2.AIChatClickTask;
import app.callback2.AIChatObserver;
import app.callback2.ChatScrollRunnable;
import listener.ViewModelStatusCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.CustomRecyclerView;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.viewmodel.AIChatViewModel;
import com.selviro.ai.viewmodel.LiveDataCallback2;
import com.selviro.ai.viewmodel.PlayRunnable;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

import config.AnalyticsConfig;

import constants.RecordModeConstants;

import databinding.AIChatActivityBinding;

/**
 * 描述:聊天页面
 */
public class AIChatActivity extends BaseActivity<AIChatActivityBinding> {

    /**
     * Constant 0, passed as the last argument to the ChatScrollRunnable and PlayRunnable
     * constructors.
     */
    public static final int ACTIVITY_FLAG = 0;

    public long startTime;
    public AiChatAdapter adapter;
    public LinearLayoutManager layoutManager;
    public AIChatViewModel chatViewModel;
    /**
     * The dialogs are created once per activity and reused on each show, which is why
     * showInfoDialog checks isAdded before showing.
     */
    public final ConfirmDialogFragment infoDialog = new ConfirmDialogFragment();
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    public final LoadingDialog permissionDialog = new LoadingDialog();
    /**
     * Bound to the main looper, so anything it runs executes on the UI thread; stopAsrUi removes
     * hideAsrRunnable from it.
     */
    public final android.os.Handler handler = new Handler(Looper.getMainLooper());
    public final ChatScrollRunnable onTimeoutListener = new ChatScrollRunnable(this, ACTIVITY_FLAG);
    /**
     * In this file it is only ever removed from the handler, in stopAsrUi, which cancels any
     * pending run of it.
     */
    public final TaskRunnable hideAsrRunnable = new TaskRunnable(15, this);


    /**
     * 显示信息对话框。
     *
     * @param activity AIChatActivity 的实例。
     */
    public static void showInfoDialog(AIChatActivity activity) {
        // 获取信息对话框
        ConfirmDialogFragment dialog = activity.infoDialog;
        // Showing a DialogFragment that is already added throws an IllegalStateException, so a
        // second request while it is open is ignored.
        if (dialog.isAdded()) return;

        // 设置对话框的标题、消息和确认按钮文本
        dialog.title = activity.getString(2131821799);
        dialog.message = activity.getString(2131821798);
        dialog.confirmText = activity.getString(2131821336);

        // 设置点击确认按钮的回调
        dialog.callback = new ActionDispatcher(11, activity);

        // 显示对话框
        dialog.show(activity.getSupportFragmentManager(), activity.tag);
    }

    /**
     * Closes the speech-input UI and calls release on the view model. It then builds a
     * PlayRunnable from the view model and the text and passes it to stopPlay. Keeping this order
     * means the input field is re-enabled and the old state released before the new text is handed
     * over.
     */
    public final void startPlayTts(String str) {
        // 开始播放语音播报
        LogUtil.logDebug(tag, "startPlayTTS--->" + "开始语音播报" + str);

        // Runs first so that the text field is enabled again and a queued hide task is dropped
        // before playback is set up.
        stopAsrUi();

        chatViewModel.release();

        AIChatViewModel aIChatViewModel = chatViewModel;
        aIChatViewModel.stopPlay(new PlayRunnable(aIChatViewModel, str, ACTIVITY_FLAG));
    }

    /**
     * Restores the idle input state: the text field is enabled, the speech button is unselected,
     * the hint is hidden and any queued hideAsrRunnable is removed. Calling it while already idle
     * changes nothing visible, because removeCallbacks does nothing when the runnable is not
     * queued.
     */
    public final void stopAsrUi() {
        LogUtil.logDebug(tag,"stopASRUI--->关闭语音识别UI");
        viewBinding.inputText.setEnabled(true);
        viewBinding.asrButton.setSelected(false);
        viewBinding.asrHintLayout.setVisibility(View.GONE);
        // Without this removal, a delayed hide task could still run after the UI has already been
        // reset.
        handler.removeCallbacks(hideAsrRunnable);
    }

    /**
     * Reads the stored play type, falling back to DEFAULT_PLAY_TYPE when the key ai_chat_play_type
     * is unset, so a first run takes the default branch. Every other stored value selects the
     * second icon and useAlternatePlayType. The result is binary no matter how many values are
     * stored.
     */
    public final void updatePlayTypeIcon() {
        AnalyticsConfig config = AnalyticsConfig.getInstance();
        int defaultType = RecordModeConstants.DEFAULT_PLAY_TYPE;
        // The preferences field is cast to SharedPreferences; a missing key returns defaultType.
        int type = ((SharedPreferences) config.preferences).getInt("ai_chat_play_type", defaultType);
        if (type == defaultType) {
            viewBinding.playTypeIcon.setImageResource(2131165378);
            AppCompatHolder.INSTANCE.useDefaultPlayType();
        } else {
            viewBinding.playTypeIcon.setImageResource(2131165379);
            AppCompatHolder.INSTANCE.useAlternatePlayType();
        }
    }

    /**
     * Inflates the layout without a parent and looks up the required children in a fixed order.
     * missingId is set just before each lookup, so at the first null it holds the id of the absent
     * view. For example, if the first two lookups succeed and the third returns null, missingId
     * keeps the third id and the exception names that resource. Some children are only checked for
     * presence and are not passed to the binding.
     */
    @Override
    public final AIChatActivityBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427358, null, false);
        // 逐个查找子视图，缺少必需的视图时抛出异常
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131230989;
            ShapeEditText inputText = (ShapeEditText) ViewFinder.findChildViewById(view, 2131230989);
            if (inputText != null) {
                missingId = 2131231099;
                ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (backButton != null) {
                    missingId = 2131231109;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131231109) != null) {
                        missingId = 2131231112;
                        ImageView sendButton = (ImageView) ViewFinder.findChildViewById(view, 2131231112);
                        if (sendButton != null) {
                            missingId = 2131231135;
                            ImageView asrButton = (ImageView) ViewFinder.findChildViewById(view, 2131231135);
                            if (asrButton != null) {
                                missingId = 2131231151;
                                ImageView playTypeIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231151);
                                if (playTypeIcon != null) {
                                    missingId = 2131231165;
                                    ImageView clearButton = (ImageView) ViewFinder.findChildViewById(view, 2131231165);
                                    if (clearButton != null) {
                                        missingId = 2131231196;
                                        LottieAnimationView voiceAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231196);
                                        if (voiceAnimation != null) {
                                            missingId = 2131231261;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                                missingId = 2131231270;
                                                LinearLayout callLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231270);
                                                if (callLayout != null) {
                                                    missingId = 2131231309;
                                                    LinearLayout asrHintLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231309);
                                                    if (asrHintLayout != null) {
                                                        missingId = 2131231349;
                                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231349) != null) {
                                                            missingId = 2131231566;
                                                            CustomRecyclerView chatRecycler = (CustomRecyclerView) ViewFinder.findChildViewById(view,
                                                                    2131231566);
                                                            if (chatRecycler != null) {
                                                                missingId = 2131231801;
                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231801) != null) {
                                                                    missingId = 2131231977;
                                                                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                                                                    if (titleText != null) {
                                                                        missingId = 2131231982;
                                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                                            // Reached only when every lookup succeeded; the
                                                                            // inflated root itself is cast to ConstraintLayout
                                                                            // and becomes the binding root.
                                                                            return new AIChatActivityBinding((ConstraintLayout) view, inputText,
                                                                                    backButton, sendButton, asrButton, playTypeIcon, clearButton,
                                                                                    voiceAnimation, callLayout, asrHintLayout, chatRecycler, titleText);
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
        // Turns the last assigned id into its resource name so the exception message identifies
        // the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports an entry event, refreshes the play-type icon, and then wires four live-data fields
     * of the view model to AIChatObserver instances with indices 0 to 3. chatListLiveData and
     * textLiveData get LiveDataCallback2 listeners on the chat repository, and statusLiveData gets
     * a ViewModelStatusCallback on the speech engine. Because each field and its listener are
     * created together only when the field is null, a view model that is kept across recreation
     * does not get its listeners set twice.
     */
    @Override
    public final void initData() {
        // 上报活动进入
        AnalyticsConfig analytics = PlaybackStrategy.analytics;
        // The event is sent only when analytics is enabled; featureEnabled selects one of two
        // event ids, and the payload always carries count 1.
        if (analytics.enabled) {
            boolean isMicrosoft = AppConfigHolder.INSTANCE.featureEnabled;
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            String eventId = isMicrosoft ? "ai_chat_enter_microsoft" : "ai_chat_enter";
            MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
        }
        // 播放类型
        updatePlayTypeIcon();


        // AI 对话
        chatViewModel = new ViewModelProvider(this).get(AIChatViewModel.class);

        // 监听聊天列表
        if (chatViewModel.chatListLiveData == null) {
            // Creating the field and registering its listener happen in the same branch, so the
            // listener is attached once per view model.
            chatViewModel.chatListLiveData = new c0_2<>();
            chatViewModel.chatRepository.setStateListener(new LiveDataCallback2(chatViewModel, 0));
        }
        chatViewModel.chatListLiveData.observe(this, new AIChatObserver(this, 0));
        // 监听语音识别结果
        if (chatViewModel.textLiveData == null) {
            chatViewModel.textLiveData = new c0_2<>();
            chatViewModel.chatRepository.setResultListener(new LiveDataCallback2(chatViewModel, 1));
        }
        chatViewModel.textLiveData.observe(this, new AIChatObserver(this, 1));
        // 监听更新
        if (chatViewModel.itemLiveData == null) {
            // Unlike the other three fields, this one is created without attaching any repository
            // or engine listener here.
            chatViewModel.itemLiveData = new c0_2<>();
        }
        chatViewModel.itemLiveData.observe(this, new AIChatObserver(this, 2));
        // 录音状态
        if (chatViewModel.statusLiveData == null) {
            chatViewModel.statusLiveData = new c0_2<>();
            // The recording status is fed from the speech engine's callbacks rather than from the
            // chat repository.
            chatViewModel.speechEngine.setCallbacks(new ViewModelStatusCallback(18, chatViewModel));
        }
        chatViewModel.statusLiveData.observe(this, new AIChatObserver(this, 3));
    }

    /**
     * Attaches AIChatClickListener indices 0 and 1 and AIChatClickTask indices 0 to 4 to the
     * screen's buttons. It also hands the adapter a CallbackDispatcher, so adapter must already
     * exist or a NullPointerException is thrown.
     */
    @Override
    public final void initListener() {
        viewBinding.backButton.setOnClickListener(new AIChatClickListener(this, 0));
        viewBinding.sendButton.setOnClickListener(new AIChatClickListener(this, 1));
        viewBinding.clearButton.setOnClickListener(new AIChatClickTask(this, 0));
        viewBinding.asrButton.setOnClickListener(new AIChatClickTask(this, 1));
        viewBinding.voiceAnimation.setOnClickListener(new AIChatClickTask(this, 2));
        adapter.activityHolder = new CallbackDispatcher(11, this);
        viewBinding.playTypeIcon.setOnClickListener(new AIChatClickTask(this, 3));
        viewBinding.callLayout.setOnClickListener(new AIChatClickTask(this, 4));
    }

    /**
     * Builds the adapter, gives it an empty position map, and attaches a vertical, non-reversed
     * LinearLayoutManager before the adapter. The call entry is shown or hidden from the
     * showCallChat flag.
     */
    @Override
    public final void initView() {
        // 创建适配器
        adapter = new AiChatAdapter(new ItemDiffCallback(2));
        // positionBySid starts as a new empty map for each adapter instance.
        adapter.positionBySid = new HashMap<>();

        // 创建管理器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        viewBinding.chatRecycler.setLayoutManager(layoutManager);
        viewBinding.chatRecycler.setAdapter(adapter);

        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip a full relayout on item updates.
        viewBinding.chatRecycler.setHasFixedSize(true);

        // 取消默认的动画
        viewBinding.chatRecycler.setItemAnimator(null);

        // 配置，电话入口
        viewBinding.callLayout.setVisibility(AppConfigHolder.INSTANCE.showCallChat ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes null to the TTS holder's callback and switches back to the default play type. This
     * undoes the alternate type that updatePlayTypeIcon may have selected for this screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        TtsManagerHolder.INSTANCE.setCallback(null);
        AppCompatHolder.INSTANCE.useDefaultPlayType();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first resume after creation, so
        // clear is called before each visible period.
        chatViewModel.chatRepository.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // reset runs on every stop before stopAsrUi, so the speech-input hint is hidden whenever
        // the screen stops.
        chatViewModel.chatRepository.reset();
        // The chat list is saved to its cache (reloaded in onResume) before the speech-input UI is
        // closed, so leaving the screen never keeps the speech-input hint visible.
        stopAsrUi();
    }


}
