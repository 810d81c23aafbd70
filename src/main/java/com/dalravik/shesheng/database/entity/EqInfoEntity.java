/*
 * Mutable row object for a saved EQ, with a getter and a setter for each column. Its two lists are
 * written to the table as text through Converters.
 */
package com.dalravik.shesheng.database.entity;

import java.util.List;

/**
 * One row of eq_info: a saved EQ of a device (device_tag is its MAC) at one custom index.
 */
public class EqInfoEntity {
    private String deviceTag;
    private String name;
    /**
     * The getter is isCustom() and the setter is setCustom(), following the boolean property
     * pattern.
     */
    private boolean isCustom;
    /**
     * Together with deviceTag, this picks the row that EqInfoReadTask reads.
     */
    private int customIndex;
    /**
     * Read back by splitting on commas, so a saved empty list returns as an empty list, not null.
     */
    private List<Integer> freq;
    private List<Float> gain;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public List<Integer> getFreq() {
        return freq;
    }

    public void setFreq(List<Integer> freq) {
        this.freq = freq;
    }

    public List<Float> getGain() {
        return gain;
    }

    public void setGain(List<Float> gain) {
        this.gain = gain;
    }
}
