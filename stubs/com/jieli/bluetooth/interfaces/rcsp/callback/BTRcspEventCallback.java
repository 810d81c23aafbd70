// Stand-in for com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback (the earbuds' Bluetooth SDK, not served by a registry): one listener for all SDK events (Bluetooth, RCSP, TWS), every method empty to override as needed.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;
import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

public class BTRcspEventCallback extends OnRcspEventListener implements IBluetoothEventListener, ITwsEventListener {
    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice) {
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
    }

    @Override
    public void onError(BaseError error) {
    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage info) {
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase response) {
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
    }

    @Override
    public void onDiscoveryStatus(boolean bStarted, boolean bHasDevice) {
    }

    @Override
    public void onDiscovery(BluetoothDevice device) {
    }

    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage info) {
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
    }

    @Override
    public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg msg) {
    }

    @Override
    public void onDeviceSettingsInfo(BluetoothDevice device, int function, ADVInfoResponse response) {
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean connected) {
    }

    @Override
    public void onDeviceRequestOp(BluetoothDevice device, int op) {
    }
}
