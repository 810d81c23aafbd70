// Stand-in for com.jieli.bluetooth.bean.device.fm.ChannelInfo (the earbuds' Bluetooth SDK, not served by a registry): one FM channel.
package com.jieli.bluetooth.bean.device.fm;

public class ChannelInfo {
    private int index;
    private int freq;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    @Override
    public String toString() {
        return "ChannelInfo{" + "index=" + index + ", " + "freq=" + freq + "}";
    }
}
