/*
 * Runs a BLE scan through a DeviceScanModelImpl and turns the devices it finds into DeviceListItem
 * lists that carry each device's product image. A scanning flag makes startScan and stopScan
 * ignore repeated calls. Scan results arrive through setScanResults, and a connection attempt
 * reports back through whichever callback is stored in connectCallBack at that moment. onCleared
 * resets the flag, lets the model clean up and drops the stored callback.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.model.DeviceScanModel;
import com.dalravik.shesheng.model.DeviceScanModelImpl;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public class DeviceScanViewModel extends ViewModel {
    private final DeviceScanModel model = new DeviceScanModelImpl();
    private c0_2<List<DeviceListItem>> deviceListLiveData;
    /**
     * True between an accepted startScan and the next stopScan or onCleared; it is kept only in
     * this class and is never read back from the model.
     */
    private boolean scanning;
    /**
     * The inner callback reads this field when a result arrives, not when the attempt starts, so a
     * second connectDevice replaces it and the first attempt's outcome then goes to the second
     * caller. It is null after onCleared, so results that arrive later are dropped.
     */
    private DeviceScanModel.IResultCallBack connectCallBack = null;

    public DeviceScanViewModel() {
    }

    private void setScanResults(List<DeviceInfo> deviceInfos) {
        List<DeviceListItem> deviceList = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            DeviceListItem deviceListItem = new DeviceListItem(deviceInfo);
            // 设置产品图片
            deviceListItem.setProductImageResId(deviceInfo.getImageResId());
            deviceList.add(deviceListItem);
        }
        // Going through the getter creates the object if the UI has not asked for it yet, so early
        // scan results cannot hit a null field.
        getDeviceListLiveData().i(deviceList);

    }

    public void connectDevice(String mac, DeviceScanModel.IResultCallBack iResultCallBack) {
        this.connectCallBack = iResultCallBack;
        model.connectDevice(mac, new DeviceScanModel.IResultCallBack() {
            @Override
            public void NotSupported() {
                if(null!= connectCallBack){
                    connectCallBack.NotSupported();
                }
            }

            @Override
            public void onSuccess() {
                AppLogger.log("connectCallBack = " + connectCallBack);
                if(null!= connectCallBack){

                    connectCallBack.onSuccess();
                }
            }

            @Override
            public void onFail() {
                AppLogger.log("connectCallBack = " + connectCallBack);
                if(null!= connectCallBack){
                    connectCallBack.onFail();
                }
            }
        });
    }

    public c0_2<List<DeviceListItem>> getDeviceListLiveData() {
        if (null == deviceListLiveData) {
            deviceListLiveData = new c0_2(new ArrayList<>());
        }
        return deviceListLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the flag is reset here; stopBleScan is not called from onCleared.
        scanning = false;
        model.onClean();
        AppLogger.log("onCleared = ");
        this.connectCallBack  = null;
    }

    public void setPidFilter(int pidFilter) {
        model.setPidFilter(pidFilter);
    }

    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        model.startBleScan(this::setScanResults);
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        model.stopBleScan();
    }
}
