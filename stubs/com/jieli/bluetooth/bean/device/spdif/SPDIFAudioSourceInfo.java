// Stand-in for com.jieli.bluetooth.bean.device.spdif.SPDIFAudioSourceInfo (the earbuds' Bluetooth SDK, not served by a registry): the SPDIF source.
package com.jieli.bluetooth.bean.device.spdif;

public class SPDIFAudioSourceInfo {
    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "SPDIFAudioSourceInfo{" + "source=" + source + "}";
    }
}
