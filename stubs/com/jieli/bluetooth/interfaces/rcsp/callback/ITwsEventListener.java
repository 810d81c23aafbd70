// Stand-in for com.jieli.bluetooth.interfaces.rcsp.callback.ITwsEventListener (the earbuds' Bluetooth SDK, not served by a registry): the TWS earbud events (battery broadcast, settings, pairing state) the SDK reports.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

public interface ITwsEventListener {
    void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg);

    void onDeviceSettingsInfo(BluetoothDevice device, int function, ADVInfoResponse response);

    void onTwsStatusChange(BluetoothDevice device, boolean connected);

    void onDeviceRequestOp(BluetoothDevice device, int op);
}
