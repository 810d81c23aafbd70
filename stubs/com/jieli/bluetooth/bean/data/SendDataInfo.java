// Stand-in for com.jieli.bluetooth.bean.data.SendDataInfo (the earbuds' Bluetooth SDK, not served by a registry): a data block queued to be sent to the device.
package com.jieli.bluetooth.bean.data;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;

public class SendDataInfo {
    private BluetoothDevice device;
    private byte[] data;
    private RcspCommandCallback callback;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public RcspCommandCallback getCallback() {
        return callback;
    }

    public void setCallback(RcspCommandCallback callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "SendDataInfo{" + "device=" + device + ", " + "data=" + data + ", " + "callback=" + callback + "}";
    }
}
