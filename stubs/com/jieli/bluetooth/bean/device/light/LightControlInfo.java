// Stand-in for com.jieli.bluetooth.bean.device.light.LightControlInfo (the earbuds' Bluetooth SDK, not served by a registry): the light setting.
package com.jieli.bluetooth.bean.device.light;

public class LightControlInfo {
    private int switchState;
    private int lightMode;
    private int color;

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public int getLightMode() {
        return lightMode;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "LightControlInfo{" + "switchState=" + switchState + ", " + "lightMode=" + lightMode + ", " + "color=" + color + "}";
    }
}
