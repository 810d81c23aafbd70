/*
 * Contract for firmware upgrades: fetching the cloud version, reporting the installed version,
 * starting and cancelling an upgrade, and releasing resources.
 */
package com.dalravik.shesheng.model;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;

public interface OtaModel {
    void startOta(IUpgradeCallback otaCallBack);
    void cancelOta();
    String getVersionName();
    void getCloudUpgradeInfo();
    void setUpgradableVersionName(OtaModel.IDataCallBack<String> cloudVersionCallBack);
    void onClean();

    interface IDataCallBack<T>{
        void onResult(T result);
    }
}
