/*
 * Shows the list of call transcription records. getViewBinding checks the layout's children, and
 * initView attaches a MultiTypeListAdapter to the RecyclerView. initData fetches
 * CallTransInfoListViewModel, creates its items holder if needed and hands an ActionCallback to
 * it. Each time the screen resumes, onResume queues a task on RecordManager's executor with a
 * CallTransInfoListCallback bound to that view model. The adapter must exist before initListener
 * sets its payload.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;

import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.LanguageSelectDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.CallTransInfoListCallback;
import com.selviro.ai.viewmodel.CallTransInfoListViewModel;

import app.chat.adapter.MultiTypeListAdapter;

import androidx.viewbinding.ViewBinding;



import java.util.concurrent.ExecutorService;



import kotlin.reflect.KClass;

import app.picture.ViewFinder;

import databinding.ActivityCallTransInfoListBinding;

import actions.ActionCallback;

import app.click.ClickHandler;

import app.chat.adapter.ItemDiffCallback;

public class CallTransInfoListActivity extends BaseActivity<ActivityCallTransInfoListBinding> {
    public CallTransInfoListViewModel viewModel;
    public MultiTypeListAdapter adapter;
    /**
     * A single dialog instance is shared with confirmDialog, so settings made through either name
     * affect the same fragment.
     */
    public final ConfirmDialogFragment waitDialog = new ConfirmDialogFragment();
    /** The same dialog under the name the row long-press (ItemLongClickListener) uses. */
    public final ConfirmDialogFragment confirmDialog = waitDialog;

    public CallTransInfoListActivity() {
        new ProgressDialogFragment();
        new InputDialog();
        new LanguageSelectDialog();
    }

    @Override
    public final ActivityCallTransInfoListBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427407, null, false);
        // id tracks the current lookup so the exception names the missing view. The first and last
        // lookups only check presence.
        int id = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            id = 2131231099;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (ivBack != null) {
                id = 2131231322;
                LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, 2131231322);
                if (llContent != null) {
                    id = 2131231565;
                    RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                    if (rvList != null) {
                        id = 2131231982;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                            // Five lookups must succeed; three of those views go into the binding
                            // together with the root.
                            return new ActivityCallTransInfoListBinding((ConstraintLayout) view, ivBack, llContent, rvList);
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
        // The adapter is created here, and initListener later assigns its payload. If initListener
        // ran before initView, that assignment would throw NullPointerException.
        adapter = new MultiTypeListAdapter(new ItemDiffCallback(6), 3);
        ViewModelProviderHelper.setupRecyclerView(1, viewBinding.rvList);
        // setHasFixedSize tells RecyclerView that adapter changes never alter its own size,
        // letting it skip a full relayout when items change.
        viewBinding.rvList.setHasFixedSize(true);
        viewBinding.rvList.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallTransInfoListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (CallTransInfoListViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        // items is created only when absent, so a view model kept across recreation keeps its
        // existing items object.
        if (viewModel.items == null) {
            viewModel.items = new c0_2();
        }
        // Every initData call passes this activity and a new ActionCallback to items.e.
        viewModel.items.e(this, new ActionCallback(6, this));
    }

    @Override
    public final void initListener() {
        viewBinding.ivBack.setOnClickListener(new ClickHandler(3, this));
        adapter.payload = new CallbackDispatcher(17, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getClass is called only for its side effect: it throws NullPointerException if viewModel
        // is still null, before any work is queued. The recordManager.getClass call below checks
        // the manager the same way.
        viewModel.getClass();
        ExecutorService serviceExecutor = RecordManager.executor;
        RecordManager recordManager = RecordManagerHolder.recordManager;
        CallTransInfoListCallback callback = new CallTransInfoListCallback(viewModel, 0);
        recordManager.getClass();
        // The n_2 task gets the manager, the code 18 and the callback bound to viewModel, and runs
        // on RecordManager's shared executor. Because this runs on every onResume, each return to
        // the screen queues another run.
        RecordManager.executor.execute(new n_2(recordManager, 18, callback));
    }
}
