// Stand-in for com.jieli.bluetooth.bean.device.eq.EqInfo (the earbuds' Bluetooth SDK, not served by a registry): an equaliser setting.
package com.jieli.bluetooth.bean.device.eq;

public class EqInfo {
    private int mode;
    private byte[] value;
    private int[] freqs;
    private boolean dynamic;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public int[] getFreqs() {
        return freqs;
    }

    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    @Override
    public String toString() {
        return "EqInfo{" + "mode=" + mode + ", " + "value=" + value + ", " + "freqs=" + freqs + ", " + "dynamic=" + dynamic + "}";
    }
}
