/*
 * Holds one EQ state as plain fields. The setters store the arrays they are given, not copies, so
 * later changes to a gain array passed in show through getGain.
 */
package com.dalravik.shesheng.constant;

/**
 * The EQ a device reports: preset index and preset, band frequencies and gains.
 */
public class CommonEqInfo {
    private int index;
    private EqPreset eqPreset;
    private int[] freq;
    private float[] gain;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public EqPreset getEqPreset() {
        return eqPreset;
    }

    public void setEqPreset(EqPreset eqPreset) {
        this.eqPreset = eqPreset;
    }

    public void setFreq(int[] freq) {
        this.freq = freq;
    }

    public float[] getGain() {
        return gain;
    }

    public void setGain(float[] gain) {
        this.gain = gain;
    }

    /**
     * Lists the index, the preset and the gains; Arrays.toString prints null for an unset gain
     * array.
     */
    @Override
    public String toString() {
        return "CommonEqInfo{index=" + index + ", eqPreset=" + eqPreset + ", gain=" + java.util.Arrays.toString(gain) + "}";
    }
}
