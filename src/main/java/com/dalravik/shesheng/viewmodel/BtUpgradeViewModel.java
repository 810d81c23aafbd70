/*
 * Wraps a chip-specific upgrade model that is chosen once at construction, and forwards cancel,
 * query, start and upgrading-state calls to it. OTA info reaches callers through a holder that is
 * created on the first call to getOtaInfoLiveData, which also registers the model's listener.
 * Until then the model has no listener from this class. isNeedUpgrade reads the latest held info
 * and compares its two versions, and onCleared lets the model release its resources.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.data.OtaInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.BtUpgradeModel;
import com.dalravik.shesheng.model.BtUpgradeModelImplBT;
import com.dalravik.shesheng.model.BtUpgradeModelImplJL;

import app.picture.VersionUtil;

public class BtUpgradeViewModel extends ViewModel {
    private final BtUpgradeModel model;
    private c0_2<OtaInfo> otaInfoLiveData;//OTA 信息监听

    public BtUpgradeViewModel(){
        // The chip is read only here, so this instance keeps the model picked now even if the
        // current device changes later; any chip other than BT, including none, gets the JL model.
        if (DeviceManager.getInstance().getCurrentDeviceChip() == ChipType.BT){
            model = new BtUpgradeModelImplBT();
        } else {
            model = new BtUpgradeModelImplJL();
        }
    }

    /**
     * 取消OTA
     */
    public void cancelOta(){
        model.cancelOta();
    }

    /**
     * 获取OTA信息
     */
    public void getOtaInfo(){
        model.getOtaInfo();
    }

    /**
     * 获取OTA信息监听
     * @return {@link MutableLiveData}<{@link OtaInfo}>
     */
    public c0_2<OtaInfo> getOtaInfoLiveData() {
        // Creating the holder lazily also registers the model listener exactly once per ViewModel;
        // later calls return the same holder without registering again.
        if (otaInfoLiveData == null){
            otaInfoLiveData = new c0_2<>();
            model.setOtaInfoListener(otaInfo -> otaInfoLiveData.setValue(otaInfo));
        }
        return otaInfoLiveData;
    }

    /**
     * 判断是否需要升级
     * @return {@link Boolean#TRUE}需要升级 {@link Boolean#FALSE}不需要升级
     */
    public boolean isNeedUpgrade(){
        // Going through the getter makes sure the holder and listener exist; a null value, such as
        // before any info has arrived, means no upgrade.
        OtaInfo info = (OtaInfo) getOtaInfoLiveData().getValue();
        if (info == null) return false;
        String curVersion = info.getVersion();
        String newVersion = info.getUpgradableVersion();
        // An invalid version on either side yields false without comparing; equal versions compare
        // to 0 and also yield false.
        if (VersionUtil.isValidVersion(curVersion) && VersionUtil.isValidVersion(newVersion)){
            return VersionUtil.compareVersions(newVersion, curVersion) > 0;//判断是否需要更新
        }
        return false;
    }

    /**
     * 是否正在升级中
     * @return {@link Boolean#TRUE}正在升级 {@link Boolean#FALSE}没有升级
     */
    public boolean isUpgrading(){
        return model.isUpgrading();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Model clean-up is tied to the ViewModel being cleared.
        model.onClean();
    }

    /**
     * 开始OTA
     * @param listener 升级监听
     */
    public void startOta(BtUpgradeModel.IUpgradeListener listener){
        model.startOta(listener);
    }
}
