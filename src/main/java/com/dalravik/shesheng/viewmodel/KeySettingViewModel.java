/*
 * Connects a key-setting screen to a KeySettingModel chosen once at construction from the current
 * device chip: a JL chip gets KeySettingModelImplJL, and every other chip gets
 * KeySettingModelImplAB. getUIInfo, setUi and resetUi are passed straight to that model. UI info
 * the model reports reaches callers through the c0_2 holder, so getUiInfoLiveData must run before
 * the model reports anything.
 */
package com.dalravik.shesheng.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.data.UiInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.model.KeySettingModel;
import com.dalravik.shesheng.model.KeySettingModelImplAB;
import com.dalravik.shesheng.model.KeySettingModelImplJL;

public class KeySettingViewModel extends ViewModel {
    private final KeySettingModel model;
    private c0_2<UiInfo> uiInfoLiveData;

    public KeySettingViewModel() {
        if (DeviceManager.getInstance().getCurrentDeviceChip() == ChipType.JL) {
            this.model = new KeySettingModelImplJL();
        } else {
            this.model = new KeySettingModelImplAB();
        }
    }

    /**
     * Only the model's listener calls this, and that listener is registered right after the holder
     * is created, so the holder is never null here.
     */
    private void setUiInfoValue(UiInfo uiInfo) {
        this.uiInfoLiveData.i(uiInfo);
    }

    public c0_2<UiInfo> getUiInfoLiveData() {
        // The first call creates the holder and registers the listener. Later calls return the
        // same holder without registering again.
        if (this.uiInfoLiveData == null) {
            this.uiInfoLiveData = new c0_2<>();
            KeySettingModel keySettingModel = this.model;
            keySettingModel.setUiInfoListener(this::setUiInfoValue);
        }
        return this.uiInfoLiveData;
    }

    public void getUIInfo() {
        this.model.getUiInfo();
    }

    public void setUi(DeviceSide deviceSide, UiAction uiAction, UiFunction uiFunction) {
        this.model.setUi(deviceSide, uiAction, uiFunction);
    }

    public void resetUi() {
        this.model.resetUi();
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
    }
}
