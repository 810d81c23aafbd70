/*
 * Shows saved card recordings in a list: it checks the layout views, obtains
 * CardRecordListViewModel, makes sure recordList and deleteStatus exist and observes them with
 * CardRecordObserver kinds 0 and 1. initView must run before initListener, since initListener sets
 * payload on the adapter that initView creates. On each onResume, including the first, it queues
 * work for RecordManagerHolder's record manager on RecordManager.executor, carrying a callback
 * bound to the view model.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;


import action.ItemClickHandler;
import app.callback2.CardRecordObserver;
import app.callback2.UiActionTask;

import app.click.ClickHandler;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;

import app.picture.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModelStore;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.CardRecordListCallback;
import com.selviro.ai.viewmodel.CardRecordListViewModel;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import databinding.CardRecordListBinding;

public class CardRecordListActivity extends BaseActivity<CardRecordListBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int CODE = 0;
    /**
     * Null until initData runs; onResume queues nothing while it is null.
     */
    public CardRecordListViewModel viewModel;
    /**
     * Created in initView; its payload handler is attached in initListener.
     */
    public MultiTypeListAdapter adapter;
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

    public static final int REQUEST_CODE = 0;

    // Binds the layout, failing on the first required view that is missing
    @Override
    public final CardRecordListBinding getViewBinding() {
        // Nine lookups run in order; three of them, this root, the lone ImageView and the last
        // TextView, are only checked for presence, and the root plus six views go into the
        // binding.
        View view = getLayoutInflater().inflate(2131427411, null, false);
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231016;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131231016);
            if (frameLayout != null) {
                missingId = 2131231099;
                ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (imageView1 != null) {
                    missingId = 2131231157;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, 2131231157);
                    if (imageView2 != null) {
                        missingId = 2131231162;
                        if ((ImageView) ViewFinder.findChildViewById(view, 2131231162) != null) {
                            missingId = 2131231197;
                            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(view,
                                    2131231197);
                            if (lottieView != null) {
                                missingId = 2131231322;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                        2131231322);
                                if (linearLayout != null) {
                                    missingId = 2131231565;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view,
                                            2131231565);
                                    if (recyclerView != null) {
                                        missingId = 2131231982;
                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                            return new CardRecordListBinding((ConstraintLayout) view, frameLayout,
                                                    imageView1, imageView2, lottieView, linearLayout, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the failing lookup, and getResourceName turns it into the full resource
        // name for the message.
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
        KClass modelClass = Reflection.getOrCreateKotlinClass(CardRecordListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            // Kotlin reports no qualified name for local or anonymous classes, and the default key
            // below cannot be built without it.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (CardRecordListViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        // recordList starts with no value when created here, while deleteStatus starts at FALSE;
        // fields already set on a retained view model keep their values.
        if (viewModel.recordList == null) {
            viewModel.recordList = new c0_2();
        }
        viewModel.recordList.observe(this, new CardRecordObserver(this, 0));
        if (viewModel.deleteStatus == null) {
            viewModel.deleteStatus = new c0_2(Boolean.FALSE);
        }
        viewModel.deleteStatus.observe(this, new CardRecordObserver(this, 1));
    }

    @Override
    public final void initView() {
        // Built with an ItemDiffCallback of kind 8 and the int 4.
        adapter = new MultiTypeListAdapter(new ItemDiffCallback(8), 4);
        ViewModelProviderHelper.setupLayout(1, viewBinding.rv);
        // The list's own bounds do not change with its contents, so adapter updates avoid a full
        // relayout.
        viewBinding.rv.setHasFixedSize(true);
        viewBinding.rv.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        viewBinding.ivList.setOnClickListener(new ClickHandler(5, this));
        // One ItemClickHandler of kind 19, bound to this activity, becomes the adapter's payload;
        // adapter is null here unless initView ran first.
        adapter.payload = new ItemClickHandler(19, this);

        viewBinding.ivDrop.setOnClickListener(new UiActionTask(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guarded because the view model is assigned in initData; when it is null, no work is
        // queued.
        if (viewModel != null) {
            RecordManager.executor.execute(new n_2(RecordManagerHolder.recordManager, 17,
                    new CardRecordListCallback(viewModel, 0)));
        }
    }
}
