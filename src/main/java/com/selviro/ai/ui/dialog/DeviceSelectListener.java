/*
 * Callback that receives a chosen DeviceListItem.
 */
package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.DeviceListItem;

public interface DeviceSelectListener {
    void onDeviceSelected(DeviceListItem deviceListItem);
}
