/*
 * Runs the live simultaneous interpretation screen. It binds the layout and restores the input and
 * output language codes from shared preferences. It then gets a SimulInterpViewModel and attaches
 * observers to its item list, its status and its record time. A popup list lets the user pick
 * either language, and which languages it offers depends on the AppConfig flags. stopRecording
 * saves the elapsed time both in the view model and under si_record_time, and initData reads that
 * value back on the next launch. The shared AppCompatHolder instance is started on every resume
 * and stopped on destroy, and the view model cache is saved on stop.
 */
package com.selviro.ai.ui;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.audio.LanguageUtil;
import app.audio.LogUtil;

import app.callback2.CallbackDispatcher2;
import app.callback2.CallbackDispatcher4;
import app.callback2.LayoutScrollRunnable;
import app.callback2.SimulInterpClickListener;
import app.callback2.SimulInterpObserver;
import app.callback2.SimulInterpTask;
import app.callback2.StringFormatValidator;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.MultiTypeListAdapter;

import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.SimulInterpViewModel;

import config.AnalyticsConfig;

import databinding.SimulInterpBinding;

import helper.ViewModelProviderHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


import tts.LanguageItem;
import tts.LanguageTag;
import tts.LocaleVoices;
import tts.VoiceCatalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

/**
 * Languages are held as codes, not as LanguageItem objects. A popup of type 1 edits inLang and any
 * other type edits outLang, and the popup marks an item as selected by comparing its code field
 * with the current code.
 */
public class SimulInterpActivity extends BaseActivity<SimulInterpBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in initData. Observers and stopRecording use it, so it must not be read before
     * initData has run.
     */
    public SimulInterpViewModel viewModel;
    /**
     * Created in initView. It is a separate object from the MultiTypeListAdapter local in
     * showLanguagePopup.
     */
    public ChatAdapter adapter;
    public long recordTime;
    /**
     * Copied from AppConfigHolder.config.autoLogin in initData. It picks the mode icon and is also
     * written into the view model's loaded flag and its engine.
     */
    public boolean darkMode;

    /**
     * These are placeholders until initData replaces them with the saved si_lang_in and
     * si_lang_out values. Those reads fall back to the same two LanguageUtil results.
     */
    public String inLang = LanguageUtil.getLanguageCode();
    public String outLang = LanguageUtil.getLanguageTag();

    /**
     * One dialog instance lives for the whole activity. showDialog checks isAdded before showing
     * it, so a second call while it is visible does nothing.
     */
    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();

    /**
     * Registered with the back-press dispatcher in initListener.
     */
    public final s0_2 backCallback = new s0_2(this, 9);

    /**
     * Inflates a bubble popup holding a vertical list of languages and shows it just below the
     * anchor. The value of type picks the language being edited and also sets the bubble offset.
     * The user's pick goes to a CallbackDispatcher2 built from this activity, the popup window and
     * type.
     */
    public final void showLanguagePopup(View anchor, int type) {
        BubbleLayout layout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.dialog_language, null);
        PopupWindow popupWindow = PopupWindowUtils.createPopupWindow(this, layout);

        RecyclerView rv = layout.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        AppConfig appConfig = AppConfigHolder.config;
        boolean featureEnabled = appConfig.featureEnabled;
        boolean extraFeatureEnabled = appConfig.extraFeatureEnabled;
        boolean overseas = appConfig.isOverseas;
        List<LanguageItem> items;
        // There are three possible sources. With featureEnabled, regional locales are narrowed
        // twice. With extraFeatureEnabled and overseas together, all regional locales are used.
        // Otherwise the list comes from the open voice catalog.
        if (featureEnabled) {
            final ArrayList<LanguageItem> regionalLocales = LocaleVoices.getRegionalLocales();
            // This is a local copy, so the nested scan below only reads a list this method owns.
            ArrayList<LanguageItem> fallbackLocales = new ArrayList<>(LocaleVoices.fallbackLanguages);
            items = new ArrayList<>();
            // Keep only the regional locales that also appear among the fallback languages
            for (LanguageItem item : regionalLocales) {
                LanguageTag tag = item.tag;
                // The break stops at the first fallback entry with an equal tag value. This way
                // each regional locale is added at most once, even if several fallback entries
                // share its value, and the regional order is kept.
                for (LanguageItem lang : fallbackLocales) {
                    LanguageTag languageTag = lang.tag;
                    if (tag.value.equals(languageTag.value)) {
                        items.add(item);
                        break;
                    }
                }
            }

            List<LanguageItem> languages = new ArrayList<>();
            for (LanguageItem item : items) {
                final LanguageTag itemTag = item.tag;
                String lang;
                // A null tag becomes the empty string. It therefore passes the exclusion check
                // below and the item is kept.
                if (itemTag != null) {
                    lang = itemTag.getValue();
                } else {
                    lang = "";
                }
                // Items with these five tag values are dropped. Every other item keeps its place
                // and order.
                if (lang.equals("wuu-CN") || lang.equals("zh-CN-shandong") || lang.equals("zh-CN-sichuan")
                        || lang.equals("as-IN") || lang.equals("or-IN")) {
                    continue;
                }
                languages.add(item);
            }
            items = languages;
        } else if (extraFeatureEnabled && overseas) {
            items = LocaleVoices.getRegionalLocales();
        } else {
            items = VoiceCatalog.getOpenVoices();
        }
        AppConfig currentConfig = AppConfigHolder.config;
        // The config is re-read here. This filter applies only when the config is overseas without
        // featureEnabled, so it never runs on the list built in the first branch.
        // StringFormatValidator(0) decides which items stay, and the result is a new list.
        if (currentConfig.isOverseas && !currentConfig.featureEnabled) {
            items = (List) items.stream().filter(new StringFormatValidator(0)).collect(Collectors.toList());
        }
        // Type 1 is compared with inLang, and every other type, including 2, with outLang.
        String currentLang = (type == 1) ? inLang : outLang;
        int selectedPosition = -1;
        // Every item's selected flag is written, so no item keeps a flag set before this call. If
        // several items share the code, the last one wins. For example, matches at 2 and 5 leave
        // selectedPosition at 5, while no match leaves it at -1.
        for (int i = 0; i < items.size(); i++) {
            LanguageItem item = items.get(i);
            if (item.code.equals(currentLang)) {
                item.selected = true;
                selectedPosition = i;
            } else {
                item.selected = false;
            }
        }
        adapter.submitList(items);
        // The scroll is only queued when an item matched. Posting it means it runs after this
        // method returns, once the list has been handed to the adapter.
        if (selectedPosition != -1) {
            rv.post(new LayoutScrollRunnable(layoutManager, selectedPosition, 4));
        }
        adapter.payload = new CallbackDispatcher2(this, popupWindow, type, 4);

        int[] loc = new int[2];
        // The popup's top-left corner is placed at the anchor's window x and just below its bottom
        // edge. For example, an anchor at (40, 200) with height 48 puts the popup at (40, 248).
        anchor.getLocationInWindow(loc);
        layout.c();
        // Type 2 uses 65 dp and every other type uses 12 dp. The value is converted to pixels for
        // the current density before it is passed to the bubble layout.
        float density = DensityUtils2.dpToPx(this, (type == 2) ? 65.0F : 12.0F);
        layout.d(density);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], loc[1] + anchor.getHeight());
    }

    /**
     * Shows the querying / please-wait dialog with a CallbackDispatcher4 as its callback. If the
     * fragment is already added, the method returns before changing the title, message or
     * callback.
     */
    public final void showDialog() {
        ConfirmDialogFragment dialog = loadingDialog;
        if (dialog.isAdded())
            return;
        dialog.title = getString(R.string.querying);
        dialog.message = getString(R.string.please_wait);
        dialog.callback = new CallbackDispatcher4(1, this);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Stops the shared AppCompatHolder instance and the view model's engine, and ends feature 4 in
     * the usage statistics. Between those steps it records how long the recording ran.
     */
    public final void stopRecording() {
        LogUtil.logDebug(TAG, "stopASR");
        AppCompatHolder.instance.stop();
        SimulInterpViewModel model = this.viewModel;
        Long value = (Long) model.getRecordTimeLiveData().d();
        long recordTime;
        // If no record time has been posted yet, it counts as 0, so the string saved below always
        // parses later.
        if (value == null) {
            recordTime = 0L;
        } else {
            recordTime = value;
        }
        model.recordTime = recordTime;
        // Stored as a decimal string because initData reads it back with Long.parseLong. For
        // example, 12345 is saved as "12345".
        AnalyticsConfig.getInstance().putString("si_record_time", String.valueOf(recordTime));
        model.saving = false;
        model.engine.stop();
        ExecutorService stateExecutor = UsageStatisticsManager.executor;
        UsageStatisticsManagerHolder.instance.endFeature(4);
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order.
     * Before each lookup, missingId is set to the ID being checked, so the first lookup that
     * returns null leaves that ID behind for the exception. The first ConstraintLayout check and
     * the last LinearLayout and TextView checks only test that the view exists and pass nothing to
     * the binding. The inflated root itself becomes the binding's ConstraintLayout.
     */
    @Override
    public final SimulInterpBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427393, null, false);
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231097;
            ImageView modeIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231097);
            if (modeIcon != null) {
                missingId = 2131231099;
                ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (backButton != null) {
                    missingId = 2131231108;
                    ImageView menuButton = (ImageView) ViewFinder.findChildViewById(view, 2131231108);
                    if (menuButton != null) {
                        missingId = 2131231134;
                        TextView historyButton = (TextView) ViewFinder.findChildViewById(view, 2131231134);
                        if (historyButton != null) {
                            missingId = 2131231157;
                            ImageView micButton = (ImageView) ViewFinder.findChildViewById(view, 2131231157);
                            if (micButton != null) {
                                missingId = 2131231160;
                                ImageView clearButton = (ImageView) ViewFinder.findChildViewById(view, 2131231160);
                                if (clearButton != null) {
                                    missingId = 2131231197;
                                    LottieAnimationView micAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231197);
                                    if (micAnimation != null) {
                                        missingId = 2131231306;
                                        LinearLayout swapLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231306);
                                        if (swapLayout != null) {
                                            missingId = 2131231307;
                                            LinearLayout outLangLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231307);
                                            if (outLangLayout != null) {
                                                missingId = 2131231308;
                                                LinearLayout controlLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231308);
                                                if (controlLayout != null) {
                                                    missingId = 2131231335;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231335) != null) {
                                                        missingId = 2131231565;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                                                        if (recyclerView != null) {
                                                            missingId = 2131231888;
                                                            TextView inLangText = (TextView) ViewFinder.findChildViewById(view, 2131231888);
                                                            if (inLangText != null) {
                                                                missingId = 2131231889;
                                                                TextView outLangText = (TextView) ViewFinder.findChildViewById(view, 2131231889);
                                                                if (outLangText != null) {
                                                                    missingId = 2131231948;
                                                                    TextView inResultText = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131231948);
                                                                    if (inResultText != null) {
                                                                        missingId = 2131231949;
                                                                        TextView outResultText = (TextView) ViewFinder.findChildViewById(view,
                                                                                2131231949);
                                                                        if (outResultText != null) {
                                                                            missingId = 2131231980;
                                                                            TextView statusText = (TextView) ViewFinder.findChildViewById(view,
                                                                                    2131231980);
                                                                            if (statusText != null) {
                                                                                missingId = 2131231982;
                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                                                    return new SimulInterpBinding((ConstraintLayout) view, modeIcon,
                                                                                            backButton, menuButton, historyButton, micButton, clearButton,
                                                                                            micAnimation, swapLayout, outLangLayout, controlLayout, recyclerView,
                                                                                            inLangText, outLangText, inResultText, outResultText, statusText);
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
        // Reached only when a lookup returned null. The resource name makes the message name the
        // missing view rather than a bare number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        AnalyticsConfig analyticsConfig = PlaybackStrategy.HIGH_PRIORITY;
        // The entry event is sent only when PlaybackStrategy.HIGH_PRIORITY has analytics enabled.
        // Its id depends on featureEnabled and it always carries a count of 1.
        if (analyticsConfig.enabled) {
            boolean microsoft = AppConfigHolder.config.featureEnabled;
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            String eventId = microsoft ? "simultaneous_translation_enter_microsoft" : "simultaneous_translation_enter";
            MobclickAgent.onEventObject((Context) analyticsConfig.context, eventId, map);
        }
        AnalyticsConfig inConfig = AnalyticsConfig.getInstance();
        String defaultIn = LanguageUtil.getLanguageCode();
        // A saved code wins. The LanguageUtil default is used only when the key is absent.
        inLang = ((SharedPreferences) inConfig.preferences).getString("si_lang_in", defaultIn);
        AnalyticsConfig outConfig = AnalyticsConfig.getInstance();
        String defaultOut = LanguageUtil.getLanguageTag();
        outLang = ((SharedPreferences) outConfig.preferences).getString("si_lang_out", defaultOut);

        binding.inLangText.setText(LanguageUtil.getLanguageName(this, inLang));
        binding.outLangText.setText(LanguageUtil.getLanguageName(this, outLang));

        darkMode = AppConfigHolder.config.autoLogin;
        binding.modeIcon.setImageResource(darkMode ? R.drawable.img_03_black : R.drawable.img_03);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        // This builds the default ViewModelProvider key by hand: the DefaultKey prefix plus the
        // qualified class name. Because the key is stable, this activity's ViewModelStore returns
        // the same SimulInterpViewModel instance when the activity is recreated.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(SimulInterpViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SimulInterpViewModel model = (SimulInterpViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
        this.viewModel = model;
        // Chained assignment. model.loaded takes darkMode, and the same value is passed on to the
        // engine.
        boolean modelDarkMode = model.loaded = darkMode;
        model.engine.setDarkMode(modelDarkMode);

        // The three SimulInterpObserver instances differ only by their selector. Selector 0 is
        // attached to the items, 1 to the status and 2 to the record time.
        viewModel.getItemsLiveData().e(this, new SimulInterpObserver(this, 0));

        // The status LiveData is created lazily and fed by the engine
        SimulInterpViewModel statusModel = this.viewModel;
        // The null check means the engine callback is set only once per view model. A recreated
        // activity reuses the existing holder and attaches only a new observer.
        if (statusModel.statusLiveData == null) {
            c0_2 statusLiveData = statusModel.statusLiveData = new c0_2();
            statusModel.engine.setStatusCallback(new LiveDataCallback(statusLiveData, 2));
        }
        statusModel.statusLiveData.e(this, new SimulInterpObserver(this, 1));

        viewModel.getRecordTimeLiveData().e(this, new SimulInterpObserver(this, 2));

        // The cache loaded here is the one onStop saves.
        viewModel.loadCache();
        SimulInterpViewModel recordModel = this.viewModel;
        // Long.parseLong throws if the stored string is not a decimal long. The default "0" covers
        // a missing key. The parsed value is kept in the view model and then passed to the
        // record-time holder's i method.
        recordModel.recordTime = Long.parseLong(((SharedPreferences) AnalyticsConfig.getInstance().preferences)
                .getString("si_record_time", "0"));
        recordModel.getRecordTimeLiveData().i(recordModel.recordTime);
    }

    @Override
    public final void initListener() {
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        binding.backButton.setOnClickListener(new SimulInterpClickListener(this, 0));
        binding.menuButton.setOnClickListener(new SimulInterpClickListener(this, 1));
        binding.swapLayout.setOnClickListener(new SimulInterpClickListener(this, 2));
        binding.outLangLayout.setOnClickListener(new SimulInterpClickListener(this, 3));
        binding.historyButton.setOnClickListener(new SimulInterpClickListener(this, 4));

        // The mic button and its animation share one task instance, so tapping either one runs the
        // same selector-0 action.
        SimulInterpTask simulInterpTask = new SimulInterpTask(this, 0);
        binding.micButton.setOnClickListener(simulInterpTask);
        binding.micAnimation.setOnClickListener(simulInterpTask);

        binding.clearButton.setOnClickListener(new SimulInterpTask(this, 1));
        binding.modeIcon.setOnClickListener(new SimulInterpTask(this, 2));
    }

    @Override
    public final void initView() {
        getWindow().addFlags(128);

        // The adapter is created before it is attached below. initData's observers depend on it
        // existing.
        adapter = new ChatAdapter(3);
        ViewModelProviderHelper.configureRecyclerView(1, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, list updates are applied without animation.
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the shared AppCompatHolder instance whether or not a recording was stopped
        // earlier. The TTS callback is then cleared, so the TTS manager no longer refers to this
        // activity.
        AppCompatHolder.instance.stop();
        TtsManagerHolder.instance.setCallback(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. It pairs with the stop calls in onDestroy and
        // stopRecording.
        AppCompatHolder.instance.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The cache is saved each time the activity stops, and initData reloads it through
        // loadCache on the next creation.
        viewModel.saveCache();
    }
}
