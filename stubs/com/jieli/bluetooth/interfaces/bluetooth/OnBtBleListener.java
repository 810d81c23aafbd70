// Stand-in for com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener (the earbuds' Bluetooth SDK, not served by a registry): the GATT events of a BLE connection.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public interface OnBtBleListener {
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);
}
