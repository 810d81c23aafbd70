package com.selviro.ai.data;

/**
 * The last known place, as text.
 */
public class SimpleLocation {
    private String addressStr;

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }
}
