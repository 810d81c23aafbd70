// Stand-in for com.jieli.bluetooth.bean.device.hearing.HearingChannelsStatus (the earbuds' Bluetooth SDK, not served by a registry): the hearing-assist channel state.
package com.jieli.bluetooth.bean.device.hearing;

public class HearingChannelsStatus {
    private int leftChannel;
    private int rightChannel;

    public int getLeftChannel() {
        return leftChannel;
    }

    public void setLeftChannel(int leftChannel) {
        this.leftChannel = leftChannel;
    }

    public int getRightChannel() {
        return rightChannel;
    }

    public void setRightChannel(int rightChannel) {
        this.rightChannel = rightChannel;
    }

    @Override
    public String toString() {
        return "HearingChannelsStatus{" + "leftChannel=" + leftChannel + ", " + "rightChannel=" + rightChannel + "}";
    }
}
