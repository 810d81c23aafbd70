/*
 * Runs a text translation screen between a left and a right language. The constructor seeds both
 * language codes from LanguageUtil. initData then logs an entry analytics event, replaces the
 * codes with values saved under mt_lang_in and mt_lang_out, shows their names, syncs the play
 * button and attaches observers to the view model's result and error data. showLanguagePopup lists
 * the languages under an anchor view and hands the popup and the edited side to a dispatcher. The
 * mt_play_type preference drives the play icon and the static AppCompatHolder instance, which is
 * activated on resume and paused on destroy.
 */
package com.selviro.ai.ui;

import app.audio.LanguageUtil;

import tts.LanguageItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.v1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.callback2.CallbackDispatcher2;
import app.callback2.LayoutScrollRunnable;
import app.callback2.MachineTranslateTask;
import app.callback2.MachineTranslationClickListener;
import app.callback2.MachineTranslationObserver;

import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.TransModelViewModel;

import app.chat.adapter.MultiTypeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import config.AnalyticsConfig;

import app.picture.PopupWindowUtils;
import app.picture.DensityUtils2;

import constants.RecordModeConstants;

import app.binding.MachineTranslationBinding;

public class MachineTranslationActivity extends BaseActivity<MachineTranslationBinding> {

    public String languageIn;  // 左侧语言
    public String languageOut; // 右侧语言

    public final ConfirmDialogFragment languagePopupDialog = new ConfirmDialogFragment();
    /**
     * Another name for the same dialog object, not a second dialog.
     */
    public final ConfirmDialogFragment confirmDialog = languagePopupDialog;

    public static final int DEFAULT_LANGUAGE_INDEX = 0;

    public TransModelViewModel viewModel;

    public MachineTranslationActivity() {
        // These defaults hold only until initData reads the saved preferences.
        languageIn = LanguageUtil.getLanguageCode();   // 左侧语言
        languageOut = LanguageUtil.getLanguageTag();  // 右侧语言
    }

    // 显示语言选择弹窗
    public final void showLanguagePopup(View anchorView, int type) {
        // type 1 edits the left language and any other value edits the right one; type 2 also gets
        // the 65 dp value below instead of 12 dp.
        BubbleLayout contentView = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.dialog_language, null);
        PopupWindow popupWindow = PopupWindowUtils.create(this, contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_languages);

        // 初始化适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ArrayList<LanguageItem> languages = LanguageUtil.getLanguageList();

        String track = (type == 1) ? languageIn : languageOut;

        // 设置当前选中语言
        int startIndex = -1;
        // Marks each item whose code matches and clears all others, so a list returned again
        // carries no stale selection. With duplicate codes startIndex keeps the last match, and
        // with no match it stays -1 and no scroll is posted.
        for (int i = 0; i < languages.size(); i++) {
            LanguageItem item = languages.get(i);
            if (item.code.equals(track)) {
                item.selected = true;
                startIndex = i;
            } else {
                item.selected = false;
            }
        }

        adapter.submitList(languages);

        if (startIndex != -1) {
            int finalPosition = startIndex;
            // Posted so that it runs after the RecyclerView's pending layout, once the manager has
            // a laid-out list to position.
            recyclerView.post(new LayoutScrollRunnable(layoutManager, finalPosition, 3));
        }


        // 设置选择回调
        adapter.payload = new CallbackDispatcher2(this, popupWindow, type, 3);

        // 在指定位置显示弹窗
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        contentView.c();
        // Passes 65 dp for type 2 and 12 dp otherwise, converted to pixels for the screen density.
        contentView.d(DensityUtils2.dpToPx(this, (type == 2 ? 65f : 12f)));

        // Adding the anchor's height places the popup at the anchor's bottom edge: an anchor at
        // (40, 200) that is 48 px tall puts the popup at (40, 248).
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
    }


    @Override
    public final MachineTranslationBinding getViewBinding() {
        return MachineTranslationBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {

        AnalyticsConfig analytics = PlaybackStrategy.HIGH_PRIORITY;
        // Nothing is sent while analytics is disabled; otherwise one event with count 1 is logged,
        // its name chosen by featureEnabled.
        if (analytics.enabled) {
            boolean isMicrosoft = AppConfigHolder.appConfig.featureEnabled;

            // 自定义事件
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            // 自定义事件名称，用于在统计分析后台定位到该事件
            String name = isMicrosoft ? "text_translation_enter_microsoft" : "text_translation_enter";
            MobclickAgent.onEventObject((Context) analytics.context, name, map);
        }


        // With defaultCnEn set, the fallback pair is cn to en; a value already saved under either
        // key wins over both fallbacks.
        boolean initLang = AppConfigHolder.appConfig.defaultCnEn;

        AnalyticsConfig config = AnalyticsConfig.getInstance();
        String defaultIn = initLang ? "cn" : LanguageUtil.getLanguageCode();
        // The preferences field is cast to SharedPreferences before reading, the same way
        // updatePlayButton reads it.
        this.languageIn = ((SharedPreferences) config.preferences).getString("mt_lang_in", defaultIn);

        AnalyticsConfig config1 = AnalyticsConfig.getInstance();
        String defaultOut = initLang ? "en" : LanguageUtil.getLanguageTag();
        this.languageOut = ((SharedPreferences) config1.preferences).getString("mt_lang_out", defaultOut);

        viewBinding.tvLanguageIn.setText(LanguageUtil.getLanguageName(this, languageIn));
        viewBinding.tvLanguageOut.setText(LanguageUtil.getLanguageName(this, languageOut));


        // Called after both codes are loaded, though it reads only the mt_play_type preference.
        updatePlayButton();
        viewModel = new ViewModelProvider(this).get(TransModelViewModel.class);
        // The two observers differ only by index: 0 for the result data and 1 for the error data.
        viewModel.getResultData().e(this, new MachineTranslationObserver(this, 0));
        viewModel.getErrorData().e(this, new MachineTranslationObserver(this, 1));
    }

    @Override
    public final void initListener() {
        viewBinding.topBack.setOnClickListener(new MachineTranslationClickListener(this, 0));
        viewBinding.arrowBtn.setOnClickListener(new MachineTranslationClickListener(this, 1));
        viewBinding.translateBtn.setOnClickListener(new MachineTranslationClickListener(this, 2));
        viewBinding.ivCopy.setOnClickListener(new MachineTranslationClickListener(this, 3));
        // ivClear and mPlay use MachineTranslateTask; the other controls share
        // MachineTranslationClickListener and are told apart by index.
        viewBinding.ivClear.setOnClickListener(new MachineTranslateTask(this, 0));
        viewBinding.btnMt.setOnClickListener(new MachineTranslationClickListener(this, 4));
        viewBinding.leftLanguage.setOnClickListener(new MachineTranslationClickListener(this, 5));
        viewBinding.rightLanguage.setOnClickListener(new MachineTranslationClickListener(this, 6));
        viewBinding.mPlay.setOnClickListener(new MachineTranslateTask(this, 1));
    }

    @Override
    public final void initView() {
        // The translate button starts unselected, and the etData watcher is attached after that.
        viewBinding.translateBtn.setSelected(false);

        viewBinding.etData.addTextChangedListener(new v1_2(this, 6));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The TTS manager and AppCompatHolder are static holders shared beyond this screen, so the
        // callback is set to null and the holder paused here.
        TtsManagerHolder.instance.setCallback(null);

        AppCompatHolder.instance.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Pairs with the pause in onDestroy and the pause or resume chosen in updatePlayButton.
        AppCompatHolder.instance.activate();
    }


    public final void updatePlayButton() {

        AnalyticsConfig config = AnalyticsConfig.getInstance();
        int defaultPlayType = RecordModeConstants.DEFAULT_PLAY_TYPE;
        // 获取当前播放状态
        int currentPlayType = ((SharedPreferences) config.preferences).getInt("mt_play_type", defaultPlayType);

        // 根据标志位设置按钮图标
        if (currentPlayType == defaultPlayType) {
            // A stored value equal to the default shows the stop icon and pauses the holder; any
            // other value shows the play icon and resumes it.
            viewBinding.mPlay.setImageResource(R.drawable.icon_stop_mt);
            AppCompatHolder.instance.pause();
        } else {
            viewBinding.mPlay.setImageResource(R.drawable.icon_play_mt);
            AppCompatHolder.instance.resume();
        }
    }
}
