// Stand-in for com.jieli.bluetooth.bean.device.voice.VoiceFunc (the earbuds' Bluetooth SDK, not served by a registry): the voice function setting.
package com.jieli.bluetooth.bean.device.voice;

public class VoiceFunc {
    private int function;
    private boolean enable;

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "VoiceFunc{" + "function=" + function + ", " + "enable=" + enable + "}";
    }
}
