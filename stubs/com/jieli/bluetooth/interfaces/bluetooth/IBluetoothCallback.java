// Stand-in for com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback (the earbuds' Bluetooth SDK, not served by a registry): the Bluetooth events the SDK's own connection layer reports.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import java.util.List;

public interface IBluetoothCallback extends IBluetoothEventListener {
    void onBleServiceDiscovery(BluetoothDevice device, int status, List<BluetoothGattService> services);
}
