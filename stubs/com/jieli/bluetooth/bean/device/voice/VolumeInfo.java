// Stand-in for com.jieli.bluetooth.bean.device.voice.VolumeInfo (the earbuds' Bluetooth SDK, not served by a registry): the device volume.
package com.jieli.bluetooth.bean.device.voice;

public class VolumeInfo {
    private int volume;
    private int maxVol;
    private boolean supportVolumeSync;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(int maxVol) {
        this.maxVol = maxVol;
    }

    public boolean isSupportVolumeSync() {
        return supportVolumeSync;
    }

    public void setSupportVolumeSync(boolean supportVolumeSync) {
        this.supportVolumeSync = supportVolumeSync;
    }

    @Override
    public String toString() {
        return "VolumeInfo{" + "volume=" + volume + ", " + "maxVol=" + maxVol + ", " + "supportVolumeSync=" + supportVolumeSync + "}";
    }
}
