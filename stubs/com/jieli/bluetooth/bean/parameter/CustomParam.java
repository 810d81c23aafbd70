// Stand-in for com.jieli.bluetooth.bean.parameter.CustomParam (the earbuds' Bluetooth SDK, not served by a registry): the payload of a custom command.
package com.jieli.bluetooth.bean.parameter;

import java.util.Arrays;

public class CustomParam {
    private byte[] data;

    public CustomParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CustomParam{data=" + Arrays.toString(data) + "}";
    }
}
