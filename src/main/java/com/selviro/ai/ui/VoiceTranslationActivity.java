/*
 * Runs a hold-to-talk voice translation screen between an input and an output language. initData
 * loads the saved language codes and play type from shared preferences. It then links three view
 * model streams (chat list, translation status and playback state) to VoiceTranslationObserver
 * variants 0 to 2. Each stream and its translator callback are created only once per view model,
 * while the observers are attached for every activity instance. The chat cache is restored at init
 * and saved in onStop. showLanguagePicker opens a bubble popup under an anchor view, and resetUi
 * returns the controls to idle and stops playback and translation.
 */
package com.selviro.ai.ui;

import app.audio.LanguageUtil;

import app.callback2.ActivityTouchListener;
import app.callback2.CallbackDispatcher2;
import app.callback2.CallbackDispatcher4;
import app.callback2.LayoutScrollRunnable;
import app.callback2.UiActionTask;
import app.callback2.VoiceTranslationClickListener;
import app.callback2.VoiceTranslationObserver;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;

import config.AnalyticsConfig;

import constants.RecordModeConstants;

import app.databinding.VoiceTranslationBinding;


import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.VoiceTransCallback;
import com.selviro.ai.viewmodel.VoiceTranslationViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import tts.LanguageItem;

public class VoiceTranslationActivity extends BaseActivity<VoiceTranslationBinding> {

    /**
     * These defaults come from LanguageUtil and are overwritten in initData by the saved
     * preferences.
     */
    public String inputLanguage = LanguageUtil.getLanguageCode();
    public String outputLanguage = LanguageUtil.getLanguageTag();

    public MultiTypeListAdapter adapter;

    public Role role = Role.A;

    /**
     * Cleared by resetUi when the screen returns to idle.
     */
    public boolean isSpeaking;

    public VoiceTranslationViewModel viewModel;

    public long startTime; // 开始时间

    public int pendingIndex;

    public static final int DEFAULT_VALUE = 0;
    public long lastPlayTime = 0L;

    public final ConfirmDialogFragment dialog = new ConfirmDialogFragment();

    /**
     * Registered with the back-pressed dispatcher in initListener.
     */
    public final s0_2 backPressedCallback = new s0_2(this, 10);

    @Override
    public final VoiceTranslationBinding getViewBinding() {
        return VoiceTranslationBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        adapter = new MultiTypeListAdapter(new ItemDiffCallback(21), 13);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);

        binding.chatList.setLayoutManager(layoutManager);
        binding.chatList.setAdapter(adapter);
        // With no item animator, list updates redraw rows without change animations.
        binding.chatList.setItemAnimator(null);
    }

    @Override
    public final void initData() {

        // 统计点击进入语音转换页面埋点
        AnalyticsConfig mgr = PlaybackStrategy.analytics;
        // The event is sent only when analytics is enabled, and featureEnabled selects which of
        // the two event ids is used.
        if (mgr.enabled) {
            boolean international = AppConfigHolder.instance.featureEnabled;
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            String eventId = international ? "voice_translation_enter_microsoft" : "voice_translation_enter";
            MobclickAgent.onEventObject((Context) mgr.context, eventId, map);
        }

        AnalyticsConfig config = AnalyticsConfig.getInstance();
        final String inLang = LanguageUtil.getLanguageCode();
        // The key "vt_lang_in" falls back to the device language code when nothing has been saved,
        // and "vt_lang_out" below falls back to the language tag.
        this.inputLanguage = ((SharedPreferences) config.preferences).getString("vt_lang_in", inLang);

        AnalyticsConfig con = AnalyticsConfig.getInstance();
        final String outLang = LanguageUtil.getLanguageTag();
        this.outputLanguage = ((SharedPreferences) con.preferences).getString("vt_lang_out", outLang);

        // 绑定选择文字
        binding.tvLangIn.setText(LanguageUtil.getLanguageName(this, this.inputLanguage));
        binding.tvLangOut.setText(LanguageUtil.getLanguageName(this, this.outputLanguage));

        // 绑定播放模式
        updatePlayTypeIcon();

        // 初始化VM
        this.viewModel = new ViewModelProvider(this).get(VoiceTranslationViewModel.class);

        // 聊天记录数据变化回调
        if (viewModel.chatListData == null) {
            // The view model outlives a recreated activity, so the null check keeps the stream and
            // its translator callback from being created twice. The observer on the next line is
            // attached again for this activity.
            viewModel.chatListData = new c0_2();
            viewModel.translator.setSessionIds(new VoiceTransCallback(viewModel, 0));
        }
        viewModel.chatListData.e(this, new VoiceTranslationObserver(this, 0));

        // 翻译状态变化回调
        if (viewModel.statusData == null) {
            viewModel.statusData = new c0_2();
            viewModel.translator.setVolumeListener(new VoiceTransCallback(viewModel, 1));
        }
        viewModel.statusData.e(this, new VoiceTranslationObserver(this, 1));

        // 播放状态变化回调
        if (viewModel.playingData == null) {
            c0_2 playingData = viewModel.playingData = new c0_2();
            viewModel.translator.setPlayingCallback(new LiveDataCallback(playingData, 2));
        }
        viewModel.playingData.e(this, new VoiceTranslationObserver(this, 2));

        // 恢复聊天缓存
        viewModel.restoreCache();
    }

    @Override
    public final void initListener() {

        // 返回回调
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // 退出
        binding.tvExit.setOnClickListener(new VoiceTranslationClickListener(this, 0));

        // 按住说话
        binding.tvRecord.setOnTouchListener(new ActivityTouchListener(0, this));

        binding.imgReset.setOnClickListener(new VoiceTranslationClickListener(this, 1));

        // 选择语言 - 左
        binding.llLangIn.setOnClickListener(new VoiceTranslationClickListener(this, 2));

        // 选择语言 - 右
        binding.llLangOut.setOnClickListener(new VoiceTranslationClickListener(this, 3));

        // 停止
        binding.tvStop.setOnClickListener(new VoiceTranslationClickListener(this, 4));

        // 单项点击
        adapter.payload = new CallbackDispatcher4(5, this);

        // 播放类型
        binding.imgPlayType.setOnClickListener(new UiActionTask(this, 13));
    }

    /**
     * A type of 1 edits the input language and any other value edits the output language. The
     * popup lists every language, marks the current one, scrolls to it and opens just below the
     * anchor.
     */
    public final void showLanguagePicker(final View anchorView, final int type) {
        Context ctx = this;
        int layoutRes = R.layout.popup_input_language;

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View contentView = inflater.inflate(layoutRes, null);

        BubbleLayout popup = (BubbleLayout) contentView;
        PopupWindow popupWindow = PopupWindowUtils.create(ctx, popup);

        RecyclerView rv = popup.findViewById(R.id.rv_language);
        LinearLayoutManager lm = new LinearLayoutManager(this, 1, false);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);

        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);

        // 语言列表
        ArrayList<LanguageItem> languageList = LanguageUtil.getLanguageList();
        String currentCode = type == 1 ? inputLanguage : outputLanguage; // 当前选中的标识
        int targetPos = -1;
        // Every item's selected flag is rewritten so that only items matching the current code are
        // marked. If nothing matches, targetPos stays -1 and no scroll is posted; if several items
        // match, the last one sets targetPos.
        for (int i = 0; i < languageList.size(); i++) {
            LanguageItem item = languageList.get(i);
            if (item.code.equals(currentCode)) {
                item.selected = true;
                targetPos = i;
                continue;
            }
            item.selected = false;
        }
        adapter.submitList(languageList);

        // 自动定位选中项滚动到可视区域
        if (targetPos != -1) {
            // Posting defers the scroll until the RecyclerView has been laid out with the new
            // list.
            rv.post(new LayoutScrollRunnable(lm, targetPos, 5));
        }

        // 选择语言
        adapter.payload = new CallbackDispatcher2(this, popupWindow, type, 5);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        popup.c();

        // A 65 dp value is used for the output picker (type 2) and 12 dp otherwise, converted to
        // pixels before it is passed to popup.d.
        final float pix2 = DensityUtils2.dpToPx(this, type == 2 ? 65.0F : 12.0F);
        popup.d(pix2);

        int x = location[0];
        // Adding the anchor height places the popup directly under the anchor. For example, an
        // anchor at (40, 300) with height 80 shows it at (40, 380).
        int y = location[1] + anchorView.getHeight();

        // 显示弹窗
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Restores full opacity and enabled state on the language, record, stop and exit controls,
     * hides the playing indicators, clears isSpeaking, and then stops playback and translation.
     */
    public final void resetUi() {

        // 隐藏播放中
        binding.tvPlaying.setVisibility(View.GONE);

        // 隐藏播放提示
        binding.imgTip.setVisibility(View.GONE);

        // 显示选择语言
        binding.llLang.setAlpha(1f);
        binding.llLangIn.setEnabled(true);
        binding.llLangOut.setEnabled(true);
        binding.imgReset.setEnabled(true);

        // 显示操作区域
        binding.tvRecord.setAlpha(1f);

        // 显示停止
        binding.tvStop.setAlpha(1f);
        binding.tvStop.setEnabled(true);
        binding.tvExit.setAlpha(1f);
        binding.tvExit.setEnabled(true);

        // 恢复状态信息
        this.isSpeaking = false;

        // 停止播放
        AppCompatHolder.instance.stop();

        // 停止翻译
        viewModel.translator.stopTranslate();

        ExecutorService workerPool = UsageStatisticsManager.executor;
        // Ends usage tracking for feature 2 in the statistics manager.
        UsageStatisticsManagerHolder.instance.endFeature(2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saving in onStop keeps the chat history available to restoreCache the next time the
        // screen starts.
        viewModel.saveCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppCompatHolder.instance.resume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the TTS listener so that it no longer refers to this destroyed screen, and
        // restores the default play type.
        TtsManagerHolder.instance.setListener(null);
        AppCompatHolder.instance.applyDefaultPlayType();
    }

    /**
     * Reads "vt_play_type", which falls back to DEFAULT_PLAY_TYPE. Equal to the default, it shows
     * icon 1 and applies the default play type; any other value shows icon 2 and applies the
     * alternate one.
     */
    public final void updatePlayTypeIcon() {
        AnalyticsConfig config = AnalyticsConfig.getInstance();
        int defaultType = RecordModeConstants.DEFAULT_PLAY_TYPE;
        int type = ((SharedPreferences) config.preferences).getInt("vt_play_type", defaultType);
        if (type == defaultType) {
            binding.imgPlayType.setImageResource(R.drawable.vt_ic_music_player_1);
            AppCompatHolder.instance.applyDefaultPlayType();
            return;
        }
        binding.imgPlayType.setImageResource(R.drawable.vt_ic_music_player_2);
        AppCompatHolder.instance.applyAlternatePlayType();
    }
}
