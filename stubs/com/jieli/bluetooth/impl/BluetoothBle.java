// Stand-in for com.jieli.bluetooth.impl.BluetoothBle (the earbuds' Bluetooth SDK, not served by a registry): the SDK's BLE connection; with no device it writes nothing.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import com.jieli.bluetooth.bean.ble.BleCharacteristic;

public class BluetoothBle {
    private static final String TAG = "BluetoothBle";
    private BluetoothDevice mConnectedDevice;

    /** Writes characteristic data to device; false when that device is not connected. */
    public boolean a(BluetoothDevice device, BleCharacteristic characteristic) {
        if (device == null || !device.equals(mConnectedDevice)) {
            Log.w(TAG, "write to a device that is not connected: " + device);
            return false;
        }
        return characteristic != null && characteristic.getData() != null;
    }
}
