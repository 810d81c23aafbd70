/*
 * Runs a call-style voice chat screen: getViewBinding inflates and checks the layout, initView
 * prepares the window and the transcript list, initData connects four live-data fields of a
 * MainViewModel to AIChatCallObserver instances, and initListener wires back navigation and six
 * click targets. Each live-data field and its repository listener are set up only when the field
 * is still null, so a view model kept across recreation keeps its listeners. onPause pauses the
 * repository. onDestroy ends feature 10 in usage statistics and reports the elapsed time since
 * startTime in seconds.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import callback.HangupCallback;
import app.chat.adapter.ChatAdapter;
import app.chat.adapter.ItemDiffCallback;
import app.picture.ThemeUtils;
import app.picture.ViewFinder;

import app.callback2.ActivityActionTask;
import app.callback2.AIChatCallClickListener;
import app.callback2.AIChatCallObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.MainViewModel;
import com.selviro.ai.viewmodel.StateCallback;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import config.AnalyticsConfig;

import databinding.AIChatCallBinding;

/**
 * AI对话页面
 */
public class AIChatCallActivity extends BaseActivity<AIChatCallBinding> {

    /**
     * Constant 0, used as the index of the speaker button's AIChatCallClickListener.
     */
    public static final int ACTIVITY_FLAG = 0;
    // 记录页面进入时间
    public long startTime;
    public boolean isActive = true;
    public ChatAdapter adapter;
    public MainViewModel callViewModel;
    public final ConfirmDialogFragment hangupDialog = new ConfirmDialogFragment();
    /**
     * Registered with the back-press dispatcher in initListener; it receives this activity and 1.
     */
    public final s0_2 backCallback = new s0_2(this, 1);

    /**
     * 显示挂断对话框。
     * 如果对话框已经添加过，则直接返回。
     */
    public final void showHangupDialog() {
        // 获取挂断对话框
        ConfirmDialogFragment dialog = this.hangupDialog;
        // 检查对话框是否已经添加
        if (dialog.isAdded()) return;
        // 设置对话框标题
        dialog.title = getString(2131821777);
        // 设置对话框消息
        dialog.message = getString(2131821192);
        // 设置确认操作的回调
        dialog.callback = new HangupCallback(13, this);
        // 显示对话框
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Uses the same stepwise lookup as the chat screen against its own layout: missingId is
     * updated before each lookup, and the first null throws with that id's resource name. The
     * FrameLayout, one animation view and one TextView are checked for presence but are not kept
     * in the binding.
     */
    @Override
    public final AIChatCallBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427359, null, false);
        // 逐个查找子视图，缺少必需的视图时抛出异常
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231010;
            if ((FrameLayout) ViewFinder.findChildViewById(view, 2131231010) != null) {
                missingId = 2131231099;
                ImageView speakerButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (speakerButton != null) {
                    missingId = 2131231106;
                    ImageView muteButton = (ImageView) ViewFinder.findChildViewById(view, 2131231106);
                    if (muteButton != null) {
                        missingId = 2131231193;
                        LottieAnimationView minimizeButton = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231193);
                        if (minimizeButton != null) {
                            missingId = 2131231194;
                            if ((LottieAnimationView) ViewFinder.findChildViewById(view, 2131231194) != null) {
                                missingId = 2131231566;
                                RecyclerView chatRecycler = (RecyclerView) ViewFinder.findChildViewById(view, 2131231566);
                                if (chatRecycler != null) {
                                    missingId = 2131231815;
                                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131231815);
                                    if (titleText != null) {
                                        missingId = 2131231967;
                                        TextView statusText = (TextView) ViewFinder.findChildViewById(view, 2131231967);
                                        if (statusText != null) {
                                            missingId = 2131231982;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                missingId = 2131232021;
                                                // avatarView and hangupButton are held as plain
                                                // View, so only View methods such as click listeners
                                                // and setSelected are applied to them.
                                                View avatarView = ViewFinder.findChildViewById(view, 2131232021);
                                                if (avatarView != null) {
                                                    missingId = 2131232029;
                                                    View hangupButton = ViewFinder.findChildViewById(view, 2131232029);
                                                    if (hangupButton != null) {
                                                        return new AIChatCallBinding((ConstraintLayout) view, speakerButton,
                                                                muteButton, minimizeButton, chatRecycler, titleText, statusText,
                                                                avatarView, hangupButton);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Obtains the view model and wires text, state, list and stop live data to AIChatCallObserver
     * indices 0 to 3. The text and stop fields pass the live data itself to LiveDataCallback,
     * while the state and list fields pass the view model to StateCallback. Finally, it submits an
     * ActivityActionTask holding this activity to RecyclerHolder with key 10.
     */
    @Override
    public final void initData() {
        // AI 对话
        callViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // 文本
        if (callViewModel.textLiveData == null) {
            // The chained assignment stores the new live data in the view model and keeps a local
            // reference for the callback that posts into it.
            c0_2 textLiveData = callViewModel.textLiveData = new c0_2<>();
            callViewModel.repository.setPrimaryListener(new LiveDataCallback(textLiveData, 0));
        }
        callViewModel.textLiveData.observe(this, new AIChatCallObserver(this, 0));
        // 通话状态
        if (callViewModel.stateLiveData == null) {
            callViewModel.stateLiveData = new c0_2<>();
            callViewModel.repository.setPrimarySecondListener(new StateCallback(callViewModel, 1));
        }
        callViewModel.stateLiveData.observe(this, new AIChatCallObserver(this, 1));

        // 对话记录更新
        if (callViewModel.listLiveData == null) {
            callViewModel.listLiveData = new c0_2<>();
            callViewModel.repository.attachSecondListener(new StateCallback(callViewModel, 0));
        }
        callViewModel.listLiveData.observe(this, new AIChatCallObserver(this, 2));

        // 错误消息监听
        if (callViewModel.stopLiveData == null) {
            c0_2 stopLiveData = callViewModel.stopLiveData = new c0_2<>();
            callViewModel.repository.attachListener(new LiveDataCallback(stopLiveData, 1));
        }
        callViewModel.stopLiveData.observe(this, new AIChatCallObserver(this, 3));

        // 注册断开连接回调
        RecyclerHolder.instance.submit(10, new ActivityActionTask(1, this));
    }

    @Override
    public final void initListener() {
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        viewBinding.speakerButton.setOnClickListener(new AIChatCallClickListener(this, ACTIVITY_FLAG));
        viewBinding.minimizeButton.setOnClickListener(new AIChatCallClickListener(this, 1));
        viewBinding.muteButton.setOnClickListener(new AIChatCallClickListener(this, 2));
        viewBinding.statusText.setOnClickListener(new AIChatCallClickListener(this, 3));
        viewBinding.hangupButton.setOnClickListener(new AIChatCallClickListener(this, 4));
        viewBinding.avatarView.setOnClickListener(new AIChatCallClickListener(this, 5));
    }

    /**
     * Sets up the window through ThemeUtils, then builds the adapter and a layout manager through
     * ViewModelProviderHelper with argument 1. setHasFixedSize(false) keeps full relayouts on
     * adapter changes, and the hang-up button starts out selected.
     */
    @Override
    public final void initView() {
        ThemeUtils.setupWindow(getWindow());

        // 创建适配器
        adapter = new ChatAdapter(new ItemDiffCallback(17), 2);
        ViewModelProviderHelper.setLinearLayoutManager(1, viewBinding.chatRecycler);
        viewBinding.chatRecycler.setAdapter(adapter);

        viewBinding.chatRecycler.setHasFixedSize(false);
        // 设置是否选中
        viewBinding.hangupButton.setSelected(true);
    }

    /**
     * endFeature runs before the analytics check, so usage statistics are updated even when
     * reporting is off. The duration is whole seconds, truncated by integer division: 95,400 ms
     * elapsed gives 95.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = UsageStatisticsManager.executorService;
        UsageStatisticsManagerHolder.INSTANCE.endFeature(10);
        // 上报通话时长
        AnalyticsConfig analytics = PlaybackStrategy.analytics;
        long duration = (System.currentTimeMillis() - startTime) / 1000L;
        // Returning here skips only the duration report; endFeature has already run.
        if (!analytics.enabled) {
            return;
        }
        boolean isMicrosoft = AppConfigHolder.INSTANCE.featureEnabled;
        HashMap<String, Object> map = new HashMap<>();
        map.put("duration", duration);
        String eventId = isMicrosoft ? "ai_chat_call_duration_microsoft" : "ai_chat_call_duration";
        MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the repository whenever the screen leaves the foreground, for example when
        // another activity covers it.
        callViewModel.repository.pause();
    }

}
