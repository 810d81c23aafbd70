/*
 * Sets up the call-record screen. getViewBinding inflates the layout and verifies every required
 * child, and initView keeps the screen on and colours the PCM visualiser. initData reads the
 * stored input and output language settings and fetches CacheViewModel. initListener registers the
 * back-press callback, which the constructor builds, and hands clicks to ClickHandler and
 * CallRecordTask. Each of those handlers receives this activity.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;


import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.callback2.CallRecordTask;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.PcmVisualizerView;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.TemplatePickerDialog;
import com.selviro.ai.viewmodel.CacheViewModel;

import androidx.viewbinding.ViewBinding;

import app.audio.LanguageUtil;





import kotlin.reflect.KClass;

import config.AnalyticsConfig;

import app.picture.ViewFinder;

import databinding.ActivityCallRecordBinding;

import app.click.ClickHandler;

import colors.ColorResolver;

public class CallRecordActivity extends BaseActivity<ActivityCallRecordBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_FLAG = 0;
    public CacheViewModel viewModel;
    /** The call-record session CallRecordTask checks. */
    public Object session;
    /**
     * Final and built in the constructor, so it exists before initListener registers it with the
     * dispatcher.
     */
    public final s0_2 backPressedCallback;

    public CallRecordActivity() {
        LanguageUtil.getLanguageCode();
        LanguageUtil.getLanguageTag();
        new ConfirmDialogFragment();
        new InputDialog();
        new TemplatePickerDialog();
        new ProgressDialogFragment();
        backPressedCallback = new s0_2(this, 3);
    }

    @Override
    public final ActivityCallRecordBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427406, null, false);
        // id tracks the view currently being looked up, so a null result falls through to the
        // exception below with that view's name. The first and last lookups only check presence
        // and are not given to the binding.
        int id = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            id = 2131231015;
            FrameLayout flAction = (FrameLayout) ViewFinder.findChildViewById(view, 2131231015);
            if (flAction != null) {
                id = 2131231099;
                ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (ivBack != null) {
                    id = 2131231134;
                    ImageView ivControl = (ImageView) ViewFinder.findChildViewById(view, 2131231134);
                    if (ivControl != null) {
                        id = 2131231147;
                        ImageView ivExtra = (ImageView) ViewFinder.findChildViewById(view, 2131231147);
                        if (ivExtra != null) {
                            id = 2131231197;
                            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231197);
                            if (lottieView != null) {
                                id = 2131231497;
                                PcmVisualizerView pcmVisualizer = (PcmVisualizerView) ViewFinder.findChildViewById(view, 2131231497);
                                if (pcmVisualizer != null) {
                                    id = 2131231957;
                                    TextView tvLabel = (TextView) ViewFinder.findChildViewById(view, 2131231957);
                                    if (tvLabel != null) {
                                        id = 2131231977;
                                        TextView tvStatus = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                                        if (tvStatus != null) {
                                            id = 2131231982;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root and eight views go into the binding.
                                                return new ActivityCallRecordBinding((ConstraintLayout) view, flAction, ivBack,
                                                        ivControl, ivExtra, lottieView, pcmVisualizer, tvLabel, tvStatus);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // FLAG_KEEP_SCREEN_ON keeps the display on only while this window is visible, so nothing
        // has to clear it on exit.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Uses the same colour resource as BindPhoneActivity's highlighted get-code button.
        viewBinding.pcmVisualizer.setColor(ColorResolver.getColor(this, 2131034158));
    }

    @Override
    public final void initData() {
        // Each preference falls back to a LanguageUtil value when its key was never stored:
        // cat_lang_in to the language code and cat_lang_out to the language tag. The preferences
        // object is cast, so it must be a SharedPreferences.
        String languageCodeIn = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("cat_lang_in", LanguageUtil.getLanguageCode());
        String languageCodeOut = ((SharedPreferences) AnalyticsConfig.getInstance().preferences).getString("cat_lang_out", LanguageUtil.getLanguageTag());

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CacheViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Here the success path returns early. Only a null qualified name, which local and
        // anonymous classes have, reaches the throw.
        if (qualifiedName != null) {
            // The DefaultKey prefix matches ViewModelProvider's default key, so this is the same
            // CacheViewModel that get(CacheViewModel.class) returns on this store.
            viewModel = (CacheViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void initListener() {
        // With this activity as lifecycle owner, the dispatcher uses the callback only while the
        // activity is at least started and drops it on destroy.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        viewBinding.ivBack.setOnClickListener(new ClickHandler(2, this));
        // The three CallRecordTask instances differ only by their int: 0 control icon, 1 action
        // frame, 2 label. The back icon uses ClickHandler with 2 instead.
        viewBinding.ivControl.setOnClickListener(new CallRecordTask(this, 0));
        viewBinding.flAction.setOnClickListener(new CallRecordTask(this, 1));
        viewBinding.tvLabel.setOnClickListener(new CallRecordTask(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
