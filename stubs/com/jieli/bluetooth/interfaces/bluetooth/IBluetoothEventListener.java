// Stand-in for com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener (the earbuds' Bluetooth SDK, not served by a registry): the Bluetooth events (adapter, connection, discovery, data) the SDK reports.
package com.jieli.bluetooth.interfaces.bluetooth;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;

public interface IBluetoothEventListener {
    void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice);

    void onA2dpStatus(BluetoothDevice device, int status);

    void onSppStatus(BluetoothDevice device, int status);

    void onHfpStatus(BluetoothDevice device, int status);

    void onBondStatus(BluetoothDevice device, int status);

    void onConnection(BluetoothDevice device, int status);

    void onError(BaseError error);

    void onDeviceData(BluetoothDevice device, byte[] data);

    void onDeviceCommand(BluetoothDevice device, CommandBase command);

    void onDeviceVoiceData(BluetoothDevice device, VoiceData data);

    void onDeviceVadEnd(BluetoothDevice device);

    void onShowDialog(BluetoothDevice device, BleScanMessage info);

    void onDeviceResponse(BluetoothDevice device, CommandBase response);

    void onSwitchConnectedDevice(BluetoothDevice device);

    void onDiscoveryStatus(boolean bStarted, boolean bHasDevice);

    void onDiscovery(BluetoothDevice device);

    void onDiscovery(BluetoothDevice device, BleScanMessage info);

    void onDeviceVoiceData(BluetoothDevice device, byte[] data);
}
