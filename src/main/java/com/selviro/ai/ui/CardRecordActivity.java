/*
 * Drives the card recording screen: it checks the layout views, obtains CardRecordViewModel, makes
 * sure each of its six observable fields exists and attaches a CardRecordListener built with kinds
 * 0 to 5 in order, then wires three clicks. State flows from the view model to these listeners,
 * and clicks go to ClickHandler and CardRecordTask objects built with this activity. On destroy it
 * calls hasPendingWork unless keepAlive is set, and queues a DispatchRunnable on the view model's
 * executor service if that service exists and is still running.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;


import app.callback2.CardRecordListener;
import app.callback2.CardRecordTask;
import app.callback2.CallbackDispatcher;

import app.click.ClickHandler;

import colors.ColorResolver;

import app.picture.ViewFinder;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModelStore;


import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.PcmVisualizerView;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.LanguageSelectDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.CardRecordViewModel;
import com.selviro.ai.viewmodel.RecordState;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.concurrent.ExecutorService;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import databinding.CardRecordBinding;

public class CardRecordActivity extends BaseActivity<CardRecordBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until initData runs; onDestroy and onResume check for null before reading it.
     */
    public CardRecordViewModel viewModel;

    private final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    private final InputDialog inputDialog = new InputDialog();
    public final LanguageSelectDialog languageDialog = new LanguageSelectDialog();
    public final ProgressDialogFragment progressDialog = new ProgressDialogFragment();
    /**
     * When true, onDestroy skips the hasPendingWork call; skipCleanup is a final false, so only
     * this flag decides.
     */
    public boolean keepAlive = false;
    public final boolean skipCleanup = false;
    /**
     * Copies skipCleanup when the object is built, so it holds false.
     */
    public final boolean skipSave = skipCleanup;

    public static final int REQUEST_CODE = 0;

    // Binds the layout, failing on the first required view that is missing
    @Override
    public final CardRecordBinding getViewBinding() {
        // Nine lookups run in order, each setting missingId first, and the root plus seven views
        // go into the binding.
        View view = getLayoutInflater().inflate(2131427410, null, false);
        int missingId = 2131230900;
        // This first lookup and the last one are only checked for presence; their views are not
        // passed to the binding.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231015;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131231015);
            if (frameLayout != null) {
                missingId = 2131231099;
                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (imageView1 != null) {
                    missingId = 2131231147;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, 2131231147);
                    if (imageView2 != null) {
                        missingId = 2131231197;
                        LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(view,
                                2131231197);
                        if (lottieView != null) {
                            missingId = 2131231497;
                            PcmVisualizerView pcmVisualizerView = (PcmVisualizerView) ViewFinder.findChildViewById(view,
                                    2131231497);
                            if (pcmVisualizerView != null) {
                                missingId = 2131231957;
                                TextView textView1 = (TextView) ViewFinder.findChildViewById(view, 2131231957);
                                if (textView1 != null) {
                                    missingId = 2131231977;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                                    if (textView2 != null) {
                                        missingId = 2131231982;
                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                            return new CardRecordBinding((ConstraintLayout) view, frameLayout,
                                                    imageView1, imageView2, lottieView, pcmVisualizerView,
                                                    textView1, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding the id that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(CardRecordViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Checked before the provider is asked, since the default key is built from this name.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (CardRecordViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        // Each field is created only when still null, so a retained view model keeps its current
        // values; the initial values are FALSE for drafts, save and status, 0L for delete,
        // RecordState.IDLE for trans, and none for loading.
        if (viewModel.draftsLiveData == null) {
            viewModel.draftsLiveData = new c0_2(Boolean.FALSE);
        }
        // Each field gets its own listener instance, with kinds 0 to 5 in the order the fields are
        // set up here.
        viewModel.draftsLiveData.e(this, new CardRecordListener(this, 0));

        if (viewModel.saveResultLiveData == null) {
            viewModel.saveResultLiveData = new c0_2(Boolean.FALSE);
        }
        viewModel.saveResultLiveData.e(this, new CardRecordListener(this, 1));

        if (viewModel.deleteResultLiveData == null) {
            viewModel.deleteResultLiveData = new c0_2(Long.valueOf(0L));
        }
        viewModel.deleteResultLiveData.e(this, new CardRecordListener(this, 2));

        if (viewModel.loadingLiveData == null) {
            viewModel.loadingLiveData = new c0_2();
        }
        viewModel.loadingLiveData.e(this, new CardRecordListener(this, 3));

        if (viewModel.transLiveData == null) {
            viewModel.transLiveData = new c0_2(RecordState.IDLE);
        }
        viewModel.transLiveData.e(this, new CardRecordListener(this, 4));

        if (viewModel.statusLiveData == null) {
            viewModel.statusLiveData = new c0_2(Boolean.FALSE);
        }
        viewModel.statusLiveData.e(this, new CardRecordListener(this, 5));
    }

    @Override
    public final void initView() {
        // Keeps the display on while this screen is visible, so it does not sleep mid-recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewBinding.vPcmWave.setWaveColor(ColorResolver.resolve(this, R.color.primary_100_10));
    }

    @Override
    public final void initListener() {
        // 监听返回按钮
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // The card image goes to the shared ClickHandler with kind 4, the start and drop buttons
        // to CardRecordTask with kinds 0 and 1.
        viewBinding.ivCard.setOnClickListener(new ClickHandler(4, this));

        viewBinding.ivStart.setOnClickListener(new CardRecordTask(this, 0));

        viewBinding.ivDrop.setOnClickListener(new CardRecordTask(this, 1));
    }

    // 监听返回键
    public final s0_2 backCallback = new s0_2(this, 5);

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy, while the activity and its view model reference are still
        // in place.
        if (!keepAlive && !skipCleanup) {
            if (viewModel != null) {
                viewModel.hasPendingWork();
            }
        }
        super.onDestroy();
        if (viewModel != null) {
            CallbackDispatcher executor = viewModel.executor;
            if (executor != null) {
                // secondArg is cast to ExecutorService; submitting to a shut-down service would
                // throw RejectedExecutionException, so a null or already shut-down service skips
                // the dispatch.
                ExecutorService service = (ExecutorService) executor.secondArg;
                if (service != null && !service.isShutdown()) {
                    // The DispatchRunnable is built with kind 11 and the dispatcher, and runs on
                    // that service's threads rather than the UI thread.
                    service.execute(new com.galvozo.fota.DispatchRunnable(11, executor));
                }
            }
            CallbackDispatcher taskManager = viewModel.executor;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel != null) {
            CallbackDispatcher taskManager = viewModel.executor;
        }
    }
}
