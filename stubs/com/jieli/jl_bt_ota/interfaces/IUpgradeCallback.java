// Stand-in for com.jieli.jl_bt_ota.interfaces.IUpgradeCallback (the earbuds' firmware-update SDK, not served by a registry): the progress and end of a firmware update.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();

    void onNeedReconnect(String address, boolean isNewReconnectWay);

    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
