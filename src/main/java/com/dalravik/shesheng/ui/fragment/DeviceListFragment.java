/*
 * Shows the saved devices in a vertical list and sends taps into connect, find, delete and add
 * flows. initData attaches to two activity-scoped view models. List updates go to the adapter, a
 * false connect state calls FeatureAi's finishAll, and pop-info events open or dismiss a
 * connection popup. onResume reloads the list and starts scanning if no permission is missing, and
 * onPause stops scanning. Each action first checks what it needs (Bluetooth on, location service
 * on, permissions) and shows a prompt instead when a check fails. Every prompt shares one
 * MsgDialogFragment, so each show method returns early while that dialog is already added.
 */
package com.dalravik.shesheng.ui.fragment;

import com.hjq.permissions.OnPermissionCallback;
import app.dispatch.x_2;
import com.hjq.permissions.XXPermissions;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.databinding.FragmentDeviceListBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.DeviceListModel;
import com.dalravik.shesheng.model.DevicePopModel;
import com.dalravik.shesheng.ui.DeviceAddActivity;
import com.dalravik.shesheng.ui.DeviceFindActivity;
import com.dalravik.shesheng.ui.DeviceSelectActivity;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.adapter.DeviceListAdapter;
import com.dalravik.shesheng.ui.adapter.VerticalSpaceItemDecoration;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.ui.dialog.DeviceDialogFragment;
import com.dalravik.shesheng.ui.dialog.LoadingDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.DeviceListViewModel;
import com.dalravik.shesheng.viewmodel.DevicePopViewModel;
import com.selviro.ai.FeatureAi;


import logging.AppLogger;

import helper.ViewModelProviderHelper;

import java.util.HashSet;
import java.util.List;

import app.picture.ActivityNavigator;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;
import app.picture.PromptTemplates;
import app.picture.ToastUtils;

public class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding> {

    /**
     * Created in initView; the list observer in initData and the listeners in initListener both
     * use it, so initView must run before either of them.
     */
    private DeviceListAdapter adapter;

    private DevicePopViewModel devicePopViewModel;

    private DeviceListViewModel deviceListViewModel;

    /**
     * One loading dialog serves both connect paths: showLoadingDialog skips it while it is already
     * added, and every connect callback dismisses it.
     */
    private final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();

    /**
     * Shared by the delete, permission, Bluetooth and location prompts; while one is showing, a
     * second request is dropped rather than queued, and each show method overwrites the title,
     * message and click handler before showing.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    /**
     * Reused for every popup event; showDeviceDialog refreshes its info and handler each time
     * before showing it.
     */
    private final DeviceDialogFragment deviceDialogFragment = new DeviceDialogFragment();

    private int tryCount = 0;

    private boolean hasTriedReconnect = true;

    @Override
    public FragmentDeviceListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root to the container to the fragment framework,
        // which adds the returned view itself.
        return FragmentDeviceListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.titleBar.showTitleImage();
        adapter = new DeviceListAdapter();
        binding.rvDeviceList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvDeviceList.setLayoutManager(layoutManager);
        binding.rvDeviceList.setHasFixedSize(false);
        // Converts 20dp into pixels using the screen density, then truncates: at density 2.0 it
        // gives 40px, and at 2.625 it gives 52.5, cast to 52.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, binding.rvDeviceList.getResources().getDisplayMetrics());
        binding.rvDeviceList.addItemDecoration(new VerticalSpaceItemDecoration(spacing));
    }

    @Override
    public void initData() {
        // 获取 Activity 作用域的 DeviceListViewModel
        // Built on the activity's store, so the view model outlives this fragment's view.
        deviceListViewModel = new ViewModelProvider(requireActivity()).get(DeviceListViewModel.class);
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a null list
        // keeps the current rows, and an empty list submits no rows and sets the has-device flag
        // to false.
        deviceListViewModel.getDeviceListLiveData().observe(getViewLifecycleOwner(), deviceList -> {
            if (deviceList != null) {
                adapter.submitList(deviceList);
                adapter.setHasDevice(!deviceList.isEmpty());
            }
        });
        // Each emitted state is passed to updateConnectStateUI.
        deviceListViewModel.getConnectStateLiveData().observe(this, this::updateConnectStateUI);
        // 获取 Activity 作用域的 DevicePopViewModel
        devicePopViewModel = new ViewModelProvider(requireActivity()).get(DevicePopViewModel.class);
        // A popup appears only when info.isShow() is true, the static popup switch is on, device
        // info is present and the MAC is not an inner connect; a show event without device info
        // returns without hiding, and every other case hides the dialog.
        devicePopViewModel.getDevicePopInfoLiveData().observe(this, info -> {
            if (info.isShow() && DevicePopViewModel.isDevicePopupOn()) {
                DeviceInfo deviceInfo = info.getDeviceInfo();
                if (deviceInfo == null) {
                    return;
                }
                if (!devicePopViewModel.isInnerConnect(deviceInfo.getMac())) {
                    showDeviceDialog(info);
                }
            } else {
                hideDeviceDialog();
            }
        });
    }

    @Override
    public void initListener() {
        // Null leaves the title bar's left button with no handler from this screen.
        binding.titleBar.setLeftClickListener(null);
        adapter.setOnAddClickListener(new DeviceListAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // getDefaultAdapter returns null on hardware without Bluetooth; the checks run in
                // order Bluetooth, then location service, then permissions inside addDevice, and
                // only the first failure is prompted.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    showOpenBluetoothTip();
                    return;
                }
                if (!PromptTemplates.isGpsEnabled(requireContext())) {
                    showOpenLocationTip();
                    return;
                }
                addDevice();
            }
        });
        adapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onFindClick(DeviceListItem info) {
                // Skips the Bluetooth check and goes through the location and permission checks
                // instead.
                checkPermissionsAndJumpDeviceFind(info.getMac());
            }

            @Override
            public void onClick(DeviceListItem info) {
                clickDevice(info.getMac());
            }

            @Override
            public void onDeleteClick(DeviceListItem info) {
                // The delete button and a long press (below) both lead to the same confirmation
                // dialog.
                longClickDevice(info);
            }
        });
        adapter.setOnItemLongClickListener(this::longClickDevice);
    }

    /**
     * Never prompts: if any permission is missing, scanning is simply not started and stays off
     * until a later resume finds nothing missing.
     */
    private void startScan() {
        // 重新启动devicePopViewModel的扫描
        String[] needGrantPermission = getNeedGrantPermission();
        if (needGrantPermission.length == 0) {
            devicePopViewModel.startScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Results arrive through the list observer registered in initData, not through a return
        // value.
        deviceListViewModel.getDeviceList();
        LogUtils.log(TAG, "onResume");
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(TAG, "onPause");
        // Paired with startScan in onResume, so scanning runs only while the fragment is resumed.
        devicePopViewModel.stopScan();
    }

    private void addDevice() {
        String[] needGrantPermission = getNeedGrantPermission();
        // A non-empty array means at least one permission is missing, so the user sees an
        // explanation before any request is made; cancelling does nothing.
        if (needGrantPermission.length > 0) {
            showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    x_2 permissionRequest = new x_2(getContext());
                    permissionRequest.G(needGrantPermission);
                    // The add screen opens only when the callback's all flag is true; a partial
                    // grant leaves the user on this screen with no message.
                    permissionRequest.J((permissions, all) -> {
                        if (all) {
                            jumpScanActivity();
                        }
                    });
                }
            });
        } else {
            jumpScanActivity();
        }
    }

    private void jumpScanActivity() {
        Intent intent = new Intent(getContext(), DeviceAddActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Checks Constant.PERMISSIONS on every SDK level, unlike getNeedGrantPermission, which
     * switches to PERMISSIONS_V31 above API 30.
     */
    private void checkPermissionsAndJumpDeviceFind(String mac) {
        if (!PromptTemplates.isGpsEnabled(requireContext())) {
            showOpenLocationTip();
            return;
        }
        if (!x_2.C(requireContext(), Constant.PERMISSIONS)) {
            showPermissionDialog(getString(R.string.location_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    x_2 permissionRequest = new x_2(requireContext());
                    permissionRequest.G(Constant.PERMISSIONS);
                    permissionRequest.J(new ed.f_2() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial opens the permission settings; an ordinary
                            // denial does nothing, so the user can tap again and get the prompt
                            // again.
                            if (never) {
                                // 打开权限设置页面
                                Context context = requireContext();
                                Activity activity = getActivity();
                                // With an activity, the settings page opens with request code
                                // 1025.
                                if (activity != null) {
                                    XXPermissions.startPermissionActivity(activity, permissions, 1025);
                                    return;
                                }
                                // From a non-activity context the library adds
                                // FLAG_ACTIVITY_NEW_TASK, which Android requires there.
                                XXPermissions.startPermissionActivity(context, permissions);
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                jumpDeviceFindActivity(mac);
                            }
                        }
                    });
                }
            });
            // Returns so that the find screen opens only from the grant callback when permissions
            // were missing.
            return;
        }
        jumpDeviceFindActivity(mac);
    }

    private void jumpDeviceFindActivity(String mac) {
        // An address that fails MacAddressUtils.isValid is ignored silently, with no prompt.
        if (!MacAddressUtils.isValid(mac)) {
            return;
        }
        Intent intent = new Intent(requireActivity(), DeviceFindActivity.class);
        intent.putExtra("mac", mac);
        startActivity(intent);
    }

    private void jumpDeviceSelectActivity() {
        Intent intent = new Intent(requireActivity(), DeviceSelectActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the device list as the list observer does: a null list keeps the current rows.
     */
    void showDeviceList(List<DeviceListItem> deviceList) {
        if (deviceList != null) {
            adapter.submitList(deviceList);
            adapter.setHasDevice(!deviceList.isEmpty());
        }
    }

    /**
     * True only logs the state; false calls FeatureAi's finishAll every time it is observed.
     */
    void updateConnectStateUI(boolean connect) {
        LogUtils.log(TAG, "updateConnectStateUI = " + connect);
        if (connect) {
            return;
        }
        FeatureAi.getInstance().finishAll();
    }

    /**
     * Only Bluetooth is checked here; on success the loading dialog closes, the settings screen
     * opens and the device's last connect time is saved.
     */
    private void clickDevice(String mac) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showOpenBluetoothTip();
            return;
        }
        showLoadingDialog();
        deviceListViewModel.connectDevice(mac, new DeviceListModel.IConnectCallBack() {
            @Override
            public void onSuccess() {
                loadingDialogFragment.dismiss();
                ActivityNavigator.start(getActivity(), DeviceSettingsActivity.class);
                hasTriedReconnect = false;
                // 更新连接时间
                DeviceInfo deviceInfo = DeviceManager.getInstance().getDeviceInfo(mac);
                deviceInfo.setLastConnectTime(System.currentTimeMillis());
                DeviceManager.getInstance().saveDevice(deviceInfo);
            }

            @Override
            public void onFail() {
                // Failure only closes the loading dialog, whereas the popup connect path also
                // shows a toast.
                loadingDialogFragment.dismiss();
            }
        });
    }

    void longClickDevice(DeviceListItem info) {
        showDeleteDeviceDialog(info.getMac());
    }

    /**
     * The MAC is captured by the confirm handler; only confirming calls deleteDevice, and the
     * refreshed list is expected through the list observer.
     */
    private void showDeleteDeviceDialog(final String mac) {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.delete_device));
        msgDialogFragment.setMsg(getString(R.string.delete_device_msg));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                deviceListViewModel.deleteDevice(mac);
            }
        });
        // Each caller sets these fields itself because the shared dialog keeps whatever the
        // previous prompt set.
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    /**
     * The parameter carries the whole click handler, so the caller decides what both cancel and
     * confirm do.
     */
    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick onConfirmListener) {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onConfirmListener);
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    private void showLoadingDialog() {
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        loadingDialogFragment.show(getChildFragmentManager(), TAG);
    }

    void showDeviceDialog(DevicePopInfo info) {
        // Events that arrive while the fragment is detached or hidden are dropped, not deferred.
        if (isDetached() || isHidden()) {
            return;
        }
        // While a popup is showing, later events are ignored, so the dialog keeps the first device
        // until it is dismissed.
        if (deviceDialogFragment.isAdded()) {
            return;
        }
        deviceDialogFragment.setDevicePopInfo(info);
        deviceDialogFragment.setOnDialogClick(new DeviceDialogFragment.OnDialogClick() {
            @Override
            public void onCancel(DevicePopInfo info) {
                DeviceInfo deviceInfo = info.getDeviceInfo();
                if (deviceInfo == null) {
                    return;
                }
                // Cancel and timeout both pass the same 15 * 1000 = 15000 to addDeviceToBlock for
                // this MAC.
                devicePopViewModel.addDeviceToBlock(deviceInfo.getMac(), 15 * 1000);
            }

            @Override
            public void overTime(DevicePopInfo info) {
                DeviceInfo deviceInfo = info.getDeviceInfo();
                if (deviceInfo == null) {
                    return;
                }
                devicePopViewModel.addDeviceToBlock(deviceInfo.getMac(), 15 * 1000);
            }

            @Override
            public void onClickConnect(DevicePopInfo info) {
                DeviceInfo deviceInfo = info.getDeviceInfo();
                if (deviceInfo == null) {
                    return;
                }
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    showOpenBluetoothTip();
                    return;
                }
                showLoadingDialog();

                AppLogger.log("去连接？");

                // Both outcomes close the loading dialog and call releaseCallback; only success
                // opens the settings screen.
                devicePopViewModel.connectDevice(deviceInfo.getMac(), new DevicePopModel.IResultCallBack() {
                    @Override
                    public void onSuccess() {
                        loadingDialogFragment.dismiss();
                        ActivityNavigator.start(getActivity(), DeviceSettingsActivity.class);
                        devicePopViewModel.releaseCallback();
                    }

                    @Override
                    public void onFail() {
                        loadingDialogFragment.dismiss();
                        ToastUtils.show(requireContext(), getString(R.string.device_connect_fail));
                        devicePopViewModel.releaseCallback();
                    }
                });
            }
        });
        // FragmentManager throws IllegalStateException when show is committed after the state has
        // been saved; here that is logged and the popup is skipped.
        try {
            deviceDialogFragment.show(getChildFragmentManager(), TAG);
        } catch (IllegalStateException e) {
            LogUtils.log(TAG, "showDeviceDialog ERROR");
        }
    }

    private void hideDeviceDialog() {
        // Dismisses only when the dialog is added and the fragment is attached and visible;
        // otherwise the hide event is ignored.
        if (deviceDialogFragment.isAdded() && !isDetached() && !isHidden()) {
            deviceDialogFragment.dismiss();
        }
    }

    private String[] getNeedGrantPermission() {
        HashSet<String> needPermissionList = new HashSet<>();
        String[] permissions;
        // SDK_INT > 30 means API 31 or later, which uses the PERMISSIONS_V31 list; earlier levels
        // use Constant.PERMISSIONS.
        permissions = Build.VERSION.SDK_INT > 30 ? Constant.PERMISSIONS_V31 : Constant.PERMISSIONS;
        // Each permission is checked on its own, so the result lists exactly the missing ones; the
        // HashSet drops duplicates and does not keep their order.
        for (String p : permissions) {
            if (!x_2.C(getContext(), new String[]{p})) {
                needPermissionList.add(p);
            }
        }
        // An empty array means nothing is missing, and callers test its length against 0.
        return needPermissionList.toArray(new String[]{});
    }

    private void showOpenBluetoothTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.please_open_bluetooth));
        msgDialogFragment.setMsg(getString(R.string.open_bluetooth_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Opens the system Bluetooth settings through the fragment; confirming does not
                // re-run the action that was blocked.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }

    private void showOpenLocationTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.location_disable));
        msgDialogFragment.setMsg(getString(R.string.location_open_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Launches the system location settings through the context rather than the
                // fragment.
                requireContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        msgDialogFragment.show(getChildFragmentManager(), TAG);
    }
}
