/*
 * Sends one DeviceModel result to a single DeviceViewModel setter, chosen by the integer type
 * fixed at construction. Each instance serves one kind of data, and onResult casts the untyped
 * result to the type that setter takes.
 */
package com.dalravik.shesheng.viewmodel;

import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.model.DeviceModel;

public final class DeviceCallback implements DeviceModel.IDataCallback {
    public final int type;
    public final DeviceViewModel viewModel;

    public DeviceCallback(DeviceViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object t) {
        switch (this.type) {
            case 0:
                this.viewModel.setIsPlayValue((Boolean) t);
                break;
            case 1:
                this.viewModel.setAncModeValue((AncMode) t);
                break;
            case 2:
                this.viewModel.setWorkModeValue((WorkMode) t);
                break;
            case 3:
                this.viewModel.setBatteryValue((BatteryInfo) t);
                break;
            case 4:
                this.viewModel.setVolumeValue((Integer) t);
                break;
            case 5:
                this.viewModel.setDeviceNameValue((String) t);
                break;
            case 6:
                this.viewModel.setSportModeValue((SportMode) t);
                break;
            // Every type outside 0 to 6 lands here, so the result must then be a Boolean
            // connection state or the cast throws ClassCastException.
            default:
                this.viewModel.setConnectStateValue((Boolean) t);
        }

    }
}
