/*
 * Backs the equalizer screen with a fixed list of preset items, the device's current EQ settings,
 * and a connection flag for the current device. The EQ model is chosen once from the current chip
 * type. EQ info is fetched as soon as its object is first requested. Setting or saving a curve
 * always uses the default frequency table. The connection flag is fed by a DeviceManager event
 * listener that is added on first request and removed in onCleared.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.CommonEqInfo;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.EqConstant;
import com.dalravik.shesheng.constant.EqPreset;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.EqPresetItem;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.EqModel;
import com.dalravik.shesheng.model.EqModelImpl;
import com.dalravik.shesheng.model.EqModelJLImpl;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class EqViewModel extends ViewModel {
  private EqModel model;
  private c0_2<List<EqPresetItem>> eqPresetListLiveData;
  private c0_2<CommonEqInfo> eqInfoLiveData;
  private c0_2<Boolean> connectStateLiveData;

  public EqViewModel() {
    ChipType currentDeviceChip = DeviceManager.getInstance().getCurrentDeviceChip();
    // BT and any unmatched chip, including null, both use EqModelImpl; only JL uses EqModelJLImpl.
    if (currentDeviceChip == ChipType.BT) {
      model = new EqModelImpl();
    } else if (currentDeviceChip == ChipType.JL) {
      model = new EqModelJLImpl();
    } else {
      model = new EqModelImpl();
    }
  }

  /**
   * Builds a new unmodifiable list of eight items: EQ_0 to EQ_5, then CUSTOM_1 and CUSTOM_2, each
   * created with false. The content does not depend on the current product.
   */
  private static List<EqPresetItem> getEqPresetItems() {
    DeviceManager.getInstance().getCurrentProduct();
    return Collections.unmodifiableList(Stream.of(new EqPresetItem(EqPreset.EQ_0 , false),
      new EqPresetItem(EqPreset.EQ_1 , false),
      new EqPresetItem(EqPreset.EQ_2 , false),
      new EqPresetItem(EqPreset.EQ_3 , false),
      new EqPresetItem(EqPreset.EQ_4 , false),
      new EqPresetItem(EqPreset.EQ_5 , false),
      new EqPresetItem(EqPreset.CUSTOM_1 , false),
      new EqPresetItem(EqPreset.CUSTOM_2 , false)
    ).collect(Collectors.toList()));
  }

  private void setEqInfoValue(CommonEqInfo info) {

    eqInfoLiveData.i(info);
  }


  public c0_2<Boolean> getConnectStateLiveData() {
    if (null == connectStateLiveData) {
      connectStateLiveData = new c0_2();
      DeviceManager.getInstance().addDeviceEventListener(deviceEventListener);
    }

    return connectStateLiveData;
  }

  public void getEqInfo() {
    model.getEqInfo();
  }

  public c0_2<CommonEqInfo> getEqInfoLiveData() {
    if (null == eqInfoLiveData) {
      eqInfoLiveData = new c0_2();
      model.setEqInfoListener(this::setEqInfoValue);
      // The fetch starts right after the listener is set, so the reply has a target and callers
      // need no separate getEqInfo before the first result.
      getEqInfo();
    }
    return eqInfoLiveData;
  }

  public c0_2<List<EqPresetItem>> getEqPresetListLiveData() {
    if (null == eqPresetListLiveData) {
      eqPresetListLiveData = new c0_2();
      // Filled once when created; nothing in this class sets it again, and the list itself is
      // unmodifiable.
      eqPresetListLiveData.i(getEqPresetItems());
    }
    return eqPresetListLiveData;
  }

  public void setEq(int band, float[] gains) {
    // Only band and gains come from the caller; the frequencies are always
    // EqConstant.DEFAULT_FREQ, the same as in saveEqData.
    model.setEq(band, EqConstant.DEFAULT_FREQ, gains);
  }

  public void setEqCustom(int index) {
    model.setEqCustom(index);
  }

  public void setEqPreset(EqPreset preset) {
    model.setEqPreset(preset);
  }

  public void saveEqData(int band, float[] gains) {
    model.saveEqData(band, EqConstant.DEFAULT_FREQ, gains);
  }

  /**
   * Only onConnectionChange acts; this view model ignores the other events.
   */
  DeviceManager.IDeviceEventListener deviceEventListener = new DeviceManager.IDeviceEventListener() {
    @Override
    public void onSppConnection(GalvozoDevice device, int sppConnectionStatus) {

    }

    @Override
    public void onDeviceListChange(List<DeviceInfo> deviceList) {

    }

    @Override
    public void onCurrentDeviceChange(DeviceInfo deviceInfo) {

    }

    @Override
    public void onConnectionChange(DeviceInfo deviceInfo, int connectionState) {

      // Events for devices other than the current MAC are dropped. A state of 2 gives true, 0
      // gives false, and any other value leaves the flag as it was. The getter here always returns
      // the existing object, because the listener is added only after that object is created.
      if(deviceInfo.getMac().equals( DeviceManager.getInstance().getCurrentMac())){
        if(connectionState==2){
          getConnectStateLiveData().i(true);
        }else if(connectionState==0){
          getConnectStateLiveData().i(false);
        }
      }


    }

    @Override
    public void onDeviceInfoChange(DeviceInfoType deviceInfoType, DeviceInfo deviceInfo) {

    }
  };

  @Override
  public void onCleared() {
    super.onCleared();
    model.onClean();
    // Pairs with the registration in getConnectStateLiveData; without it DeviceManager would keep
    // calling into this cleared view model.
    DeviceManager.getInstance().removeDeviceEventListener(deviceEventListener);

  }

}
