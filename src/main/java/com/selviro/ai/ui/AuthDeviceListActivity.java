/*
 * Shows the list of authorized devices. getViewBinding checks the required views, initView sets up
 * the list adapter, and initData sends an analytics event and fetches the view model whose state
 * LiveData drives the screen. onResume sends a new device-list request each time the screen
 * resumes and hands deviceViewModel to its callback. That relies on initData having already
 * assigned deviceViewModel. The same observer class handles both the state LiveData and the
 * adapter's payload.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import helper.ViewModelProviderHelper;

import app.aiapi.OriginalSoundApi;
import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;
import app.click.ClickHandler;
import app.picture.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.AuthDeviceListObserver;
import app.callback2.CallbackDispatcher3;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.viewmodel.LiveDataHolderViewModel;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import config.AnalyticsConfig;

import databinding.AuthDeviceListBinding;

/**
 * 已授权设备列表页面
 *
 * <p>展示设备列表，并在进入页面时上报埋点。</p>
 */
public class AuthDeviceListActivity extends BaseActivity<AuthDeviceListBinding> {

    // ==================== ViewModel ====================

    /** 设备列表 ViewModel，负责加载和监听设备列表数据 */
    public LiveDataHolderViewModel deviceViewModel;

    // ==================== 适配器 ====================

    /** 设备列表适配器 */
    public MultiTypeListAdapter deviceAdapter;

    @Override
    public final AuthDeviceListBinding getViewBinding() {
        View view = getLayoutInflater().inflate(2131427403, null, false);
        // id holds the view being looked up so that the exception names the first missing view.
        int id = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            id = 2131231099;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (backButton != null) {
                id = 2131231565;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                if (recyclerView != null) {
                    id = 2131231911;
                    TextView infoText = (TextView) ViewFinder.findChildViewById(view, 2131231911);
                    if (infoText != null) {
                        id = 2131231982;
                        // This TextView is only checked for presence, like the ConstraintLayout
                        // above; neither reaches the binding.
                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                            // Built only after all five lookups succeed; the binding receives the
                            // root and three child views.
                            return new AuthDeviceListBinding((ConstraintLayout) view, backButton, recyclerView, infoText);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; converts the id to its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 设置垂直 LinearLayoutManager
        ViewModelProviderHelper.applyLayoutManager(1, binding.recyclerView);
        // The adapter is built with ItemDiffCallback index 4 and the extra argument 2.
        deviceAdapter = new MultiTypeListAdapter(new ItemDiffCallback(4), 2);
        binding.recyclerView.setAdapter(deviceAdapter);
        // A fixed size and no item animator mean list updates do not resize the view or animate
        // rows.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(null);
    }

    @Override
    public final void initData() {
        // 上报设备激活页进入埋点
        AnalyticsConfig analytics = PlaybackStrategy.HIGH_PRIORITY;
        // The event is sent only when analytics is enabled. The event name depends on
        // AppConfigHolder's featureEnabled flag, and the params always carry count 1.
        if (analytics.enabled) {
            boolean isMicrosoft = AppConfigHolder.instance.featureEnabled;
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            String event = isMicrosoft
                    ? "device_activation_enter_microsoft"
                    : "device_activation_enter";
            MobclickAgent.onEventObject((Context) analytics.context, event, params);
        }
        // 创建并获取 ViewModel
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        // Mirrors ViewModelProvider.get(Class): the activity's store, default factory and creation
        // extras are combined, so the same instance is returned again while the store lives.
        ViewModelProvider lookup = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(LiveDataHolderViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes, which cannot be used to build
        // the key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the standard default-key prefix plus the class's qualified name, the same key
        // the one-argument get would use.
        LiveDataHolderViewModel viewModel = (LiveDataHolderViewModel) lookup.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        deviceViewModel = viewModel;
        // 监听设备列表加载状态
        if (viewModel.state == null) {
            viewModel.state = new c0_2();
        }
        viewModel.state.observe(this, new AuthDeviceListObserver(this));
    }

    @Override
    public final void initListener() {
        binding.backButton.setOnClickListener(new ClickHandler(1, this));

        // The adapter's payload gets its own AuthDeviceListObserver instance, separate from the
        // one observing state.
        deviceAdapter.payload = new AuthDeviceListObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 页面恢复时重新发起请求
        LiveDataHolderViewModel vm = deviceViewModel;
        // Runs on every resume, including the first. The enqueued call is asynchronous, and its
        // callback receives the view model with index 13.
        OriginalSoundApi.getService().getDeviceList().enqueue(new CallbackDispatcher3(13, vm));
    }
}
