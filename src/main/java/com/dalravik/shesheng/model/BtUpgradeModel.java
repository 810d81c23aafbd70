/*
 * Declares firmware over-the-air upgrade operations: fetching update info, which is delivered
 * through a registered IDataCallback; starting an upgrade, whose start, progress, success or
 * failure reach an IUpgradeListener; cancelling; cleanup; and checking whether an upgrade is
 * running.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.protocol.UpgradeError;
import com.dalravik.shesheng.data.OtaInfo;

public interface BtUpgradeModel {

    void getOtaInfo();

    void startOta(IUpgradeListener listener);

    void cancelOta();

    void setOtaInfoListener(IDataCallback<OtaInfo> otaInfoCallback);

    void onClean();

    boolean isUpgrading();

    interface IDataCallback<T> {
        void onResult(T info);
    }

    interface IUpgradeListener {
        void onFail(UpgradeError error);

        void onSuccess();

        void onStart();

        void onProgress(int progress);
    }
}
