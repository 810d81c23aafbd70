/*
 * Hosts the call translation screen: it inflates and checks its layout, restores the chosen source
 * and target language codes, shows the cached conversation in a vertical list and attaches click
 * handlers that share this activity's fields. The handlers are small objects built with this
 * activity and an int, and the language picker is a bubble popup whose list marks the code held in
 * sourceCode or targetCode. The list callback registered in initData uses adapter, which initView
 * creates, so initView must have run before the first list arrives. onDestroy detaches
 * taskRunnable and callTask from the shared listener in DefaultListenerHolder, passing the same
 * final instances created with the activity.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;


import app.player.TaskRunnable;

import app.audio.DefaultListenerHolder;
import app.audio.LanguageUtil;

import app.callback2.CallTranslationClickListener;
import app.callback2.CallTranslationTask;
import app.callback2.CallTranslationTask2;
import app.callback2.CallbackDispatcher2;
import app.callback2.LayoutScrollRunnable;

import app.chat.adapter.ChatAdapter;
import app.chat.adapter.MultiTypeListAdapter;

import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.ViewFinder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import config.AnalyticsConfig;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.bl.BubbleLayout;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.CustomRecyclerView;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.CacheViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tts.LanguageItem;

import constants.RecordModeConstants;

import databinding.ActivityTranslationBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Call translation screen. The source and target language codes start from LanguageUtil and the
 * saved choice (initData). After that, only this class's fields are consulted, so a later change
 * in LanguageUtil is not seen here.
 */
public class CallTranslationActivity extends BaseActivity<ActivityTranslationBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in initView and given each new item list by the callback registered in initData;
     * showLanguagePopup fills its own local adapter and never touches this one.
     */
    public ChatAdapter adapter;
    /**
     * Taken from this activity's ViewModelStore under the default key, so a recreated activity
     * gets the same instance and its items back.
     */
    public CacheViewModel cacheViewModel;
    public final boolean flag = false;
    /**
     * The three dialogs are built once, when the activity object is constructed.
     */
    private final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    private final InputDialog inputDialog = new InputDialog();
    /**
     * Starts from LanguageUtil when the object is constructed, is replaced in initData by the
     * saved "cat_lang_in" value when one exists, and is the code marked in the popup when mode is
     * 1.
     */
    public String sourceCode = LanguageUtil.getLanguageCode();
    /**
     * Same life as sourceCode but with the "cat_lang_out" key; the popup marks it for any mode
     * other than 1.
     */
    public String targetCode = LanguageUtil.getLanguageTag();
    public int index;
    /** Read by TaskRunnable kind 18. */
    public boolean isActive;
    public Object session;

    public static final int REQUEST_CODE = 0;

    /**
     * Built at construction with kind 18 and this activity, and removed from
     * DefaultListenerHolder's listener in onDestroy; being final, the object removed there is the
     * one created here.
     */
    public final TaskRunnable taskRunnable = new TaskRunnable(18, this);

    // Binds the layout, failing on the first required view that is missing
    @Override
    public final ActivityTranslationBinding getViewBinding() {
        // Inflated with no parent and without attaching, so the returned view is the layout root
        // itself, which the binding later casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(2131427409, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null and the nesting falls through, the throw below names exactly the view that failed;
        // for example, if the first ImageView lookup fails, missingId still holds the value
        // assigned just before it.
        int missingId = 2131230900;
        // This view and five others in the chain are only checked for presence and are not passed
        // to the binding, yet each must exist or the method throws.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231012;
            if ((FrameLayout) ViewFinder.findChildViewById(view, 2131231012) != null) {
                missingId = 2131231097;
                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(view, 2131231097);
                if (imageView1 != null) {
                    missingId = 2131231099;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                    if (imageView2 != null) {
                        missingId = 2131231127;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, 2131231127);
                        if (imageView3 != null) {
                            missingId = 2131231134;
                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(view, 2131231134);
                            if (imageView4 != null) {
                                missingId = 2131231156;
                                ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(view, 2131231156);
                                if (imageView5 != null) {
                                    missingId = 2131231157;
                                    ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(view, 2131231157);
                                    if (imageView6 != null) {
                                        missingId = 2131231179;
                                        ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(view, 2131231179);
                                        if (imageView7 != null) {
                                            missingId = 2131231197;
                                            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder
                                                    .findChildViewById(view, 2131231197);
                                            if (lottieView != null) {
                                                missingId = 2131231261;
                                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                                    missingId = 2131231306;
                                                    LinearLayout linearLayout1 = (LinearLayout) ViewFinder
                                                            .findChildViewById(view, 2131231306);
                                                    if (linearLayout1 != null) {
                                                        missingId = 2131231307;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder
                                                                .findChildViewById(view, 2131231307);
                                                        if (linearLayout2 != null) {
                                                            missingId = 2131231335;
                                                            if ((LinearLayout) ViewFinder.findChildViewById(view,
                                                                    2131231335) != null) {
                                                                missingId = 2131231336;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder
                                                                        .findChildViewById(view, 2131231336);
                                                                if (linearLayout3 != null) {
                                                                    missingId = 2131231565;
                                                                    CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder
                                                                            .findChildViewById(view, 2131231565);
                                                                    if (recyclerView != null) {
                                                                        missingId = 2131231815;
                                                                        if ((TextView) ViewFinder.findChildViewById(view,
                                                                                2131231815) != null) {
                                                                            missingId = 2131231839;
                                                                            TextView textView1 = (TextView) ViewFinder
                                                                                    .findChildViewById(view, 2131231839);
                                                                            if (textView1 != null) {
                                                                                missingId = 2131231888;
                                                                                TextView textView2 = (TextView) ViewFinder
                                                                                        .findChildViewById(view, 2131231888);
                                                                                if (textView2 != null) {
                                                                                    missingId = 2131231889;
                                                                                    TextView textView3 = (TextView) ViewFinder
                                                                                            .findChildViewById(view, 2131231889);
                                                                                    if (textView3 != null) {
                                                                                        missingId = 2131231948;
                                                                                        TextView textView4 = (TextView) ViewFinder
                                                                                                .findChildViewById(view, 2131231948);
                                                                                        if (textView4 != null) {
                                                                                            missingId = 2131231949;
                                                                                            TextView textView5 = (TextView) ViewFinder
                                                                                                    .findChildViewById(view, 2131231949);
                                                                                            if (textView5 != null) {
                                                                                                missingId = 2131231982;
                                                                                                if ((TextView) ViewFinder
                                                                                                        .findChildViewById(view, 2131231982) != null) {
                                                                                                    // Reached only when every lookup succeeded; the
                                                                                                    // binding gets the root plus 17 views in lookup
                                                                                                    // order, leaving out the presence-only ones.
                                                                                                    return new ActivityTranslationBinding(
                                                                                                            (ConstraintLayout) view, imageView1,
                                                                                                            imageView2, imageView3, imageView4,
                                                                                                            imageView5, imageView6, imageView7,
                                                                                                            lottieView, linearLayout1, linearLayout2,
                                                                                                            linearLayout3, recyclerView, textView1,
                                                                                                            textView2, textView3, textView4,
                                                                                                            textView5);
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
        // getResourceName returns the full "package:type/entry" form for the message, and throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The entry event is sent only when HIGH_PRIORITY is enabled; featureEnabled picks which
        // of the two event names is used, and each call reports a count of 1.
        if (PlaybackStrategy.HIGH_PRIORITY.enabled) {
            boolean isMicrosoftTTS = AppConfigHolder.appConfig.featureEnabled;
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("count", 1);
            MobclickAgent.onEventObject((Context) PlaybackStrategy.HIGH_PRIORITY.context,
                    isMicrosoftTTS ? "call_translation_enter_microsoft" : "call_translation_enter",
                    properties);
        }

        // The provider is built by hand from this activity's store, factory and creation extras,
        // which ViewModelProvider combines to return an existing CacheViewModel or create one.
        ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // These Kotlin checks throw, naming the parameter, if the store or factory is null, before
        // the provider is built.
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // getQualifiedName returns null for local and anonymous classes, which is the only path to
        // the throw at the end of this method.
        KClass modelClass = Reflection.getOrCreateKotlinClass(CacheViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default-key prefix plus the qualified name, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.selviro.ai.viewmodel.CacheViewModel".
            cacheViewModel = (CacheViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
            // The languages last picked here (ClickDispatcher saves them) win over LanguageUtil's.
            sourceCode = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("cat_lang_in", sourceCode);
            targetCode = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("cat_lang_out", targetCode);
            // The labels are set after both saved codes are read, so they show the restored
            // languages rather than the LanguageUtil defaults.
            viewBinding.tvLangIn.setText(LanguageUtil.getLanguageName(this, sourceCode));
            viewBinding.tvLangOut.setText(LanguageUtil.getLanguageName(this, targetCode));
            // The sentences heard are listed as they come; callTask scrolls to the last one.
            cacheViewModel.items.e(this, items -> {
                // The raw cast hands the delivered items to the adapter as a List; callTask is a
                // field set at construction, so it is non-null by the time this runs.
                adapter.submitList((java.util.List) items);
                callTask.run();
            });
            // Returning here skips the exception below, which therefore runs only when the
            // qualified name was null.
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void initView() {
        // Keeps the display on for as long as this window is visible, so the screen does not sleep
        // during a call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adapter = new ChatAdapter(0);
        // Orientation 1 is vertical, and the false flag keeps items in top-to-bottom order.
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        viewBinding.rv.setAdapter(adapter);
        // Fixed size tells the RecyclerView that its own bounds do not depend on the adapter
        // contents, saving a full relayout on each list update.
        viewBinding.rv.setHasFixedSize(true);
        // With no item animator, changed or inserted rows appear at once instead of animating on
        // each update.
        viewBinding.rv.setItemAnimator(null);

        // The interpreter icon depends on the configured speech mode: one drawable when speechMode
        // equals the constant compared here, the default drawable for every other mode.
        viewBinding.iv2.setImageResource(AppConfigHolder.appConfig.speechMode == RecordModeConstants.GOOGLE_SPEECH ? R.drawable.ic_chat_interpreter_google : R.drawable.ic_chat_interpreter);
    }

    @Override
    public final void initListener() {
        // Registering with this activity as lifecycle owner lets the dispatcher drop the callback
        // when the activity is destroyed, so onDestroy needs no removal for it.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // The three language-row handlers share one class and differ only by the int 0, 1 or 2
        // they are built with.
        viewBinding.ll_iv_source.setOnClickListener(new CallTranslationClickListener(this, 0));

        viewBinding.ll_iv_target.setOnClickListener(new CallTranslationClickListener(this, 1));

        viewBinding.ll_action.setOnClickListener(new CallTranslationClickListener(this, 2));

        // The remaining handlers share CallTranslationTask2 through three constructors: an int
        // with false, an int alone, or only the activity.
        viewBinding.ivControl.setOnClickListener(new CallTranslationTask2(this, 4, false));

        viewBinding.fl_source.setOnClickListener(new CallTranslationTask2(this, 5));

        viewBinding.fl_target.setOnClickListener(new CallTranslationTask2(this, 0));

        viewBinding.tvChatUser.setOnClickListener(new CallTranslationTask2(this, 1, false));

        viewBinding.tvChatStranger.setOnClickListener(new CallTranslationTask2(this, 2, false));

        viewBinding.exitRl.setOnClickListener(new CallTranslationTask2(this));
    }

    /**
     * Builds a fresh bubble popup on each call, lists every language from LanguageUtil, marks the
     * current code and places the bubble under anchor; mode 1 selects the source code, any other
     * value the target code.
     */
    public final void showLanguagePopup(View anchor, int mode) {
        BubbleLayout bubbleView = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.layout_popup_bubble_tran, null);
        PopupWindow popupWindow = PopupWindowUtils.create(this, bubbleView);
        RecyclerView recyclerView = bubbleView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // This local adapter shadows the adapter field, so filling the popup leaves the chat list
        // alone.
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(9);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ArrayList<LanguageItem> languages = LanguageUtil.getLanguageList();
        String selectedLanguageCode = mode == 1 ? sourceCode : targetCode;

        // -1 means no language matched the current code, in which case no scroll is posted.
        int selectedPosition = -1;
        // Every item's flag is written either way, so no mark from an earlier call stays on these
        // objects. Example: with codes [a, b, c] and a current code of c, only c is marked and
        // selectedPosition ends at 2; if two items shared the code, both would be marked and
        // selectedPosition would hold the later index.
        for (int i = 0; i < languages.size(); i++) {
            LanguageItem language = languages.get(i);
            // language.code is dereferenced, so an item with a null code throws here, while a null
            // current code simply matches nothing.
            if (language.code.equals(selectedLanguageCode)) {
                language.selected = true;
                selectedPosition = i;
            } else {
                language.selected = false;
            }
        }

        adapter.submitList(languages);
        if (selectedPosition != -1) {
            // The scroll is posted rather than done now, so it runs after the current UI-thread
            // work, once the submitted list can be laid out.
            recyclerView.post(new LayoutScrollRunnable(layoutManager, selectedPosition, 0));
        }

        // payload is set on this popup's own adapter, with the popup and mode passed in, so each
        // popup gets a handler of its own.
        adapter.payload = new CallbackDispatcher2(this, popupWindow, mode, 0);

        int[] location = new int[2];
        // getLocationInWindow fills x and y relative to the window, the same frame that
        // showAtLocation uses with Gravity.NO_GRAVITY.
        anchor.getLocationInWindow(location);

        bubbleView.c();
        bubbleView.d(DensityUtils2.dpToPx(this, 65.0F));
        int x = location[0];
        // The bubble's top-left goes at the anchor's bottom-left corner: for an anchor at (40,
        // 300) that is 120 px tall, the popup opens at (40, 420).
        int y = location[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    // 监听返回键
    public final s0_2 backCallback = new s0_2(this, 4);
    /**
     * Built at construction with this activity and 0; initData's callback runs it after each list
     * submission, and onDestroy removes it from the shared listener.
     */
    public final CallTranslationTask callTask = new CallTranslationTask(this, 0);

    // 在Activity销毁时移除监听
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // DefaultListenerHolder keeps its listener in a static field that outlives this activity,
        // so both objects handed to it are removed here using the same final instances.
        DefaultListenerHolder.defaultClickListener.removeCallback(taskRunnable);
        DefaultListenerHolder.defaultClickListener.removeCallback(callTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppCompatHolder.instance.k();
        AppCompatHolder.instance.a();
    }
}
