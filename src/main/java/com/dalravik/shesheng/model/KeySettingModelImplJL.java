/*
 * Reads and writes earphone key assignments through the RCSP controller singleton for the device
 * it is currently using. getUiInfo asks for device settings and passes the reply to dealUIInfo.
 * dealUIInfo converts each device key entry into a generic side, action and function and fills a
 * UiInfo for the listener. setUi wraps one assignment in a one-element list, sends it, and
 * re-queries on success, so every successful write is followed by a fresh UiInfo. No handlers are
 * registered here, which is why onClean is empty.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothDevice;

import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import com.dalravik.shesheng.constant.protocol.jl.JLUiAction;
import com.dalravik.shesheng.constant.protocol.jl.JLUiFunction;
import com.dalravik.shesheng.data.KeySettingsData;
import com.dalravik.shesheng.data.UiInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.picture.LogUtils;

public class KeySettingModelImplJL implements KeySettingModel {

    private final String TAG = "KeySettingModelImplJL";
    private KeySettingModel.IDataListener<UiInfo> uiInfoListener;
    /**
     * Captured once at construction; the private setUi fetches the singleton again, and both use
     * its current device.
     */
    private final RCSPController controller;

    public KeySettingModelImplJL() {
        controller = RCSPController.getInstance();
    }

    /**
     * Returns without a callback on a null response, a null or empty key list, or no current
     * product.
     */
    private void dealUIInfo(ADVInfoResponse response) {
        if (response == null) return;
        List<ADVInfoResponse.KeySettings> info = response.getKeySettingsList();
        if(info == null || info.isEmpty()) return;
        LogUtils.debug(TAG, info.toString());
        UiInfo uiInfo = new UiInfo();
        //获取当前连接上的耳机型号
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if(product == null) return;
        uiInfo.setUiActionList(product.getUiActions());
        uiInfo.setUiFunctionList(product.getUiFunction());

        for (ADVInfoResponse.KeySettings keySetting : info) {
            // The key number is read as the side, and the action and function numbers go through
            // the device enums into generic ones; entries whose side or action has no case below
            // are skipped.
            DeviceSide deviceSide = DeviceSide.valueOf(keySetting.getKeyNum());
            UiAction uiAction = JLUiAction.transformCommon(JLUiAction.valueOf(keySetting.getAction()));
            UiFunction uiFunction = JLUiFunction.transformCommon(JLUiFunction.valueOf(keySetting.getFunction()));
            switch (deviceSide) {
                case LEFT:
                    switch (uiAction) {
                        case CLICK:
                            uiInfo.setLeftOneClickFunction(uiFunction);
                            break;
                        case DOUBLE_CLICK:
                            uiInfo.setLeftTwoClickFunction(uiFunction);
                            break;
                        case TRIPLE_HIT:
                            uiInfo.setLeftThreeClickFunction(uiFunction);
                            break;
                        case LONG_PRESS:
                            uiInfo.setLeftLongClickFunction(uiFunction);
                            break;
                        // Four-hit and five-hit go straight to their own slots, with no
                        // per-product remapping.
                        case FOUR_HIT:
                            uiInfo.setLeftFourClickFunction(uiFunction);
                            break;
                        case FIVE_HIT:
                            uiInfo.setLeftFiveClickFunction(uiFunction);
                            break;
                        default:
                            break;
                    }
                    break;
                case RIGHT:
                    switch (uiAction) {
                        case CLICK:
                            uiInfo.setRightOneClickFunction(uiFunction);
                            break;
                        case DOUBLE_CLICK:
                            uiInfo.setRightTwoClickFunction(uiFunction);
                            break;
                        case TRIPLE_HIT:
                            uiInfo.setRightThreeClickFunction(uiFunction);
                            break;
                        case LONG_PRESS:
                            uiInfo.setRightLongClickFunction(uiFunction);
                            break;
                        case FOUR_HIT:
                            uiInfo.setRightFourClickFunction(uiFunction);
                            break;
                        case FIVE_HIT:
                            uiInfo.setRightFiveClickFunction(uiFunction);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        if (uiInfoListener != null)
            uiInfoListener.onResult(uiInfo);
    }

    @Override
    public void getUiInfo() {
        // The argument 4 is passed unchanged; errors are ignored, so a failed query yields no
        // callback.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 4, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, ADVInfoResponse advInfoResponse) {
                dealUIInfo(advInfoResponse);
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
            }
        });
    }

    @Override
    public void onClean() {

    }

    @Override
    public void resetUi() {
        Product product = DeviceManager.getInstance().getCurrentProduct();
        // Every default entry of the product is sent without filtering by supported actions or
        // functions, and each success triggers a fresh getUiInfo.
        if (product == null) return;
        List<KeySettingsData> originUi = product.getResetUi();
        for (KeySettingsData data : originUi) {
            setUi(data.getDeviceSide(), data.getUiAction(), data.getUiFunction());
        }
    }

    @Override
    public void setUi(DeviceSide deviceSide, UiAction uiAction, UiFunction uiFunction) {
        List<ADVInfoResponse.KeySettings> keySettingsList = new ArrayList<>();
        ADVInfoResponse.KeySettings keySettings = new ADVInfoResponse.KeySettings();
        // The side's value becomes the key number, matching dealUIInfo, which reads the key number
        // back as the side.
        keySettings.setKeyNum(deviceSide.getValue());
        keySettings.setAction(JLUiAction.transformJL(uiAction).getValue());
        keySettings.setFunction(JLUiFunction.transformJL(uiFunction).getValue());
        keySettingsList.add(keySettings);
        setUi(keySettingsList);
    }

    private void setUi(List<ADVInfoResponse.KeySettings> keySettingsList) {
        LogUtils.debug(TAG, "setUI = " + keySettingsList);
        // The Integer returned on success is only logged before the layout is re-read; errors are
        // logged and nothing else happens.
        RCSPController.getInstance().configKeySettings(controller.getUsingDevice(), keySettingsList, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(final BluetoothDevice bluetoothDevice, final Integer keyMask) {
                LogUtils.debug(TAG, "setUI onSuccess " + keyMask);
                getUiInfo();
            }

            @Override
            public void onError(final BluetoothDevice bluetoothDevice, BaseError error) {
                LogUtils.debug(TAG, "setUI onError " + error);
            }
        });
    }

    @Override
    public void setUiInfoListener(IDataListener<UiInfo> uiInfoListener) {
        // Only stores the listener; results arrive once getUiInfo runs or a setUi succeeds.
        this.uiInfoListener = uiInfoListener;
    }
}
