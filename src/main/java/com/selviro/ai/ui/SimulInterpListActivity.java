/*
 * Shows a list screen filled from RecordManager results. It binds a back button and a
 * RecyclerView, gets a SimpleViewModel and observes its liveData with a SimulInterpListObserver.
 * Every onResume queues a load on RecordManager's executor with a MultiResultCallback that holds
 * the view model, so the data is requested again each time the screen comes back. The adapter is
 * created in initView and initListener sets its payload, so initListener only works after initView
 * has run.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;


import app.callback2.SimulInterpListObserver;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;

import app.click.ClickHandler;

import app.picture.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.viewmodel.MultiResultCallback;
import com.selviro.ai.viewmodel.SimpleViewModel;

import databinding.SimulInterpListBinding;

import helper.ViewModelProviderHelper;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SimulInterpListActivity extends BaseActivity<SimulInterpListBinding> {
    public SimpleViewModel viewModel;
    public MultiTypeListAdapter adapter;

    /**
     * Uses the same lookup chain as the other screens. missingId tracks the view being checked, so
     * the exception names the first missing one. The first ConstraintLayout and the final TextView
     * are only checked for presence and are not stored in the binding.
     */
    @Override
    public final SimulInterpListBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427394, null, false);
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231099;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (backButton != null) {
                missingId = 2131231565;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                if (recyclerView != null) {
                    missingId = 2131231982;
                    if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                        return new SimulInterpListBinding((ConstraintLayout) view, backButton, recyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(SimpleViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SimpleViewModel model = (SimpleViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
        viewModel = model;
        // Created only when absent. An activity recreated over the same view model therefore
        // attaches to the existing holder instead of replacing it.
        if (model.liveData == null) {
            model.liveData = new c0_2();
        }
        model.liveData.observe(this, new SimulInterpListObserver(this));
    }

    @Override
    public final void initListener() {
        binding.backButton.setOnClickListener(new ClickHandler(10, this));

        // A second SimulInterpListObserver instance, separate from the one attached in initData,
        // becomes the adapter's payload.
        adapter.payload = new SimulInterpListObserver(this);
    }

    @Override
    public final void initView() {
        adapter = new MultiTypeListAdapter(new ItemDiffCallback(18), 11);
        ViewModelProviderHelper.configureRecyclerView(1, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip re-measuring itself on updates.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SimpleViewModel model = viewModel;
        ExecutorService executor = RecordManager.executor;
        RecordManager recordManager = RecordManagerHolder.instance;
        MultiResultCallback callback = new MultiResultCallback(4, model);
        RecordManager.executor.execute(new n_2(recordManager, 16, callback));
    }
}
