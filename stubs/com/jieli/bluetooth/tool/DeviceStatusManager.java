// Stand-in for com.jieli.bluetooth.tool.DeviceStatusManager (the earbuds' Bluetooth SDK, not served by a registry): keeps what each connected device reported about itself.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStatusManager {
    private static volatile DeviceStatusManager instance;
    private final Map<String, TargetInfoResponse> mDeviceInfo = new ConcurrentHashMap<>();

    public static DeviceStatusManager getInstance() {
        if (instance == null) {
            synchronized (DeviceStatusManager.class) {
                if (instance == null) {
                    instance = new DeviceStatusManager();
                }
            }
        }
        return instance;
    }

    /** What device reported on connection; null when it is not connected. */
    public TargetInfoResponse getDeviceInfo(BluetoothDevice device) {
        return device == null ? null : mDeviceInfo.get(device.getAddress());
    }

    public void updateDeviceInfo(BluetoothDevice device, TargetInfoResponse info) {
        mDeviceInfo.put(device.getAddress(), info);
    }

    public void clear(BluetoothDevice device) {
        if (device != null) {
            mDeviceInfo.remove(device.getAddress());
        }
    }
}
