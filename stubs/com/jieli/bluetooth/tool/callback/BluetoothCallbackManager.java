// Stand-in for com.jieli.bluetooth.tool.callback.BluetoothCallbackManager (the earbuds' Bluetooth SDK, not served by a registry): hands the connection-layer events to the registered IBluetoothCallback listeners.
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;
import java.util.List;

public class BluetoothCallbackManager extends CbBasicHelper<IBluetoothCallback> {
    /** The services of a BLE connection were discovered (status 0) or not. */
    public static void a(BluetoothDevice device, int status, List services, IBluetoothCallback callback) {
        callback.onBleServiceDiscovery(device, status, services);
    }
}
