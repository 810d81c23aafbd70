/*
 * Links the nearby-device popup screens to DevicePopModelImpl. Model results go into a c0_2 holder
 * that the UI reads through getDevicePopInfoLiveData, and scan, connect and block calls pass
 * straight through. The on/off switch is kept in SharedPreferences through SPUtils, shared by all
 * instances.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.dalravik.shesheng.constant.DevicePopState;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.DevicePopModel;
import com.dalravik.shesheng.model.DevicePopModelImpl;

/**
 * The nearby-device popup for the home screens. The popup switch (Mine page) is stored, ON by
 * default.
 */
public class DevicePopViewModel extends ViewModel {

    private static final String SP_NAME = "device_pop";
    private static final String KEY_STATE = "device_pop_state";

    private final DevicePopModelImpl model = new DevicePopModelImpl();
    private final c0_2<DevicePopInfo> devicePopInfoLiveData = new c0_2<>();

    public DevicePopViewModel() {
        // The model's results are posted straight into the holder returned by
        // getDevicePopInfoLiveData.
        model.setDevicePopInfoListener(devicePopInfoLiveData::postValue);
    }

    public static boolean isDevicePopupOn() {
        // An unset key reads as true, so the popup is on until the user turns it off.
        return SPUtils.getInstance(SP_NAME).getBoolean(KEY_STATE, true);
    }

    public static void setDevicePopState(DevicePopState state) {
        // Stores true only for ON; every other state is stored as off.
        SPUtils.getInstance(SP_NAME).put(KEY_STATE, state == DevicePopState.ON);
    }

    public c0_2<DevicePopInfo> getDevicePopInfoLiveData() {
        return devicePopInfoLiveData;
    }

    /**
     * True for a device the app connects by itself: the one being connected from the popup, or
     * a saved device that is connected now.
     */
    public boolean isInnerConnect(String mac) {
        // A device this model is connecting counts even before it is connected. Otherwise the
        // device must be known to DeviceManager and connected now.
        if (model.isConnecting(mac)) return true;
        DeviceInfo info = DeviceManager.getInstance().getDeviceInfo(mac);
        return info != null && info.isConnected();
    }

    public void addDeviceToBlock(String mac, long time) {
        model.addDeviceToBlock(mac, time);
    }

    public void connectDevice(String mac, DevicePopModel.IResultCallBack callBack) {
        model.connectDevice(mac, callBack);
    }

    public void releaseCallback() {
        model.releaseCallback();
    }

    public void startScan() {
        model.startScan();
    }

    public void stopScan() {
        model.stopScan();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the model together with the ViewModel.
        model.onClean();
    }
}
