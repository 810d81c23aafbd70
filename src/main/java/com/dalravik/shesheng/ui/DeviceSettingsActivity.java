/*
 * Shows and edits the settings of the connected earbud device. It observes the device view model's
 * live data for connection, name, battery, noise-control mode, work mode and scene mode, and
 * redraws the matching views. Click handlers send new modes back through the same view model or
 * open other settings screens. initData wires the observers and asks for the connection status; a
 * connected reply makes updateConnectStateUI query every other device value, and a disconnected
 * reply closes the screen. initView shapes the layout from the current Product's feature flags,
 * and the DeviceManager singleton supplies the product, MAC and device info throughout.
 */
package com.dalravik.shesheng.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import logging.AppLogger;
import com.hjq.permissions.XXPermissions;
import app.picture.ActivityNavigator;
import app.picture.MacAddressUtils;
import app.picture.LogUtils;
import app.picture.ToastUtils;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.databinding.ActivityDeviceSettingsBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.ui.dialog.ScenePickerDialogFragment;
import com.dalravik.shesheng.util.BatteryUtils;
import com.dalravik.shesheng.viewmodel.DeviceSettingsViewModel;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;
import com.dalravik.shesheng.viewmodel.EqViewModel;
import com.selviro.ai.FeatureAi;

import java.util.ArrayList;
import java.util.List;

/**
 * The three dialog fragments are created once per activity and reused, so each show path first
 * checks isAdded to avoid showing an instance that is already on screen.
 */
public class DeviceSettingsActivity extends BaseActivity<ActivityDeviceSettingsBinding> {
    private static final String TAG = "DeviceSettingsActivity";
    private DeviceViewModel deviceViewModel;
    private DeviceSettingsViewModel viewModel;
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private EqViewModel eqViewModel;
    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();
    private final ScenePickerDialogFragment scenePickerDialogFragment = new ScenePickerDialogFragment();

    @Override
    public ActivityDeviceSettingsBinding getViewBinding() {
        return ActivityDeviceSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // ViewModelProvider(this) scopes these view models to this activity, so they and their
        // live data outlive configuration changes while the activity is alive.
        viewModel = new ViewModelProvider(this).get(DeviceSettingsViewModel.class);
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        deviceViewModel.getConnectStateLiveData().observe(this, this::updateConnectStateUI);
        deviceViewModel.getDeviceNameLiveData().observe(this, this::updateDeviceNameUI);
        deviceViewModel.getBatteryLiveData().observe(this, this::updateBatteryUI);
        deviceViewModel.getAncModeLiveData().observe(this, this::updateAncModeUI);
        deviceViewModel.getWorkModeLiveData().observe(this, this::updateWorkMode);
        deviceViewModel.getSportModeLiveData().observe(this, this::updateSportMode);
        // The find-device row's visibility is decided once here from isRecordLocation and is not
        // updated later.
        binding.llDeviceFind.setVisibility(viewModel.isRecordLocation() ? View.VISIBLE : View.GONE);
        // Only the connection status is requested here; its reply reaches updateConnectStateUI,
        // which then requests name, battery, modes, volume and play state.
        deviceViewModel.getConnectStatus();
        AppLogger.info("mac = " + DeviceManager.getInstance().getCurrentMac());
        eqViewModel = new ViewModelProvider(this).get(EqViewModel.class);
        eqViewModel.getEqInfoLiveData().observe(this, this::onEqInfoUpdate);
        // This second work-mode observer passes isShowTip false, so setGameMode neither sends a
        // command nor touches the throttle time; the visible update comes from updateWorkMode.
        deviceViewModel.getWorkModeLiveData().observe(this, mode -> {
            setGameMode(mode == WorkMode.GAME, false);
        });
        binding.tvGameOff.setOnClickListener(this::onGameOffClick);
        binding.tvGameOn.setOnClickListener(this::onGameOnClick);
        binding.llMusic.setOnClickListener(this::onMusicModeClick);
        binding.llCamera.setOnClickListener(this::onGameModeClick);
        // DeviceManager must already hold device info when this screen opens, because its product
        // id, license and MAC are read here without a check.
        DeviceInfo currentDeviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        // The reversed company id constant and the product id are passed to FeatureAi as strings.
        FeatureAi.getInstance().setDeviceModel(String.valueOf(Constant.COMPANY_ID_REVERSE), "1", String.valueOf(currentDeviceInfo.getProductId()));
        FeatureAi.getInstance().setAuthType(1).setDeviceAuthInfo("YOUR_APP_ID", "YOUR_APP_KEY", currentDeviceInfo.getLicense());
        FeatureAi.getInstance().setShowRecordSummary(true);
        FeatureAi.getInstance().setDeviceId(currentDeviceInfo.getMac());
    }

    @Override
    public void initListener() {
        binding.llKeySetting.setOnClickListener(this::onKeySettingClick);
        binding.llDeviceFind.setOnClickListener(this::onDeviceFindClick);
        binding.llOta.setOnClickListener(this::onFirmwareClick);
        binding.llEqSetting.setOnClickListener(this::onEqSettingsClick);
        binding.ivAnc.setOnClickListener(this::onAncClick);
        binding.ivOff.setOnClickListener(this::onAncOffClick);
        binding.ivPass.setOnClickListener(this::onAncAdjustClick);
        binding.llModeSetting.setOnClickListener(this::onWorkModeClick);
        // Tapping the device name opens the rename screen; the new name comes back through
        // getDeviceNameLiveData when the connection is re-queried.
        binding.tvDevName.setOnClickListener(view -> ActivityNavigator.start(this, DeviceNameActivity.class));
        binding.llAi.setOnClickListener(view -> {
            FeatureAi.getInstance().startAIHome();
        });
    }

    @Override
    public void initView() {
        binding.titleBar.showTitleImage();
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
        Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
        // Without a current product none of the feature flags below are applied, so every row
        // keeps the visibility and margins set in the layout.
        if (currentProduct == null) {
            return;
        }
        binding.ivProduct.setImageResource(currentProduct.getProductImage());
        binding.llOta.setVisibility(currentProduct.isSupportOta() ? View.VISIBLE : View.GONE);
        binding.llKeySetting.setVisibility(currentProduct.isSupportKeySet() ? View.VISIBLE : View.GONE);
        binding.llAncAdjust.setVisibility(currentProduct.isSupportAncAdjust() ? View.VISIBLE : View.GONE);

        // 如果llAncAdjust是GONE的话，就把它下面的ll_main_one的marginTop设为30dp
        if (binding.llAncAdjust.getVisibility() == View.GONE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llMainOne.getLayoutParams();
            // applyDimension turns 30 dp into pixels using the display density, for example 30 dp
            // becomes 90 px at density 3.0, and the cast truncates any fraction.
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            binding.llMainOne.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.flMain.getLayoutParams();
            // With flMain's top margin at 0, the only gap left above the main block is llMainOne's
            // 30 dp.
            layoutParams1.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
            binding.flMain.setLayoutParams(layoutParams1);
        }

        // If a product supports both modes the game label wins; if it supports neither, the label
        // keeps its layout text.
        if (currentProduct.isSupportGameMode()) {
            binding.tvGameName.setText(R.string.game_mode);
        } else if (currentProduct.isSupportCinemaa()) {
            binding.tvGameName.setText(R.string.cinema_mode);
        }
        binding.llAi.setVisibility(currentProduct.isSupportAi() ? View.VISIBLE : View.GONE);
        binding.llModeSetting.setVisibility(currentProduct.isSupportModeSwitch() ? View.VISIBLE : View.GONE);
    }

    /**
     * Minimum time in milliseconds between two work-mode commands; it only applies to the mi_duo
     * product.
     */
    private long INTERVAL_GAME_MUSIC = 2000;
    /**
     * Time of the last work-mode command actually sent; starting at 0 means the first tap is never
     * throttled.
     */
    private long game_music_click_time = 0;

    /**
     * Acts only when isShowTip is true. For mi_duo a tap within 2000 ms of the last sent command
     * is dropped: last sent at 10000, a tap at 11500 gives 1500 < 2000 and is ignored, while a tap
     * at 12100 is sent. Other products send on every tap, and the timestamp moves only when a
     * command goes out.
     */
    private void setGameMode(boolean isGame, boolean isShowTip) {

        if (isShowTip) {
            long curTime = System.currentTimeMillis();
            // mi_duo 限制切换间隔
            if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo && (curTime - game_music_click_time < INTERVAL_GAME_MUSIC)) {
                return;
            } else {
                deviceViewModel.setWorkMode(isGame ? WorkMode.GAME : WorkMode.NORMAL);
                game_music_click_time = curTime;
            }
        }

    }

    /**
     * 音乐模式
     */
    void onMusicModeClick(View view) {
        setGameMode(false, true);
    }

    /**
     * The camera row works as the game-mode switch, the same as tvGameOn, while the music row
     * matches tvGameOff.
     */
    void onGameModeClick(View view) {
        setGameMode(true, true);
    }

    void onGameOffClick(View view) {
        setGameMode(false, true);
    }

    void onGameOnClick(View view) {
        setGameMode(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The firmware version is re-read on every resume, so a change made while another screen
        // was open is shown on return.
        binding.tvFirmwareVersion.setText(viewModel.getFirmwareVersion());
        if (viewModel != null) {
            // Re-querying the connection status on resume refreshes every device value through
            // updateConnectStateUI, or closes the screen if the device is gone.
            deviceViewModel.getConnectStatus();
        }
    }

    void onEqInfoUpdate(CommonEqInfo eqInfo) {
        eqInfo.getIndex();
        // With no preset, the EQ name label keeps whatever text it had.
        if (eqInfo.getEqPreset() != null) {
            binding.tvEqName.setText(eqInfo.getEqPreset().getNameResId());
        }
        AppLogger.info("eqInfo = " + new Gson().toJson(eqInfo));
    }

    void onAncOffClick(View view) {
        // During a call noise-control changes are refused with a toast; onAncAdjustClick and
        // onAncClick apply the same guard.
        if (deviceViewModel.isDeviceCall()) {
            ToastUtils.show(this, getString(R.string.call_not_anc_tip));
            return;
        }
        deviceViewModel.setAncMode(AncMode.OFF);
    }

    void onAncAdjustClick(View view) {
        if (deviceViewModel.isDeviceCall()) {
            ToastUtils.show(this, getString(R.string.call_not_anc_tip));
            return;
        }
        deviceViewModel.setAncMode(AncMode.PASS);
    }


    void onWorkModeClick(View view) {
        showWorkModeDialog();
    }

    void onKeySettingClick(View view) {
        ActivityNavigator.start(this, KeySettingActivity.class);
    }

    void onDeviceFindClick(View view) {
        // All of Constant.PERMISSIONS must be granted before the find screen opens; otherwise a
        // dialog explains why, and only its confirm button starts the system request.
        if (!XXPermissions.isGranted(this, Constant.PERMISSIONS)) {
            showPermissionDialog(getString(R.string.location_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                @Override
                public void onConfirm() {
                    XXPermissions requester = XXPermissions.with(DeviceSettingsActivity.this);
                    requester.permission(Constant.PERMISSIONS);
                    // allGranted is true only when every requested permission was granted; a
                    // partial grant or denial leaves the user on this screen with no message.
                    requester.request((permissions, allGranted) -> {
                        if (allGranted) {
                            jumpDeviceFindActivity(DeviceManager.getInstance().getCurrentMac());
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            // Returning here keeps the find screen from opening before the permission result
            // arrives.
            return;
        }
        jumpDeviceFindActivity(DeviceManager.getInstance().getCurrentMac());
    }

    void jumpDeviceFindActivity(String mac) {
        // An invalid MAC silently abandons the navigation.
        if (!MacAddressUtils.isValid(mac)) {
            return;
        }
        Intent intent = new Intent(this, DeviceFindActivity.class);
        // DeviceFindActivity reads the device's address under the "mac" extra; the "device" extra
        // carries a fixed value.
        intent.putExtra("mac", mac);
        intent.putExtra("device", "device");
        startActivity(intent);
    }

    void onFirmwareClick(View view) {
        ActivityNavigator.start(this, FirmwareUpgradeActivity.class);
    }

    void onEqSettingsClick(View view) {
        ActivityNavigator.start(this, EqSettingsActivity.class);

    }

    void onAncClick(View view) {
        if (deviceViewModel.isDeviceCall()) {
            ToastUtils.show(this, getString(R.string.call_not_anc_tip));
            return;
        }
        deviceViewModel.setAncMode(AncMode.ANC);
    }

    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        // While the dialog is showing, a new request is dropped together with its callback.
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    void updateConnectStateUI(boolean isConnected) {
        LogUtils.debug(TAG, "updateConnectStateUI = " + isConnected);
        // Each query's answer arrives on its own live data and is drawn by the matching update
        // method, so these calls start the full refresh. A disconnected state finishes the
        // activity.
        if(isConnected){
            deviceViewModel.getDeviceName();
            deviceViewModel.getBattery();
            deviceViewModel.getWorkMode();
            deviceViewModel.getAncMode();
            deviceViewModel.getVolume();
            deviceViewModel.getPlayState();
            deviceViewModel.getSportMode();
        }else{
            finish();
        }
    }

    void updateDeviceNameUI(String deviceName) {
        binding.tvDevName.setText(deviceName);
    }


    void updateBatteryUI(BatteryInfo batteryInfo) {
        LogUtils.debug(TAG, "updateBatteryUI " + batteryInfo);
        int leftBattery = batteryInfo.getLeftBattery();
        BatteryUtils.setBattery(binding.ivBatteryLeft, binding.tvBatteryLeft, leftBattery);
        int rightBattery = batteryInfo.getRightBattery();
        BatteryUtils.setBattery(binding.ivBatteryRight, binding.tvBatteryRight, rightBattery);
        int caseBattery = batteryInfo.getCaseBattery();
        // A case reading of 0 hides the whole case block instead of showing 0%.
        if (caseBattery != 0) {
            binding.flBatteryCase.setVisibility(View.VISIBLE);
            BatteryUtils.setBattery(binding.ivBatteryCase, binding.tvBatteryCase, caseBattery);
        } else {
            binding.flBatteryCase.setVisibility(View.GONE);
        }
    }


    void updateAncModeUI(AncMode ancMode) {
        // All three options are cleared to unselected and the default text colour first, so
        // exactly one is highlighted for ANC, OFF or PASS and none for any other value.
        binding.ivAnc.setSelected(false);
        binding.ivOff.setSelected(false);
        binding.ivPass.setSelected(false);
        binding.tvAnc.setTextColor(getResources().getColor(R.color.text_color));
        binding.tvPass.setTextColor(getResources().getColor(R.color.text_color));
        binding.tvOff.setTextColor(getResources().getColor(R.color.text_color));
        LogUtils.debug(TAG, "ancMode = " + ancMode);
        switch (ancMode) {
            case ANC:
                binding.ivAnc.setSelected(true);
                binding.tvAnc.setTextColor(getResources().getColor(R.color.primary_color));
                break;
            case OFF:
                binding.ivOff.setSelected(true);
                binding.tvOff.setTextColor(getResources().getColor(R.color.primary_color));
                break;
            case PASS:
                binding.ivPass.setSelected(true);
                binding.tvPass.setTextColor(getResources().getColor(R.color.primary_color));
                break;
        }
    }

    void updateWorkMode(WorkMode workMode) {
        // The option for the current mode is selected and disabled, so only the other one can be
        // tapped: in GAME, tvGameOn is selected and disabled while tvGameOff stays enabled.
        boolean isGameMode = workMode == WorkMode.GAME;
        binding.tvGameOn.setSelected(isGameMode);
        binding.tvGameOn.setEnabled(!isGameMode);
        binding.tvGameOff.setSelected(!isGameMode);
        binding.tvGameOff.setEnabled(isGameMode);
        binding.llCamera.setSelected(isGameMode);
        binding.llMusic.setSelected(!isGameMode);
        // The label of the selected row turns white and the other uses the normal text colour.
        binding.tvGameName.setTextColor(isGameMode ? Color.WHITE : getColor(R.color.text_color));
        binding.tvMusicName.setTextColor(isGameMode ? getColor(R.color.text_color) : Color.WHITE);
        binding.tvModeName.setText(getString(isGameMode ? R.string.game_mode : R.string.music_mode));
    }

    private void showWorkModeDialog() {
        Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
        // Nothing happens while the picker is already on screen.
        if (pickerDialogFragment.isAdded()) {
            return;
        }
        List<SportMode> sportMode = currentProduct.getSportModes();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> desc = new ArrayList<>();

        // data and desc are filled in the same order as the product's sport-mode list, so a picker
        // position indexes all three lists alike.
        for (SportMode mode : sportMode) {
            String sportModeName = getString(mode.getName());
            // For these products MUSIC is listed under the entertainment label, the same label
            // updateSportMode shows.
            if (mode == SportMode.MUSIC && (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_MENG || DeviceManager.getInstance().getCurrentProduct() == Product.TIAN_QIN || DeviceManager.getInstance().getCurrentProduct() == Product.YUN_SHI_MAX || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_MENG_PRO || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_YOU_PRO)) {
                sportModeName = getString(R.string.scene_entertainment);
            }
            data.add(sportModeName);
            desc.add(getString(mode.getDesc()));
        }

        pickerDialogFragment.setData(data);
        pickerDialogFragment.setDesc(desc);
        SportMode sportModeCache = deviceViewModel.getSportModeLiveData().getValue();
        if (sportModeCache != null) {
            // The default position is the cached mode's index in the product's list, so the picker
            // opens on the mode the device last reported.
            pickerDialogFragment.setDefaultPosition(sportMode.indexOf(sportModeCache));
        }
        pickerDialogFragment.show(getSupportFragmentManager(), TAG);
        // The listener captures this call's data and sportMode lists, so the picked position is
        // resolved against the list that was shown.
        pickerDialogFragment.setSelectedListener((position, tag) -> onWorkModePicked(data, sportMode, position, tag));
    }

    private void onWorkModePicked(List modeName, List modes, int position, String tag) {
        // The label updates at once, before the device replies; the reply then arrives through
        // updateSportMode and sets the final text.
        binding.tvMode.setText((CharSequence) modeName.get(position));
        deviceViewModel.setSportMode((SportMode) modes.get(position));
    }

    void updateSportMode(SportMode sportMode) {
        LogUtils.debug(TAG, "updateSportMode: " + sportMode);
        // tvMode becomes visible on the first report; a mode other than MUSIC, SPORT or SLEEP
        // leaves its previous text in place.
        binding.tvMode.setVisibility(View.VISIBLE);
        if (sportMode == SportMode.MUSIC) {
            binding.tvMode.setText(getString(R.string.scene_music));
            // This product list matches the one in showWorkModeDialog, so the label agrees with
            // the picker's wording.
            if (DeviceManager.getInstance().getCurrentProduct() == Product.mi_duo || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_MENG || DeviceManager.getInstance().getCurrentProduct() == Product.TIAN_QIN || DeviceManager.getInstance().getCurrentProduct() == Product.YUN_SHI_MAX || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_MENG_PRO || DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_YOU_PRO) {
                binding.tvMode.setText(getString(R.string.scene_entertainment));
            }
        } else if (sportMode == SportMode.SPORT) {
            binding.tvMode.setText(getString(R.string.scene_sport));
            if (DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_MENG) {
                binding.tvMode.setText(getString(R.string.scene_sport));
            }
        } else if (sportMode == SportMode.SLEEP) {
            binding.tvMode.setText(getString(R.string.scene_sleep));
        }
    }
}
