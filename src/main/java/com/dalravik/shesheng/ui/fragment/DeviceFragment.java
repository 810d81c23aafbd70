/*
 * Drives the headset control screen shown once a device is connected: it shows the connection
 * state, battery levels, noise-control mode, work mode, volume, playback state and EQ name, and
 * sends the user's changes back through DeviceViewModel and EqViewModel. initData wires update
 * methods to the view models' LiveData, then asks for the connect status. A connected state
 * fetches every other value, and a disconnected state clears the battery texts and switches the
 * host back to the device list. Layout visibility follows the current Product from DeviceManager.
 * Play/pause updates the icon at once and re-checks the real state three seconds later on a
 * main-thread Handler.
 */
package com.dalravik.shesheng.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.databinding.FragmentDeviceBinding;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.ui.DeviceSettingsActivity;
import com.dalravik.shesheng.ui.EqSettingsActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.ui.dialog.DeviceDialogFragment;
import com.dalravik.shesheng.ui.dialog.PickerDialogFragment;
import com.dalravik.shesheng.viewmodel.DevicePopViewModel;
import com.dalravik.shesheng.viewmodel.DeviceViewModel;
import com.dalravik.shesheng.viewmodel.EqViewModel;

import java.util.List;

import app.picture.ActivityNavigator;
import app.picture.LogUtils;
import app.picture.ToastUtils;

/**
 * 设备功能页面（耳机连接成功后显示）
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
     * that activity get.
     */
    private DeviceViewModel viewModel;

    private EqViewModel eqViewModel;

    /**
     * One picker instance is reused for every work-mode dialog; showWorkModeDialog checks isAdded
     * before showing it again.
     */
    private final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();

    private final DeviceDialogFragment deviceDialogFragment = new DeviceDialogFragment();

    private DevicePopViewModel devicePopViewModel;

    // 用于延迟更新播放状态的Handler
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 更新播放状态的任务
    private final Runnable updatePlayStateTask = new Runnable() {
        @Override
        public void run() {
            // The check runs three seconds after the tap, when the fragment may be gone or its
            // binding cleared, so both are tested before touching the icon.
            if (isAdded() && binding != null) {
                // 再次检查实际播放状态并更新UI
                binding.ivPlayOrPause.setSelected(viewModel.isMusicActive());
            }
        }
    };

    @Override
    public FragmentDeviceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDeviceBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        // Both view models use requireActivity() as owner, so this must run while the fragment is
        // attached.
        viewModel = new ViewModelProvider(requireActivity()).get(DeviceViewModel.class);
        viewModel.getConnectStateLiveData().e(this, this::updateConnectStateUI);
        viewModel.getDeviceNameLiveData().e(this, this::updateDeviceNameUI);
        viewModel.getBatteryLiveData().e(this, this::updateBatteryUI);
        viewModel.getAncModeLiveData().e(this, this::updateAncModeUI);
        viewModel.getWorkModeLiveData().e(this, this::updateWorkMode);
        viewModel.getVolumeLiveData().e(this, this::updateVolumeUI);
        viewModel.getIsPlayLiveData().e(this, this::updatePlayStateUI);
        // Called only after every handler is wired, so the answer goes through
        // updateConnectStateUI and triggers the follow-up fetches there.
        viewModel.getConnectStatus();

        eqViewModel = new ViewModelProvider(requireActivity()).get(EqViewModel.class);
        eqViewModel.getEqInfoLiveData().e(this, this::updateEqUI);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this::backClick);
        binding.llMoreSettings.setOnClickListener(this::deviceSettingsClick);
        binding.llEqSetting.setOnClickListener(this::eqSettingsClick);
        binding.btAnc.setOnClickListener(this::ancClick);
        binding.btOff.setOnClickListener(this::ancOffClick);
        binding.btPass.setOnClickListener(this::ancPassClick);
        binding.llModeSwitch.setOnClickListener(this::modeSwitchClick);
        binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar v, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar v) {}

            // Volume is sent only when the drag ends, not on each progress step, so one drag gives
            // one command.
            @Override
            public void onStopTrackingTouch(SeekBar v) {
                viewModel.setVolume(v.getProgress());
                // Reads the volume back after setting it, so the bar is corrected through
                // updateVolumeUI if the device applied a different value.
                viewModel.getVolume();
            }
        });
        binding.ivPrevious.setOnClickListener(this::previousSongClick);
        binding.ivNext.setOnClickListener(this::nextSongClick);
        binding.ivPlayOrPause.setOnClickListener(this::playOrPauseClick);



    }

    /**
     * 返回设备选择列表
     */
    private void backToDeviceList() {
        // 获取Activity并切换到设备列表
        FragmentActivity activity = requireActivity();
        // Does nothing if the host is any other activity.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).changeToDeviceListPage();
        }
    }

    void backClick(View view) {
        // 返回设备选择列表
        backToDeviceList();
    }

    void deviceSettingsClick(View view) {
        ActivityNavigator.startActivity(requireContext(), DeviceSettingsActivity.class);
    }

    void eqSettingsClick(View view) {
        ActivityNavigator.startActivity(requireContext(), EqSettingsActivity.class);
    }

    void ancClick(View view) {
        //通话中不允许切换降噪模式
        if (viewModel.isDeviceCall()){
            ToastUtils.show(getContext(), getString(R.string.call_not_anc_tip));
            return;
        }
        viewModel.setAncMode(AncMode.ANC);
    }

    void ancOffClick(View view) {
        //通话中不允许切换降噪模式
        if (viewModel.isDeviceCall()){
            ToastUtils.show(getContext(),getString(R.string.call_not_anc_tip));
            return;
        }
        viewModel.setAncMode(AncMode.OFF);
    }

    void ancPassClick(View view) {
        //通话中不允许切换降噪模式
        if (viewModel.isDeviceCall()){
            ToastUtils.show(getContext(),getString(R.string.call_not_anc_tip));
            return;
        }
        viewModel.setAncMode(AncMode.PASS);
    }

    void modeSwitchClick(View view) {
        showWorkModeDialog();
    }

    void previousSongClick(View view) {
        viewModel.previousSong();
    }

    void nextSongClick(View view) {
        viewModel.nextSong();
    }

    void playOrPauseClick(View view) {
        // 先更新UI状态
        binding.ivPlayOrPause.setSelected(!binding.ivPlayOrPause.isSelected());

        // 发送命令
        viewModel.playOrPause();

        // 取消可能存在的延迟更新任务
        handler.removeCallbacks(updatePlayStateTask);

        // 延迟3秒后检查实际播放状态
        handler.postDelayed(updatePlayStateTask, 3000);
    }

    void workModeSelected(int position, String item) {
        // Position matches the order of the list built in showWorkModeDialog: 0 is the music entry
        // (NORMAL) and any other index picks GAME.
        if (position == 0) {
            viewModel.setWorkMode(WorkMode.NORMAL);
        } else {
            viewModel.setWorkMode(WorkMode.GAME);
        }
    }

    /**
     * 更新连接状态UI
     *
     * @param isConnected 是否已连接
     */
    void updateConnectStateUI(boolean isConnected) {
        LogUtils.log(TAG, "updateConnectStateUI = "+isConnected);
        // The product-based layout is refreshed on every state change, whether connected or not.
        updateDeviceStyle();
        if (isConnected) {
            // Each getter asks for a fresh value; the results arrive through the matching update
            // methods wired in initData.
            viewModel.getDeviceName();
            viewModel.getBattery();
            viewModel.getWorkMode();
            viewModel.getAncMode();
            viewModel.getVolume();
            viewModel.getPlayState();
            eqViewModel.getEqInfo();
        } else {
            // "-" is the same placeholder updateBatteryUI uses for a zero level, so stale
            // percentages are not left on screen.
            binding.tvBatteryLeft.setText("-");
            binding.tvBatteryRight.setText("-");
            binding.tvBatteryCase.setText("-");
            backToDeviceList();
        }
    }

    void updateDeviceNameUI(String deviceName) {
        // Boolean.TRUE.equals makes a null state count as disconnected, so the name then uses the
        // disconnected_device string.
        boolean isConnected = Boolean.TRUE.equals(viewModel.getConnectStateLiveData().d());
        binding.tvConnectionState.setText(isConnected ? getString(R.string.connected_device, deviceName) : getString(R.string.disconnected_device, deviceName));
    }

    /**
     * 更新设备样式信息
     * 根据当前连接的设备产品信息动态调整UI元素
     */
    private void updateDeviceStyle() {
        // 获取当前产品信息
        Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
        // With no current product the earlier image and visibilities stay as they were.
        if (currentProduct == null) {
            return;
        }
        
        //基本切换内容
        binding.ivDeviceImage.setImageResource(currentProduct.getProductImage());


        // 根据电池类型更新UI
        switch (currentProduct.getBatteryType()) {
            // The switch has no default, so a battery type outside these three cases leaves the
            // three battery rows as they were.
            case DOUBLE:
                binding.llBatteryLeft.setVisibility(View.VISIBLE);
                binding.llBatteryRight.setVisibility(View.VISIBLE);
                binding.llBatteryCase.setVisibility(View.GONE);
                break;
            case SINGLE:
                binding.llBatteryLeft.setVisibility(View.GONE);
                binding.llBatteryRight.setVisibility(View.GONE);
                binding.llBatteryCase.setVisibility(View.VISIBLE);
                break;
            case ALL:
                binding.llBatteryLeft.setVisibility(View.VISIBLE);
                binding.llBatteryRight.setVisibility(View.VISIBLE);
                binding.llBatteryCase.setVisibility(View.VISIBLE);
                break;
        }

        // 根据ANC类型更新UI
        switch (currentProduct.getAncType()) {
            // Only the container is hidden here; the inner buttons keep whatever visibility an
            // earlier product set.
            case NOT_SUPPORT:
                binding.clAnc.setVisibility(View.GONE);
                break;
            case ONLY_ANC:
                binding.clAnc.setVisibility(View.VISIBLE);
                binding.btAnc.setVisibility(View.VISIBLE);
                binding.tvAnc.setVisibility(View.VISIBLE);
                binding.btPass.setVisibility(View.GONE);
                binding.tvPass.setVisibility(View.GONE);
                break;
            case ONLY_PASS:
                binding.clAnc.setVisibility(View.VISIBLE);
                binding.btAnc.setVisibility(View.GONE);
                binding.tvAnc.setVisibility(View.GONE);
                binding.btPass.setVisibility(View.VISIBLE);
                binding.tvPass.setVisibility(View.VISIBLE);
                break;
            case ALL:
                binding.clAnc.setVisibility(View.VISIBLE);
                binding.btAnc.setVisibility(View.VISIBLE);
                binding.tvAnc.setVisibility(View.VISIBLE);
                binding.btPass.setVisibility(View.VISIBLE);
                binding.tvPass.setVisibility(View.VISIBLE);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    void updateBatteryUI(BatteryInfo batteryInfo) {
        // A level of 0 is shown as "-" rather than "0%"; for example left = 85 gives "85%" and
        // left = 0 gives "-".
        int left = batteryInfo.getLeftBattery();
        binding.tvBatteryLeft.setText(left == 0 ? "-" : left + "%");
        int right = batteryInfo.getRightBattery();
        binding.tvBatteryRight.setText(right == 0 ? "-" : right + "%");
        int box = batteryInfo.getCaseBattery();
        binding.tvBatteryCase.setText(box == 0 ? "-" : box + "%");
    }

    void updateAncModeUI(AncMode ancMode) {
        // All three buttons and labels are reset first, so at most one stays highlighted; a mode
        // outside ANC, OFF and PASS leaves none selected.
        binding.btAnc.setSelected(false);
        binding.btOff.setSelected(false);
        binding.btPass.setSelected(false);
        binding.tvAnc.setTextColor(requireContext().getColor(R.color.text_color));
        binding.tvPass.setTextColor(requireContext().getColor(R.color.text_color));
        binding.tvOff.setTextColor(requireContext().getColor(R.color.text_color));

        LogUtils.log(TAG,"ancMode = "+ancMode);

        switch (ancMode) {
            case ANC:
                binding.btAnc.setSelected(true);
                binding.tvAnc.setTextColor(requireContext().getColor(R.color.primary_color));
                break;
            case OFF:
                binding.btOff.setSelected(true);
                binding.tvOff.setTextColor(requireContext().getColor(R.color.primary_color));
                break;
            case PASS:
                binding.btPass.setSelected(true);
                binding.tvPass.setTextColor(requireContext().getColor(R.color.primary_color));

                break;
        }
    }

    void updateWorkMode(WorkMode workMode) {
        // Any value other than GAME, null included, shows the music mode label.
        if (workMode == WorkMode.GAME) {
            binding.tvModeSwitch.setText(R.string.game_mode);
        } else {
            binding.tvModeSwitch.setText(R.string.music_mode);
        }
    }

    void updateVolumeUI(int volume) {
        // setProgress from code does not call onStopTrackingTouch, so showing the device volume
        // sends no new volume command.
        binding.sbVolume.setProgress(volume);
    }

    void updatePlayStateUI(boolean isPlay) {
        binding.ivPlayOrPause.setSelected(isPlay);
    }

    private void showWorkModeDialog() {
        // Stops a second tap from showing the same fragment instance again while it is already
        // added.
        if (pickerDialogFragment.isAdded()) {
            return;
        }

        pickerDialogFragment.setData(List.of(
                getString(R.string.music_mode),
                getString(R.string.game_mode)
        ));

        WorkMode workMode = viewModel.getWorkModeLiveData().d();
        // A null or unmatched mode leaves whatever default position the picker already had from an
        // earlier showing.
        if (workMode != null) {
            switch (workMode) {
                case NORMAL:
                    pickerDialogFragment.setDefaultPosition(0);
                    break;
                case GAME:
                    pickerDialogFragment.setDefaultPosition(1);
                    break;
            }
        }

        pickerDialogFragment.setTitle(getString(R.string.mode_switch));
        pickerDialogFragment.show(getChildFragmentManager(), TAG);
        // The listener is set on each showing, so every selection goes to workModeSelected and
        // from there to the device.
        pickerDialogFragment.setSelectedListener(this::workModeSelected);
    }

    private void updateEqUI(CommonEqInfo eqInfo) {
        EqPreset eqPreset = eqInfo.getEqPreset();
        // No preset means the bands do not match a named preset, so the label falls back to the
        // custom string.
        if (eqPreset == null) {
            binding.tvEqEffect.setText(R.string.custom);
            return;
        }
        binding.tvEqEffect.setText(eqPreset.getNameResId());
    }

    /**
     * 显示设备弹窗
     * @param info 设备弹窗信息
     */
    private void showDeviceDialog(DevicePopInfo info){
        // Skips the dialog when the fragment is detached or hidden, since there is nowhere visible
        // to show it.
        if (isDetached() || isHidden()){
            return;
        }
        // The single dialog instance cannot be shown twice; a new info object while it is open is
        // ignored, not applied.
        if (deviceDialogFragment.isAdded()){
            return;
        }
        deviceDialogFragment.setDevicePopInfo(info);
        try {
            deviceDialogFragment.show(getChildFragmentManager(),TAG);
        }catch (IllegalStateException e){
            LogUtils.log(TAG,"showDeviceDialog ERROR");
        }

    }

    /**
     * 隐藏设备弹窗
     */
    private void hideDeviceDialog(){
        // Dismissing is only tried when the dialog is actually added and the fragment is visible
        // and attached; otherwise the call does nothing.
        if (!deviceDialogFragment.isAdded() || isDetached() || isHidden()) {
            return;
        }

        deviceDialogFragment.dismiss();
    }
}
