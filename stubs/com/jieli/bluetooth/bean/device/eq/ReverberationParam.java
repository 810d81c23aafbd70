// Stand-in for com.jieli.bluetooth.bean.device.eq.ReverberationParam (the earbuds' Bluetooth SDK, not served by a registry): the reverberation setting.
package com.jieli.bluetooth.bean.device.eq;

public class ReverberationParam {
    private boolean on;
    private int depthValue;
    private int intensityValue;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getDepthValue() {
        return depthValue;
    }

    public void setDepthValue(int depthValue) {
        this.depthValue = depthValue;
    }

    public int getIntensityValue() {
        return intensityValue;
    }

    public void setIntensityValue(int intensityValue) {
        this.intensityValue = intensityValue;
    }

    @Override
    public String toString() {
        return "ReverberationParam{" + "on=" + on + ", " + "depthValue=" + depthValue + ", " + "intensityValue=" + intensityValue + "}";
    }
}
