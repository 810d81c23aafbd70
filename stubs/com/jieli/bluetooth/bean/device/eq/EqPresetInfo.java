// Stand-in for com.jieli.bluetooth.bean.device.eq.EqPresetInfo (the earbuds' Bluetooth SDK, not served by a registry): the equaliser presets of the device.
package com.jieli.bluetooth.bean.device.eq;

public class EqPresetInfo {
    private int number;
    private int[] freqs;
    private java.util.List<EqInfo> eqInfos;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int[] getFreqs() {
        return freqs;
    }

    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    public java.util.List<EqInfo> getEqInfos() {
        return eqInfos;
    }

    public void setEqInfos(java.util.List<EqInfo> eqInfos) {
        this.eqInfos = eqInfos;
    }

    @Override
    public String toString() {
        return "EqPresetInfo{" + "number=" + number + ", " + "freqs=" + freqs + ", " + "eqInfos=" + eqInfos + "}";
    }
}
