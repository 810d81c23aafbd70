/*
 * Scans for devices while in the foreground and lists only those not already connected, with an
 * optional product id filter taken from the intent. Resume starts the scan and a 20-second timer
 * and pause stops both; if the timer ends with an empty list while the screen is visible, a dialog
 * sends the user home. Tapping a device shows a loading dialog and asks DeviceScanViewModel to
 * connect; success finishes with RESULT_FIRST_USER, while an unsupported device or a failure only
 * shows a toast.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.picture.LogUtils;
import app.picture.ToastUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.databinding.ActivityDeviceAddBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.DeviceScanModel;
import com.dalravik.shesheng.ui.adapter.DeviceScanListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.LoadingDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceScanViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceAddActivity extends BaseActivity<ActivityDeviceAddBinding> {
    /**
     * Created once and reused; its isAdded check keeps repeated taps from stacking loading
     * dialogs.
     */
    private final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private DeviceScanViewModel viewModel;
    private DeviceScanListAdapter adapter;
    private CountDownTimer countDownTimer;

    @Override
    public ActivityDeviceAddBinding getViewBinding() {
        return ActivityDeviceAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new DeviceScanListAdapter();
        a0.f_2.t(1, binding.rvScanDeviceList);
        binding.rvScanDeviceList.setAdapter(adapter);
        binding.rvScanDeviceList.setHasFixedSize(true);
        // Animation errors are caught and printed, so a missing or bad asset does not stop the
        // screen from opening.
        try {
            binding.pagImageView.setPath("assets://anim_search.pag");

            binding.pagImageView.setRepeatCount(-1);
            binding.pagImageView.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The loading dialog is shown first and then hidden again by each of the three callbacks in
     * connectDevice.
     */
    void clickScannedDevice(DeviceListItem deviceListItem) {
        showLoadingDialog();
        connectDevice(deviceListItem.getMac());
    }

    private void hideLoadingDialog() {
        // Skips the dismissal once the activity is destroyed; dismissAllowingStateLoss also works
        // after state has been saved.
        if (isDestroyed()) return;
        loadingDialogFragment.dismissAllowingStateLoss();
    }

    private void jumpHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    /** 与已连接设备按 MAC 去重，避免已绑定仍出现在扫描列表。 */
    void updateDeviceList(List<DeviceListItem> list) {
        // Connected MACs are lowercased into a set, so matching ignores case: with
        // AA:BB:CC:DD:EE:FF connected, a scanned aa:bb:cc:dd:ee:ff is dropped. Entries that are
        // null, have no MAC or are not connected are ignored.
        List<DeviceInfo> connected = DeviceManager.getInstance().getDeviceInfoList();
        Set<String> connectedMacLower = new HashSet<>();
        if (connected != null) {
            for (DeviceInfo d : connected) {
                if (d != null && d.getMac() != null && d.isConnected()) {
                    connectedMacLower.add(d.getMac().toLowerCase());
                }
            }
        }
        List<DeviceListItem> filtered = new ArrayList<>();
        // A null list, null items or null MACs give a shorter or empty list rather than an
        // exception, and a new list is always submitted.
        if (list != null) {
            for (DeviceListItem item : list) {
                if (item == null || item.getMac() == null) {
                    continue;
                }
                if (connectedMacLower.contains(item.getMac().toLowerCase())) {
                    continue;
                }
                filtered.add(item);
            }
        }
        adapter.submitList(filtered);
    }

    private void showLoadingDialog() {
        if (!loadingDialogFragment.isAdded() && !isFinishing() && !isDestroyed()) {
            // Showing a fragment after state is saved throws IllegalStateException, so the dialog
            // is skipped in that case.
            boolean stateSaved = getSupportFragmentManager().isStateSaved();
            if (!stateSaved) {
                loadingDialogFragment.show(getSupportFragmentManager(), TAG);
            }
        }
    }

    private void startCountdownInternal() {
        cancelTimer();
        // Cancelling first keeps a single timer when onResume repeats; it runs 20 000 ms with 1
        // 000 ms ticks, and the ticks only log the remaining time.
        countDownTimer = new CountDownTimer(20 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.log("countDownTimer", "onTick: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                List<DeviceListItem> list = viewModel.getDeviceListLiveData().d();
                // When the screen is hidden or at least one device was found, the timer ends
                // silently and scanning continues until onPause.
                if (isVisible) {
                    if (list == null || list.isEmpty()) {
                        showTipsDialog(getString(R.string.search_fail_tips), getString(R.string.device_search_fail), new MsgDialogFragment.OnDialogClick() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // Confirm goes to HomeActivity and closes this screen; no new
                                // timer starts until the next resume.
                                jumpHomeActivity();
                                cancelTimer();
                                finish();
                            }
                        });
                    }
                }
            }
        }.start();
    }

    public void cancelTimer() {
        // Can be called repeatedly; a null field means no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void connectDevice(String mac) {
        viewModel.connectDevice(mac, new DeviceScanModel.IResultCallBack() {
            @Override
            public void NotSupported() {
                hideLoadingDialog();
                ToastUtils.show(DeviceAddActivity.this, getString(R.string.device_not_supported));
            }

            @Override
            public void onFail() {
                hideLoadingDialog();
                ToastUtils.show(DeviceAddActivity.this, getString(R.string.device_connect_fail));
            }

            @Override
            public void onSuccess() {
                hideLoadingDialog();
                // RESULT_FIRST_USER (value 1) tells the caller a device connected, while the
                // failure paths set no result and keep the screen open for another try.
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // filter_pid defaults to 0 when the extra is absent and is handed to setPidFilter after
        // the list observer is registered.
        int filterPid = getIntent().getIntExtra("filter_pid", 0);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ph.h.e(viewModelStore, "store");
        ph.h.e(defaultViewModelProviderFactory, "factory");
        a2.x_2 provider = a0.f_2.e(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ph.d_2 modelClass = ph.o_2.a(DeviceScanViewModel.class);
        String qualifiedName = modelClass.b();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (DeviceScanViewModel) provider.A(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel.getDeviceListLiveData().e(this, this::updateDeviceList);
        viewModel.setPidFilter(filterPid);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this::clickScannedDevice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer and the scan together keeps the fail dialog from appearing while
        // hidden; onResume restarts both.
        cancelTimer();
        viewModel.stopScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startScan();
        startCountdownInternal();
    }

    public void showTipsDialog(String title, String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        // The same guards as the loading dialog apply: not already shown, not finishing or
        // destroyed, and state not yet saved; otherwise the tip is dropped.
        if (msgDialogFragment != null && !msgDialogFragment.isAdded() && !this.isFinishing() && !this.isDestroyed()) {
            boolean stateSaved = getSupportFragmentManager().isStateSaved();
            if (!stateSaved) {
                msgDialogFragment.setTitle(title);
                msgDialogFragment.setMsg(msg);
                msgDialogFragment.setShowCancel(false);
                msgDialogFragment.setShowButtons(true);
                msgDialogFragment.setOnDialogClick(onDialogClick);
                msgDialogFragment.show(getSupportFragmentManager(), TAG);
            }
        }
    }

}
