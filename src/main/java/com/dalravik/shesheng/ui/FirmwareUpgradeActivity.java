/*
 * Runs the firmware upgrade screen. initData observes OTA info from BtUpgradeViewModel and
 * requests it, and each value refreshes the version and tip labels. A tap on the upgrade control
 * does nothing during an upgrade and shows a toast when no upgrade is needed. Otherwise it asks
 * for confirmation, then starts the OTA, whose listener drives the percentage text and the final
 * success or failure state. Pressing back during an upgrade asks before leaving. One
 * MsgDialogFragment serves both the exit and the confirm prompts and is reconfigured each time.
 */
package com.dalravik.shesheng.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.protocol.UpgradeError;
import com.dalravik.shesheng.data.OtaInfo;
import com.dalravik.shesheng.databinding.ActivityFirmwareUpgradeBinding;
import com.dalravik.shesheng.model.BtUpgradeModel;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.BtUpgradeViewModel;

import app.picture.LogUtils;
import app.picture.StringUtils;
import app.picture.ToastUtils;
import app.picture.VersionUtil;

public class FirmwareUpgradeActivity extends BaseActivity<ActivityFirmwareUpgradeBinding> {
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();
    private BtUpgradeViewModel viewModel;

    @Override
    public ActivityFirmwareUpgradeBinding getViewBinding() {
        return ActivityFirmwareUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(BtUpgradeViewModel.class);
        // The observer is bound to this activity's lifecycle. Every OtaInfo posted, including the
        // one from the request below, refreshes the labels.
        viewModel.getOtaInfoLiveData().observe(this, otaInfo ->
                updateUpgradeInfoUI(otaInfo.getVersion(), otaInfo.getUpgradableVersion()));
        viewModel.getOtaInfo();
    }

    @Override
    public void initListener() {
        binding.piUpgrade.setOnClickListener(this::upgradeClick);
    }

    void upgradeClick(View v) {
        // Checked first, so taps while an OTA runs are ignored before any version check.
        if (viewModel.isUpgrading()) {
            return;
        }
        if (!viewModel.isNeedUpgrade()) {
            ToastUtils.show(this, getString(R.string.latest_version));
            return;
        }
        // Uses the last loaded info. If none has arrived yet, the tap does nothing.
        OtaInfo otaInfo = viewModel.getOtaInfoLiveData().getValue();
        if (otaInfo != null) {
            showUpgradeConfirmDialog(otaInfo.getUpgradableVersion());
        }
    }

    @Override
    public void onBackPressed() {
        // During an upgrade, back opens a confirmation and the activity finishes only on confirm.
        // Otherwise back behaves normally.
        if (viewModel.isUpgrading()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        // The dialog is shared with the upgrade prompt, so a request is ignored while either one
        // is showing.
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.upgrade_exit_tip));
        msgDialogFragment.setMsg(getString(R.string.upgrade_exit_confirm));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showUpgradeConfirmDialog(@Nullable String version) {
        // A null version shows no dialog, so no OTA can start without a target version.
        if (version == null || msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.firmware_upgrade));
        msgDialogFragment.setMsg(getString(R.string.upgrade_confirm, version));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onConfirm() {
                startOta();
            }

            @Override
            public void onCancel() {

            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void startOta() {
        viewModel.startOta(new BtUpgradeModel.IUpgradeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFail(UpgradeError reason) {
                LogUtils.w(TAG, "onFail: " + reason);
                onUpgradeFail();
            }

            @Override
            public void onProgress(int percent) {
                // A percent of 42 sets the progress to 42 and the label to "42%".
                binding.piUpgrade.setProgress(percent);
                binding.tvUpgrade.setText(percent + "%");
            }

            @Override
            public void onSuccess() {
                onUpgradeSuccess();
            }
        });
    }

    private void onUpgradeFail() {
        binding.tvUpgradeTip.setText(R.string.upgrade_failed);
        // On failure the progress control and percentage are hidden and only the failure tip
        // stays.
        binding.piUpgrade.setVisibility(View.INVISIBLE);
        binding.tvUpgrade.setVisibility(View.INVISIBLE);
    }

    private void onUpgradeSuccess() {
        OtaInfo otaInfo = viewModel.getOtaInfoLiveData().getValue();
        if (otaInfo == null) {
            return;
        }
        String upgradableVersion = otaInfo.getUpgradableVersion();
        // The new version is shown as current only if it is non-empty. The control then becomes
        // unclickable, so no further upgrade can be started here.
        if (!StringUtils.isNullOrEmpty(upgradableVersion)) {
            binding.tvFirmwareVersion.setText(getString(R.string.current_firmware_version, upgradableVersion));
        }
        binding.tvUpgradeTip.setText(R.string.upgrade_success);
        Toast.makeText(this, getString(R.string.upgrade_success), Toast.LENGTH_SHORT).show();
        binding.piUpgrade.setClickable(false);
    }

    void updateUpgradeInfoUI(@Nullable String version, @Nullable String upgradableVersion) {
        // An upgrade is offered only when both versions are valid and compareVersion ranks
        // upgradableVersion above version. For example, "1.0.2" against "1.0.1" offers it. Equal
        // or invalid versions fall to the latest-version branch.
        if (VersionUtil.isValidVersion(version)
                && VersionUtil.isValidVersion(upgradableVersion)
                && VersionUtil.compareVersion(upgradableVersion, version) > 0) {
            binding.tvFirmwareVersion.setText(getString(R.string.current_firmware_version, version));
            binding.tvUpgradeTip.setText(getString(R.string.upgrade_available, upgradableVersion));
            binding.tvUpgrade.setText(R.string.upgrade_now);
        } else {
            // Both branches show the current version, even when it is invalid or null.
            binding.tvFirmwareVersion.setText(getString(R.string.current_firmware_version, version));
            binding.tvUpgradeTip.setText(R.string.latest_version);
            binding.tvUpgrade.setText(R.string.check_upgrade);
        }
    }
}
