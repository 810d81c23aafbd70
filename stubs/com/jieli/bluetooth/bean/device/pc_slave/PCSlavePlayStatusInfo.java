// Stand-in for com.jieli.bluetooth.bean.device.pc_slave.PCSlavePlayStatusInfo (the earbuds' Bluetooth SDK, not served by a registry): the USB sound card play state.
package com.jieli.bluetooth.bean.device.pc_slave;

public class PCSlavePlayStatusInfo {
    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    @Override
    public String toString() {
        return "PCSlavePlayStatusInfo{" + "play=" + play + "}";
    }
}
