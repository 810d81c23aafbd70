/*
 * Drives a firmware upgrade through an OtaModel. It fetches the cloud firmware version into a c0_2
 * holder, checks it against the device's version, and runs the upgrade while tracking whether one
 * is in progress. startOta wraps the caller's IUpgradeCallback: each event goes to the caller
 * first, and the isUpgrading flag is updated afterwards. The model's version listener is
 * registered only by the first getCloudFirmwareVersionLiveData call, so that call has to come
 * before getCloudUpgradeInfo for the result to reach the holder.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.model.OtaModel;
import com.dalravik.shesheng.model.OtaModelImpl;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import app.picture.VersionUtil;

public class OtaViewModel extends ViewModel {
    private c0_2<String> cloudFirmwareVersionLiveData;
    /**
     * Becomes true on onStartOTA and false on onStopOTA, onCancelOTA or onError. onProgress and
     * onNeedReconnect leave it unchanged.
     */
    private boolean isUpgrading = false;
    private final OtaModel model;

    public OtaViewModel() {
        this.model = new OtaModelImpl();
    }

    private void setCloudFirmwareVersionValue(String versionName) {
        this.cloudFirmwareVersionLiveData.i(versionName);
    }

    public c0_2<String> getCloudFirmwareVersionLiveData() {
        if (this.cloudFirmwareVersionLiveData == null) {
            this.cloudFirmwareVersionLiveData = new c0_2<>();
            // Registered together with the holder's creation, so setCloudFirmwareVersionValue
            // never runs while the field is still null.
            this.model.setUpgradableVersionName(this::setCloudFirmwareVersionValue);
        }
        return this.cloudFirmwareVersionLiveData;
    }

    public void getCloudUpgradeInfo() {
        this.model.getCloudUpgradeInfo();
    }

    public void startOta(final IUpgradeCallback callback) {
        this.model.startOta(new IUpgradeCallback() {
            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onNeedReconnect(String address, boolean isOta) {
                callback.onNeedReconnect(address, isOta);
            }

            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onStartOTA() {
                callback.onStartOTA();
                // Set after the caller is notified, so during the caller's onStartOTA, isUpgrading
                // still reports false.
                OtaViewModel.this.isUpgrading = true;
            }

            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onProgress(int type, float progress) {
                callback.onProgress(type, progress);
            }

            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onStopOTA() {
                callback.onStopOTA();
                OtaViewModel.this.isUpgrading = false;
            }

            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onCancelOTA() {
                callback.onCancelOTA();
                OtaViewModel.this.isUpgrading = false;
            }

            @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
            public void onError(BaseError error) {
                callback.onError(error);
                OtaViewModel.this.isUpgrading = false;
            }
        });
    }

    public void cancelOta() {
        this.model.cancelOta();
    }

    public String getVersionName() {
        return this.model.getVersionName();
    }

    public boolean isReadyUpgrade() {
        // Reads through the getter rather than the field, so the holder is created if needed. The
        // holder may hold no valid version yet, which the isValid check below then rejects.
        String upgradeVersion = getCloudFirmwareVersionLiveData().d();
        String version = getVersionName();
        // ready only when both versions are valid and the cloud version is newer
        return VersionUtil.isValid(version) && VersionUtil.isValid(upgradeVersion) && VersionUtil.compare(upgradeVersion, version) > 0;
    }

    public boolean isUpgrading() {
        return this.isUpgrading;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        // Base cleanup runs first, then the model is given its own onClean so it can release
        // whatever it holds.
        this.model.onClean();
    }
}
