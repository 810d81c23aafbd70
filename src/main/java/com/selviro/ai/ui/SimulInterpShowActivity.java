/*
 * Shows one stored simultaneous interpretation session, chosen by the long intent extra "id".
 * initData reads the id and gets a SimulInterpHistoryViewModel. It then attaches an ActionCallback
 * to the view model's listLiveData and queues a SimulInterpTask on RecordManager.executor with
 * that id. The task is given a MultiResultCallback that holds the view model. The back and menu
 * buttons share the SimulInterpClickListener2 type with selectors 0 and 1. The list is drawn by a
 * ChatAdapter created with the same argument as on the live interpretation screen.
 */
package com.selviro.ai.ui;


import actions.ActionCallback;

import app.callback2.SimulInterpClickListener2;

import app.chat.adapter.ChatAdapter;

import app.picture.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.manager.SimulInterpTask;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.MultiResultCallback;
import com.selviro.ai.viewmodel.SimulInterpHistoryViewModel;

import databinding.SimulInterpShowBinding;

import helper.ViewModelProviderHelper;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SimulInterpShowActivity extends BaseActivity<SimulInterpShowBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int DEFAULT_VALUE = 0;
    /**
     * Copied from the intent in initData. It stays 0 when the extra is absent.
     */
    public long sessionId;
    public SimulInterpHistoryViewModel viewModel;
    public ChatAdapter adapter;

    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();

    /**
     * Same lookup chain as the other screens. missingId always holds the ID being checked, so the
     * exception names the first absent view. Only the back button, the menu button and the
     * RecyclerView are passed to the binding, together with the root.
     */
    @Override
    public final SimulInterpShowBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427395, null, false);
        int missingId = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131231099;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (backButton != null) {
                missingId = 2131231112;
                ImageView menuButton = (ImageView) ViewFinder.findChildViewById(view, 2131231112);
                if (menuButton != null) {
                    missingId = 2131231565;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                    if (recyclerView != null) {
                        missingId = 2131231982;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                            return new SimulInterpShowBinding((ConstraintLayout) view, backButton, menuButton, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        long sessionId = getIntent().getLongExtra("id", -1L);
        // -1 is the default for a missing extra. In that case the method returns at once:
        // viewModel stays null, no observer is attached and nothing is loaded.
        if (sessionId == -1L)
            return;
        this.sessionId = sessionId;

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(SimulInterpHistoryViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SimulInterpHistoryViewModel model = (SimulInterpHistoryViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass));
        this.viewModel = model;
        // Created only when absent, so an activity recreated over the same view model reuses the
        // existing holder.
        if (model.listLiveData == null) {
            model.listLiveData = new c0_2();
        }
        // ActionCallback with selector 13 and this activity is attached to listLiveData. It is
        // attached before the load is queued below.
        model.listLiveData.e(this, new ActionCallback(13, this));

        SimulInterpHistoryViewModel historyModel = this.viewModel;
        long id = this.sessionId;
        ExecutorService executor = RecordManager.executor;
        RecordManager recordManager = RecordManagerHolder.instance;
        MultiResultCallback callback = new MultiResultCallback(0, historyModel);
        // The load runs on RecordManager.executor rather than the main thread. The SimulInterpTask
        // gets the RecordManager instance, MultiResultCallback(0) holding the view model, the
        // session id and selector 0.
        RecordManager.executor.execute(new SimulInterpTask(recordManager, callback, id, 0));
    }

    @Override
    public final void initListener() {
        binding.backButton.setOnClickListener(new SimulInterpClickListener2(this, 0));
        binding.menuButton.setOnClickListener(new SimulInterpClickListener2(this, 1));
    }

    @Override
    public final void initView() {
        // Created and attached before initData queues the load, so the list exists when results
        // arrive.
        adapter = new ChatAdapter(3);
        ViewModelProviderHelper.configureRecyclerView(1, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }
}
