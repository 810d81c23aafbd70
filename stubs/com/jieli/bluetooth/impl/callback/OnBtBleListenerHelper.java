// Stand-in for com.jieli.bluetooth.impl.callback.OnBtBleListenerHelper (the earbuds' Bluetooth SDK, not served by a registry): hands GATT events to the registered BLE listeners.
package com.jieli.bluetooth.impl.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import com.jieli.bluetooth.interfaces.bluetooth.OnBtBleListener;

public class OnBtBleListenerHelper extends BaseCbManager<OnBtBleListener> {
    /** A characteristic of the connection changed. */
    public static void a(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, OnBtBleListener listener) {
        listener.onCharacteristicChanged(gatt, characteristic);
    }

    /** A descriptor write finished with status. */
    public static void a(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, OnBtBleListener listener) {
        listener.onDescriptorWrite(gatt, descriptor, status);
    }
}
