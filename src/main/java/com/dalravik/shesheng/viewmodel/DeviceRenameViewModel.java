/*
 * Passes a device's name between a DeviceRenameModelImpl and the UI. getDeviceName only asks the
 * model, and the answer comes back through the listener that getDeviceNameLiveData sets on its
 * first call, which also creates the field that setDeviceNameValue writes to. Renaming hands the
 * caller's callback straight to the model, and onCleared calls the model's onClean.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.dalravik.shesheng.model.DeviceRenameModel;
import com.dalravik.shesheng.model.DeviceRenameModelImpl;

public class DeviceRenameViewModel extends ViewModel {

    private DeviceRenameModel model = new DeviceRenameModelImpl();
    private c0_2<String> deviceNameLiveData;

    public DeviceRenameViewModel() {
    }

    private void setDeviceNameValue(String name) {
        deviceNameLiveData.i(name);
    }

    public void getDeviceName() {
        model.getDeviceName();
    }

    public c0_2<String> getDeviceNameLiveData() {
        if (null == deviceNameLiveData) {
            deviceNameLiveData = new c0_2();
            model.setDeviceNameListener(this::setDeviceNameValue);
        }

        return deviceNameLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        model.onClean();
    }

    public void setDeviceName(String name, DeviceRenameModel.IDataCallback<Boolean> callback) {
        model.setDeviceName(name, callback);
    }
}
