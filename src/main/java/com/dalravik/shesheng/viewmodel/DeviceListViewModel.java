/*
 * Shows the saved device list and a connection-state flag to the UI, using callbacks from a
 * DeviceListModelImpl. getDeviceList asks the model for device info. setDeviceList turns each
 * entry into a DeviceListItem marked with its current connection status and passes the list to
 * deviceListLiveData.i. The connection-state object is built on first request, which is also when
 * the model's status listener is set. Connection attempts are relayed with the caller's own
 * callback, and onCleared hands cleanup to the model's onClean.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.model.DeviceListModel;
import com.dalravik.shesheng.model.DeviceListModelImpl;

import java.util.ArrayList;
import java.util.List;

import app.picture.MacAddressUtils;
import logging.AppLogger;

public class DeviceListViewModel extends ViewModel {


  private final DeviceListModel model = new DeviceListModelImpl();
  private c0_2<List<DeviceListItem>> deviceListLiveData;
  private c0_2<Boolean> connectStateLiveData;

  public DeviceListViewModel() {
  }

  /**
   * Runs as the model's device-info callback and uses deviceListLiveData directly, so
   * getDeviceListLiveData must have created that field before getDeviceList is called. An empty
   * input still yields an empty list.
   */
  void setDeviceList(List<DeviceInfo> deviceInfos) {
    List<DeviceListItem> deviceList = new ArrayList<>();
    for (DeviceInfo deviceInfo : deviceInfos) {
      DeviceListItem deviceListItem = new DeviceListItem(deviceInfo);
      String deviceName = deviceListItem.getDeviceName();
      if (deviceName != null) {
        deviceListItem.setDeviceName(deviceName);
      }
      // The connected flag comes from MacAddressUtils.isConnected on the entry's MAC at the moment
      // the list is built; nothing here updates the item afterwards.
      deviceListItem.setConnected(MacAddressUtils.isConnected(deviceInfo.getMac()));
      deviceList.add(deviceListItem);
    }
    deviceListLiveData.i(deviceList);
  }

  void setConnectState(Boolean isConnect) {
    connectStateLiveData.i(isConnect);
  }

  /**
   * The inner callback uses this call's argument, so each connection's result reaches the caller
   * that started it.
   */
  public void connectDevice(String mac, DeviceListModel.IConnectCallBack connectCallback) {
    model.connectDevice(mac, new DeviceListModel.IConnectCallBack() {
      @Override
      public void onSuccess() {
        AppLogger.log("connectCallBack = " + connectCallback);

        if (null != connectCallback) {
          connectCallback.onSuccess();
        }
      }

      @Override
      public void onFail() {
        AppLogger.log("connectCallBack = " + connectCallback);
        if (null != connectCallback) {
          connectCallback.onFail();
        }
      }
    });
  }

  public void deleteDevice(String mac) {
    model.deleteDevice(mac);

  }

  public c0_2<Boolean> getConnectStateLiveData() {
    if (null == connectStateLiveData) {
      connectStateLiveData = new c0_2();
      // The listener is set only when the field is first created, so the model's status callbacks
      // always find connectStateLiveData already in place, and later getter calls do not set it
      // again.
      model.setConnectStatusListener(this::setConnectState);
    }

    return connectStateLiveData;
  }

  public void getDeviceList() {
    model.getDeviceInfoList(this::setDeviceList);
  }

  public c0_2<List<DeviceListItem>> getDeviceListLiveData() {
    if (null == deviceListLiveData) {
      deviceListLiveData = new c0_2();
    }
    return deviceListLiveData;
  }

  @Override
  public void onCleared() {
    super.onCleared();
    model.onClean();
  }
}
