/*
 * Contract for setting, resetting and reading UiInfo for a DeviceSide, UiAction and UiFunction,
 * with reads delivered to a registered listener.
 */
package com.dalravik.shesheng.model;

import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.data.UiInfo;

public interface KeySettingModel {
    void resetUi();

    void setUi(DeviceSide side, UiAction action, UiFunction function);

    void setUiInfoListener(IDataListener<UiInfo> uiInfoIDataListener);

    void getUiInfo();

    void onClean();

    /**
     * Single-method callback carrying the delivered value.
     */
    interface IDataListener<T> {
        void onResult(T t);
    }

}
