// Stand-in for com.jieli.bluetooth.bean.device.eq.DynamicLimiterParam (the earbuds' Bluetooth SDK, not served by a registry): the dynamic limiter setting.
package com.jieli.bluetooth.bean.device.eq;

public class DynamicLimiterParam {
    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DynamicLimiterParam{" + "value=" + value + "}";
    }
}
