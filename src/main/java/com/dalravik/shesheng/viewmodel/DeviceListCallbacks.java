/*
 * One object serves both DeviceListModel callback interfaces for a DeviceListViewModel. A list
 * result goes to setDeviceList, and any other result is cast to Boolean and passed to
 * setConnectState.
 */
package com.dalravik.shesheng.viewmodel;

import com.dalravik.shesheng.model.DeviceListModel;

import java.util.List;

public final class DeviceListCallbacks implements DeviceListModel.IDataCallback, DeviceListModel.IDeviceListCallBack {
    public final DeviceListViewModel viewModel;

    public DeviceListCallbacks(DeviceListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(List t) {
        this.viewModel.setDeviceList(t);
    }

    @Override
    public void onResult(Object t) {
        this.viewModel.setConnectState((Boolean) t);
    }
}
