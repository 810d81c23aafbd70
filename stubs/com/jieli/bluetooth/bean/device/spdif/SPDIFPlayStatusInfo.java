// Stand-in for com.jieli.bluetooth.bean.device.spdif.SPDIFPlayStatusInfo (the earbuds' Bluetooth SDK, not served by a registry): the SPDIF play state.
package com.jieli.bluetooth.bean.device.spdif;

public class SPDIFPlayStatusInfo {
    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    @Override
    public String toString() {
        return "SPDIFPlayStatusInfo{" + "play=" + play + "}";
    }
}
