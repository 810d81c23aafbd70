/*
 * Immutable triple set once in the constructor: one instance covers one side and one gesture, so a
 * full layout needs one instance per pair. Null arguments are stored as given.
 */
package com.dalravik.shesheng.data;

import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;

/**
 * One key assignment: on which earbud, which gesture does what.
 */
public class KeySettingsData {
    private DeviceSide deviceSide;
    private UiAction uiAction;
    private UiFunction uiFunction;

    public KeySettingsData(DeviceSide deviceSide, UiAction uiAction, UiFunction uiFunction) {
        this.deviceSide = deviceSide;
        this.uiAction = uiAction;
        this.uiFunction = uiFunction;
    }

    public DeviceSide getDeviceSide() {
        return deviceSide;
    }

    public UiAction getUiAction() {
        return uiAction;
    }

    public UiFunction getUiFunction() {
        return uiFunction;
    }
}
