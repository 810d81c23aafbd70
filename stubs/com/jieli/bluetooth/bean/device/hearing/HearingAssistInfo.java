// Stand-in for com.jieli.bluetooth.bean.device.hearing.HearingAssistInfo (the earbuds' Bluetooth SDK, not served by a registry): the hearing-assist setting.
package com.jieli.bluetooth.bean.device.hearing;

public class HearingAssistInfo {
    private int version;
    private boolean enable;
    private int channels;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "HearingAssistInfo{" + "version=" + version + ", " + "enable=" + enable + ", " + "channels=" + channels + "}";
    }
}
