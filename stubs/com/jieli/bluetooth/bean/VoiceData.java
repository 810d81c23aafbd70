// Stand-in for com.jieli.bluetooth.bean.VoiceData (the earbuds' Bluetooth SDK, not served by a registry): a block of voice data from the device.
package com.jieli.bluetooth.bean;

public class VoiceData {
    private int type;
    private byte[] data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VoiceData{" + "type=" + type + ", " + "data=" + data + "}";
    }
}
