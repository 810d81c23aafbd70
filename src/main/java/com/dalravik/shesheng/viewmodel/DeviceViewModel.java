/*
 * Connects the current device's state and controls to the UI through one DeviceModel, chosen by
 * chip type when the view model is built. Each state (work mode, battery, volume, play state, ANC
 * mode, name, connection, sport mode) follows one pattern. Its getXLiveData method creates the
 * holding object and sets the model listener on the first call, its getX method asks the model to
 * fetch, and the listener's setXValue passes the answer to that object. Commands such as setVolume
 * or nextSong go straight to the model, product checks read DeviceManager, and onCleared calls
 * model.onClean.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.dalravik.shesheng.constant.AncType;
import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.DeviceModel;
import com.dalravik.shesheng.model.DeviceModelImplAB;
import com.dalravik.shesheng.model.DeviceModelImplJL;

public class DeviceViewModel extends ViewModel {
  /**
   * Fixed at construction. If the current device's chip changes later, this view model keeps the
   * implementation picked for the earlier one.
   */
  private final DeviceModel model;
  private c0_2<WorkMode> workModeLiveData;
  private c0_2<BatteryInfo> batteryLiveData;
  private c0_2<Integer> volumeLiveData;
  private c0_2<Boolean> isPlayLiveData;
  private c0_2<AncMode> ancModeLiveData;
  private c0_2<String> deviceNameLiveData;
  private c0_2<Boolean> connectStateLiveData;
  private c0_2<SportMode> sportModeLiveData;

  public DeviceViewModel() {
    ChipType chipType = DeviceManager.getInstance().getCurrentDeviceChip();
    // Only ChipType.JL selects DeviceModelImplJL; every other value, including null, falls through
    // to DeviceModelImplAB.
    if (chipType == ChipType.JL) {
      model = new DeviceModelImplJL();
    } else {
      model = new DeviceModelImplAB();
    }
  }

  /**
   * The setXValue methods are given to the model only by the matching getter, right after that
   * getter creates the field, so model callbacks always find the field created.
   */
  void setVolumeValue(Integer volume) {
    volumeLiveData.i(volume);
  }

  void setDeviceNameValue(String mac) {
    deviceNameLiveData.i(mac);
  }

  void setIsPlayValue(Boolean isPlay) {
    isPlayLiveData.i(isPlay);
  }

  void setBatteryValue(BatteryInfo batteryInfo) {
    batteryLiveData.i(batteryInfo);
  }

  void setWorkModeValue(WorkMode workMode) {
    workModeLiveData.i(workMode);
  }

  void setConnectStateValue(Boolean isConnect) {
    connectStateLiveData.i(isConnect);
  }

  void setAncModeValue(AncMode ancMode) {
    ancModeLiveData.i(ancMode);
  }

  void setSportModeValue(SportMode sportMode) {
    sportModeLiveData.i(sportMode);
  }

  /**
   * Returns nothing. The answer comes back through the listener that getConnectStateLiveData sets,
   * so that getter is called first.
   */
  public void getConnectStatus() {
    model.getConnectStatus();
  }

  public c0_2<Boolean> getConnectStateLiveData() {
    if (null == connectStateLiveData) {
      connectStateLiveData = new c0_2();
      // Set together with creating the field, so repeated getter calls do not set the listener
      // again.
      model.setConnectStatusListener(this::setConnectStateValue);
    }

    return connectStateLiveData;
  }

  public void getSportMode() {
    model.getSportMode();
  }

  public c0_2<SportMode> getSportModeLiveData() {
    if (null == sportModeLiveData) {
      sportModeLiveData = new c0_2();
      model.setSportModeListener(this::setSportModeValue);
    }

    return sportModeLiveData;
  }

  public void getAncMode() {
    model.getAncMode();
  }

  public c0_2<AncMode> getAncModeLiveData() {
    if (null == ancModeLiveData) {
      ancModeLiveData = new c0_2();
      model.setAncModeListener(this::setAncModeValue);
    }

    return ancModeLiveData;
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

  public void getPlayState() {
    model.getPlayState();
  }

  public c0_2<Boolean> getIsPlayLiveData() {
    if (null == isPlayLiveData) {
      isPlayLiveData = new c0_2();
      model.setPlayStateListener(this::setIsPlayValue);
    }

    return isPlayLiveData;
  }

  public void getBattery() {
    model.getBattery();
  }

  public c0_2<BatteryInfo> getBatteryLiveData() {
    if (null == batteryLiveData) {
      batteryLiveData = new c0_2();
      model.setBatteryListener(this::setBatteryValue);
    }

    return batteryLiveData;
  }

  public void getVolume() {
    model.getVolume();
  }

  public c0_2<Integer> getVolumeLiveData() {
    if (null == volumeLiveData) {
      volumeLiveData = new c0_2();
      model.setVolumeListener(this::setVolumeValue);
    }

    return volumeLiveData;
  }

  public void getWorkMode() {
    model.getWorkMode();
  }

  public c0_2<WorkMode> getWorkModeLiveData() {
    if (null == workModeLiveData) {
      workModeLiveData = new c0_2();
      model.setWorkModeListener(this::setWorkModeValue);
    }

    return workModeLiveData;
  }

  public boolean isMusicActive() {
    return model.isMusicActive();
  }

  public boolean isDeviceCall() {
    return model.isDeviceCall();
  }

  /**
   * If there is no current product, this returns false instead of failing.
   */
  public boolean isSupportOta() {
    Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
    return currentProduct != null && currentProduct.isSupportOta();
  }

  public AncType getAncType() {
    Product currentProduct = DeviceManager.getInstance().getCurrentProduct();
    if (currentProduct == null) {
      // With no current product this branch returns NOT_SUPPORT rather than null.
      return AncType.NOT_SUPPORT;
    }

    return currentProduct.getAncType();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    model.onClean();
  }

  public void nextSong() {
    model.nextSong();
  }

  public void playOrPause() {
    model.playOrPause();
  }

  public void previousSong() {
    model.previousSong();
  }

  public void setAncMode(AncMode ancMode) {
    model.setAncMode(ancMode);
  }

  public void setSportMode(SportMode sportMode) {
    model.setSportMode(sportMode);
  }

  /**
   * No range check is done here; the int goes to the model as given.
   */
  public void setVolume(int volume) {
    model.setVolume(volume);
  }

  public void setWorkMode(WorkMode workMode) {
    model.setWorkMode(workMode);
  }
}
