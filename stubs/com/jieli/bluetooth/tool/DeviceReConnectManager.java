// Stand-in for com.jieli.bluetooth.tool.DeviceReConnectManager (the earbuds' Bluetooth SDK, not served by a registry): reconnects to devices connected before; here the step that gives one up.
package com.jieli.bluetooth.tool;

import android.util.Log;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import java.util.HashSet;
import java.util.Set;

public class DeviceReConnectManager {
    private static final String TAG = "DeviceReConnectManager";
    private final Set<String> mReconnecting = new HashSet<>();

    /** Reconnecting to device failed: it is no longer waited for. */
    public void a(HistoryBluetoothDevice device, BaseError error) {
        if (device != null) {
            mReconnecting.remove(device.getAddress());
            Log.w(TAG, "reconnect " + device.getAddress() + " failed: " + error);
        }
    }

    public boolean isReconnecting(String address) {
        return mReconnecting.contains(address);
    }
}
