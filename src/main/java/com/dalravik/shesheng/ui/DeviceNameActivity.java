/*
 * Lets the user see and save a device's name. initData takes DeviceRenameViewModel from the
 * activity's store, sends its name live data into the text field and asks it for the current name.
 * The title bar's right button sends the edited text back, and the Boolean result picks a success
 * or a failure dialog.
 */
package com.dalravik.shesheng.ui;

import android.view.View;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.ActivityDeviceNameBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceRenameViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;
import helper.ViewModelProviderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public class DeviceNameActivity extends BaseActivity<ActivityDeviceNameBinding> {
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private DeviceRenameViewModel viewModel;

    @Override
    public ActivityDeviceNameBinding getViewBinding() {
        return ActivityDeviceNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // 创建 ViewModel
        ViewModelStore viewModelStore = getViewModelStore();
        Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRenameViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same default-key lookup as the provider uses, so one instance lives per activity store
        // across configuration changes.
        viewModel = (DeviceRenameViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        viewModel.getDeviceNameLiveData().observe(this, this::updateDeviceNameText);

        // Any return value is ignored; the name reaches the screen only through the observer
        // registered just above.
        viewModel.getDeviceName();
    }

    void updateDeviceNameText(String name) {
        binding.tvDeviceName.setText(name);
    }

    /**
     * The Boolean is unboxed, so a null result would throw NullPointerException before either
     * dialog is shown.
     */
    void handleRenameResult(Boolean aBoolean) {
        if (aBoolean) {
            showEditNameSuccessTip();
        } else {
            showEditNameFailTip();
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.setRightClickListener(this::saveDeviceName);
    }

    void saveDeviceName(View view) {
        // The field's text is sent as it stands; no trimming or empty check is done here.
        String name = binding.tvDeviceName.getText().toString();
        viewModel.setDeviceName(name, this::handleRenameResult);
    }

    @Override
    public void initView() {
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }

    /**
     * Both tip methods share one dialog, so a result arriving while it is already added is
     * dropped; the cancel button is hidden, leaving only confirm.
     */
    private void showEditNameFailTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.edit_name));
        msgDialogFragment.setMsg(getString(R.string.edit_device_name_failed));
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showEditNameSuccessTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.edit_device_name_success));
        msgDialogFragment.setMsg(getString(R.string.edit_device_name_reboot));
        msgDialogFragment.setShowCancel(false);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }
}
