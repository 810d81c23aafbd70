/*
 * Runs the two-sided conversation translation screen: it inflates and checks the layout, restores
 * the saved input and output languages and the playback mode from shared preferences, and binds a
 * ChatListViewModel whose conversation, loading and error LiveData feed observers built with this
 * activity. initListener attaches listener objects, each built with this activity and an int
 * selector, to the buttons, the back dispatcher and the message list adapter. startRecognition and
 * stopRecognition bracket a repository recognition session with matching session and usage-feature
 * start and end calls. The view model cache is loaded at the end of initData and saved in each
 * onStop. On destroy, the TTS callback is cleared and default playback is restored.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;

import tts.LanguageItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ConvTranslationAction;
import app.callback2.ConvTranslationClickListener;
import app.callback2.ConvObserver;
import app.callback2.LayoutScrollRunnable;
import app.callback2.CallbackDispatcher2;
import app.callback2.ConvTranslationUiRunnable;
import app.chat.adapter.MultiTypeListAdapter;
import app.audio.LanguageUtil;
import app.audio.LogUtil;
import app.callback.CallbackDispatcher;
import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.ChatListViewModel;
import com.selviro.ai.viewmodel.ConvTransResultCallback;
import com.selviro.ai.viewmodel.LiveDataCallback;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import config.AnalyticsConfig;

import constants.RecordModeConstants;

import app.binding.ConvTranslationBinding;


/**
 * 通话翻译
 */
public class ConvTranslationActivity extends BaseActivity<ConvTranslationBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int defaultFlag = 0;
    /**
     * Assigned in the static initializer rather than inline, so it is not a compile-time constant,
     * and another class that reads it goes through this class's initialization.
     */
    public static final int INIT_FLAG;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until initData runs; onStop and the recognition methods dereference it, so they rely on
     * initData having run first.
     */
    public ChatListViewModel viewModel;

    public long lastClickTime;
    /** The row the message list was last scrolled to (ConvTranslationUiRunnable kind 0). */
    public int selectedIndex = -1;
    public long startTime;
    public String savedInputLanguage;
    public String savedOutputLanguage;
    /**
     * startRecognition passes role.name() to the repository, so this must be set to a non-null
     * value before recognition starts, or that call throws.
     */
    public Role role;
    public int recordingSide;

    /**
     * Starts from the device defaults and is overwritten in initData from the "ct_lang_in" and
     * "ct_lang_out" preferences; showLanguagePopup compares list codes against these two fields.
     */
    public String inputLanguage = LanguageUtil.getLanguageCode();
    public String outputLanguage = LanguageUtil.getLanguageTag();

    /**
     * One dialog instance serves the whole activity; showInfoDialog fills it in again on each call
     * and returns early while it is still added.
     */
    public final ConfirmDialogFragment dialog = new ConfirmDialogFragment();
    /**
     * Created in initView, and initListener sets its payload, so initView must run before
     * initListener.
     */
    public MultiTypeListAdapter listAdapter;

    /**
     * Registered in initListener with this activity as lifecycle owner, so the back dispatcher
     * drops it when the activity is destroyed.
     */
    public final s0_2 backPressedCallback = new s0_2(this, 6);

    /**
     * These two are what startRecognition sends as source and target; initData restores only
     * inputLanguage and outputLanguage from preferences, not these.
     */
    public String asrSourceLanguage = LanguageUtil.getLanguageCode();
    public String asrTargetLanguage = LanguageUtil.getLanguageTag();

    public final ConvTranslationUiRunnable swapListener = new ConvTranslationUiRunnable(this, 5);

    static {
        INIT_FLAG = 0;
    }

    /**
     * Type 1 marks the row matching inputLanguage and any other type the row matching
     * outputLanguage. The type also sets the bubble value (65 for type 2, otherwise 12) and is
     * handed to the row dispatcher together with the popup window. For example, an anchor at
     * window position (40, 300) with height 48 opens the popup with its top-left corner at (40,
     * 348).
     */
    public final void showLanguagePopup(View anchorView, int type) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_language_list, null);
        BubbleLayout fl = (BubbleLayout) popupView;
        PopupWindow popupWindow = PopupWindowUtils.createPopupWindow(this, fl);
        RecyclerView recyclerView = fl.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<LanguageItem> languageItems = LanguageUtil.getLanguageList();
        // Shadows the field of the same name; it stays -1 when no list item has the current code,
        // and then no scroll is posted.
        int selectedIndex = -1;
        // Every item's flag is written, true on a match and false otherwise, so a flag left from
        // an earlier call is cleared. If two items share a code, both are marked and the later
        // index is the one scrolled to.
        for (int i = 0; i < languageItems.size(); i++) {
            LanguageItem item = languageItems.get(i);
            String currentCode = type == 1 ? inputLanguage : outputLanguage;
            boolean selected = item.code.equals(currentCode);
            item.selected = selected;
            if (selected) {
                selectedIndex = i;
            }
        }
        adapter.submitList(languageItems);

        if (selectedIndex != -1) {
            // Posted rather than run directly, so the scroll happens after the recycler has had a
            // chance to lay out the submitted list.
            recyclerView.post(new LayoutScrollRunnable(layoutManager, selectedIndex, 1));
        }
        // Receives the popup window and the type, so the row handler has both the window and the
        // language side it was opened for.
        adapter.payload = new CallbackDispatcher2(this, popupWindow, type, 1);
        // 计算弹出窗口位置和尺寸
        int[] location = new int[2];
        // Window-relative coordinates match the frame that showAtLocation uses with NO_GRAVITY, so
        // the x and y below need no further conversion.
        anchorView.getLocationInWindow(location);

        fl.c();
        // Type 2 gets 65 and every other type gets 12, each passed through DensityUtils2.dp before
        // reaching the bubble layout.
        fl.d(DensityUtils2.dp(this, type == 2 ? 65.0F : 12.0F));

        // 显示弹出窗口
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0],
                location[1] + anchorView.getHeight());
    }

    /**
     * The isAdded guard stops a second tap from showing the same fragment instance again, which a
     * FragmentManager refuses for a fragment that is already added.
     */
    public final void showInfoDialog() {
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = getString(R.string.tip);
        dialog.message = getString(R.string.description_speech_translation_discription);
        dialog.callback = new app.config.SimpleDialogCallback(4);
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * The steps run in order: start the session, start the repository with role name, source
     * language, true and target language, then start usage feature 3. stopRecognition reverses
     * this with feature id 3, so the two ids must stay equal for the usage start and end to pair.
     */
    public final void startRecognition() {
        LogUtil.logDebug(tag, "startASR");

        AppCompatHolder.INSTANCE.startSession();
        viewModel.repository.startRecognition(role.name(), asrSourceLanguage, true, asrTargetLanguage);
        // 读取执行器字段以确保其所在类已初始化
        ExecutorService executor = com.selviro.ai.manager.RecordManager.EXECUTOR;
        ExecutorService statsExecutor = UsageStatisticsManager.EXECUTOR;
        UsageStatisticsManagerHolder.INSTANCE.startFeature(3);
    }

    public final void stopRecognition() {
        LogUtil.logDebug(tag, "stopASR");
        AppCompatHolder.INSTANCE.stopSession();
        viewModel.repository.stopRecognition();
        // 读取执行器字段以确保其所在类已初始化
        ExecutorService executor = com.selviro.ai.manager.RecordManager.EXECUTOR;
        ExecutorService statsExecutor = UsageStatisticsManager.EXECUTOR;
        UsageStatisticsManagerHolder.INSTANCE.endFeature(3);
    }

    /**
     * Applies the stored mode without changing it: "ct_play_type" defaults to WHISPER_PLAY_TYPE.
     * That value sets the whisper icon and default playback. Any other stored value sets the loud
     * icon and the alternate playback.
     */
    public final void togglePlayType() {
        int playType = ((SharedPreferences) AnalyticsConfig.getInstance().preferences)
                .getInt("ct_play_type", RecordModeConstants.WHISPER_PLAY_TYPE);
        if (playType == RecordModeConstants.WHISPER_PLAY_TYPE) {
            viewBinding.playTypeIcon.setImageResource(R.drawable.translation_voice_whisper);
            AppCompatHolder.INSTANCE.useDefaultPlayback();
        } else {
            viewBinding.playTypeIcon.setImageResource(R.drawable.translation_voice_loud);
            AppCompatHolder.INSTANCE.useAltPlayback();
        }
    }

    /**
     * Each required child is looked up in a fixed order, and missingId is set to that child's id
     * just before the lookup. The first null therefore falls through to the throw, which names
     * that id. For example, if every view up to the recycler is found but the recycler is not, the
     * exception names the recycler's id. Four children (the first ConstraintLayout, the
     * LinearLayout after languageBar and the last two TextViews) are only checked for presence and
     * are not stored in the binding.
     */
    @Override
    public final ConvTranslationBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427363, null, false);
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231099;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (backButton != null) {
                missingId = 2131231108;
                ImageView infoButton = (ImageView) ViewFinder.findChildViewById(view, 2131231108);
                if (infoButton != null) {
                    missingId = 2131231112;
                    ImageView settingsButton = (ImageView) ViewFinder.findChildViewById(view, 2131231112);
                    if (settingsButton != null) {
                        missingId = 2131231151;
                        ImageView playTypeIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231151);
                        if (playTypeIcon != null) {
                            missingId = 2131231173;
                            ImageView micLeftButton = (ImageView) ViewFinder.findChildViewById(view, 2131231173);
                            if (micLeftButton != null) {
                                missingId = 2131231174;
                                ImageView micRightButton = (ImageView) ViewFinder.findChildViewById(view, 2131231174);
                                if (micRightButton != null) {
                                    missingId = 2131231186;
                                    ImageView swapIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231186);
                                    if (swapIcon != null) {
                                        missingId = 2131231199;
                                        LottieAnimationView leftMicAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231199);
                                        if (leftMicAnimation != null) {
                                            missingId = 2131231200;
                                            LottieAnimationView rightMicAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231200);
                                            if (rightMicAnimation != null) {
                                                missingId = 2131231306;
                                                LinearLayout inputLangButton = (LinearLayout) ViewFinder.findChildViewById(view, 2131231306);
                                                if (inputLangButton != null) {
                                                    missingId = 2131231307;
                                                    LinearLayout outputLangButton = (LinearLayout) ViewFinder.findChildViewById(view, 2131231307);
                                                    if (outputLangButton != null) {
                                                        missingId = 2131231308;
                                                        LinearLayout languageBar = (LinearLayout) ViewFinder.findChildViewById(view, 2131231308);
                                                        if (languageBar != null) {
                                                            missingId = 2131231346;
                                                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231346) != null) {
                                                                missingId = 2131231566;
                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view,
                                                                        2131231566);
                                                                if (recyclerView != null) {
                                                                    missingId = 2131231886;
                                                                    TextView inputLangBottom = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131231886);
                                                                    if (inputLangBottom != null) {
                                                                        missingId = 2131231887;
                                                                        TextView outputLangBottom = (TextView) ViewFinder.findChildViewById(view,
                                                                                2131231887);
                                                                        if (outputLangBottom != null) {
                                                                            missingId = 2131231888;
                                                                            TextView inputLangTop = (TextView) ViewFinder.findChildViewById(view,
                                                                                    2131231888);
                                                                            if (inputLangTop != null) {
                                                                                missingId = 2131231889;
                                                                                TextView outputLangTop = (TextView) ViewFinder.findChildViewById(view,
                                                                                        2131231889);
                                                                                if (outputLangTop != null) {
                                                                                    missingId = 2131231972;
                                                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231972) != null) {
                                                                                        missingId = 2131231982;
                                                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                                                            return new ConvTranslationBinding((ConstraintLayout) view, backButton,
                                                                                                    infoButton, settingsButton, playTypeIcon, micLeftButton, micRightButton,
                                                                                                    swapIcon, leftMicAnimation, rightMicAnimation, inputLangButton, outputLangButton,
                                                                                                    languageBar, recyclerView, inputLangBottom, outputLangBottom, inputLangTop,
                                                                                                    outputLangTop);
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
        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the message identifies the view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The adapter is created before initListener sets its payload and before any observer
        // could submit conversation data to it.
        listAdapter = new MultiTypeListAdapter(5);

        ViewModelProviderHelper.setupRecyclerView(1, viewBinding.recyclerView);
        viewBinding.recyclerView.setAdapter(listAdapter);
        // 设置为null不使用默认的ItemAnimator
        viewBinding.recyclerView.setItemAnimator(null);
    }

    /**
     * The entry event is sent only when analytics is enabled, with a count of 1 each time this
     * runs; the event id is chosen by the AppConfigHolder feature flag. Language defaults match
     * the field initializers, so on a first run both labels show the device defaults.
     * togglePlayType runs after the binding exists because it sets playTypeIcon.
     */
    @Override
    public final void initData() {
        // 记录通话界面点击人数
        AnalyticsConfig analytics = PlaybackStrategy.analytics;
        if (analytics.enabled) {
            boolean useMicrosoft = AppConfigHolder.INSTANCE.featureEnabled;
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            String eventId = useMicrosoft ? "chat_translation_enter_microsoft" : "chat_translation_enter";
            MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
        }

        AnalyticsConfig config = AnalyticsConfig.getInstance();

        inputLanguage = ((SharedPreferences) config.preferences).getString("ct_lang_in", LanguageUtil.getLanguageCode());
        outputLanguage = ((SharedPreferences) config.preferences).getString("ct_lang_out", LanguageUtil.getLanguageTag());

        // The top and bottom label pairs get the same names, so both places show the current pair.
        viewBinding.inputLangTop.setText(LanguageUtil.getLanguageName(this, inputLanguage));
        viewBinding.outputLangTop.setText(LanguageUtil.getLanguageName(this, outputLanguage));

        viewBinding.inputLangBottom.setText(LanguageUtil.getLanguageName(this, inputLanguage));
        viewBinding.outputLangBottom.setText(LanguageUtil.getLanguageName(this, outputLanguage));

        togglePlayType();

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        // The key built below has the same form as the default key of
        // ViewModelProvider.get(Class), so a recreated activity gets back the same stored instance
        // rather than a new one.
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ChatListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot form a stable key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (ChatListViewModel) resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        // Each LiveData is created and hooked to the repository only once per view model, so a
        // recreated activity does not add a second repository callback. The observe calls, by
        // contrast, run on every initData and are bound to this activity's lifecycle.
        if (viewModel.conversationLiveData == null) {
            viewModel.conversationLiveData = new androidx.lifecycle.c0_2<>();
            viewModel.repository.observeConversation(new ConvTransResultCallback(viewModel, 0));
        }
        viewModel.conversationLiveData.observe(this, new ConvObserver(this, 0));

        if (viewModel.loadingLiveData == null) {
            viewModel.loadingLiveData = new androidx.lifecycle.c0_2<>();
            viewModel.repository.observeLoading(new ConvTransResultCallback(viewModel, 1));
        }
        viewModel.loadingLiveData.observe(this, new ConvObserver(this, 1));

        if (viewModel.errorLiveData == null) {
            viewModel.errorLiveData = new androidx.lifecycle.c0_2<>();
            viewModel.repository.observeError(new LiveDataCallback(viewModel.errorLiveData, 2));
        }
        viewModel.errorLiveData.observe(this, new ConvObserver(this, 2));
        // Called only after all three observers are attached, so anything it posts to these
        // LiveData reaches them.
        viewModel.loadCache();
    }

    /**
     * Selectors 0 to 4 go to ConvTranslationClickListener and 0 to 2 to ConvTranslationAction;
     * each pairs one control with one int, so changing a number changes which branch that control
     * runs.
     */
    @Override
    public final void initListener() {
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        viewBinding.backButton.setOnClickListener(new ConvTranslationClickListener(this, 0));
        viewBinding.micLeftButton.setOnClickListener(new ConvTranslationAction(this, 0));
        viewBinding.micRightButton.setOnClickListener(new ConvTranslationAction(this, 1));
        viewBinding.infoButton.setOnClickListener(new ConvTranslationClickListener(this, 1));
        viewBinding.inputLangButton.setOnClickListener(new ConvTranslationClickListener(this, 2));
        viewBinding.outputLangButton.setOnClickListener(new ConvTranslationClickListener(this, 3));
        viewBinding.settingsButton.setOnClickListener(new ConvTranslationClickListener(this, 4));

        // Needs listAdapter from initView, which therefore has to run before this method.
        listAdapter.payload = new CallbackDispatcher(18, this);
        viewBinding.playTypeIcon.setOnClickListener(new ConvTranslationAction(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the callback on the shared TTS holder and switches back to default playback,
        // undoing any useAltPlayback that togglePlayType applied.
        TtsManagerHolder.INSTANCE.setCallback(null);
        AppCompatHolder.INSTANCE.useDefaultPlayback();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just on the first start.
        AppCompatHolder.INSTANCE.activate();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saves on every stop, pairing with the loadCache at the end of initData so a later start
        // can restore the list.
        viewModel.saveCache();
    }
}
