// Stand-in for com.jieli.bluetooth.bean.device.fm.FmStatusInfo (the earbuds' Bluetooth SDK, not served by a registry): the FM player state.
package com.jieli.bluetooth.bean.device.fm;

public class FmStatusInfo {
    private boolean play;
    private int freq;
    private int channel;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "FmStatusInfo{" + "play=" + play + ", " + "freq=" + freq + ", " + "channel=" + channel + "}";
    }
}
