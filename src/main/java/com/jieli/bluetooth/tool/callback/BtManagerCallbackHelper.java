/*
 * Relays Bluetooth manager events to the listeners held by the inherited CbBasicHelper. Each
 * interface method wraps a call to the listener method of the same name, with unchanged arguments,
 * in a lambda. It passes that lambda to postCbEvent, which decides when and for which listeners it
 * runs. Because the helper implements IBluetoothEventListener itself, one instance can be given to
 * an event source wherever a single listener is expected.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.jieli.bluetooth.bean.BleScanMessage;
import com.jieli.bluetooth.bean.VoiceData;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothEventListener;

/**
 * The type parameter and the implemented interface are the same, so each incoming callback is
 * forwarded one to one with no conversion.
 */
public class BtManagerCallbackHelper extends CbBasicHelper<IBluetoothEventListener>
        implements IBluetoothEventListener {

    /**
     * The Handler goes straight to CbBasicHelper; nothing in this class reads it.
     */
    public BtManagerCallbackHelper(Handler handler) {
        super(handler);
    }

    @Override
    public void onAdapterStatus(boolean bEnabled, boolean bHasConnectedDevice) {
        postCbEvent(listener -> listener.onAdapterStatus(bEnabled, bHasConnectedDevice));
    }

    @Override
    public void onA2dpStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onA2dpStatus(device, status));
    }

    @Override
    public void onSppStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onSppStatus(device, status));
    }


    @Override
    public void onHfpStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onHfpStatus(device, status));
    }

    @Override
    public void onBondStatus(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onBondStatus(device, status));
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        postCbEvent(listener -> listener.onConnection(device, status));
    }

    @Override
    public void onError(BaseError error) {
        postCbEvent(listener -> listener.onError(error));
    }

    @Override
    public void onDeviceData(BluetoothDevice device, byte[] data) {
        // The lambda captures the byte array by reference. If postCbEvent runs the lambda later,
        // listeners see any changes the caller made to the array in between.
        postCbEvent(listener -> listener.onDeviceData(device, data));
    }

    @Override
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
        postCbEvent(listener -> listener.onDeviceCommand(device, command));
    }

    @Override
    public void onDeviceVoiceData(BluetoothDevice device, VoiceData data) {
        postCbEvent(listener -> listener.onDeviceVoiceData(device, data));
    }

    @Override
    public void onDeviceVadEnd(BluetoothDevice device) {
        postCbEvent(listener -> listener.onDeviceVadEnd(device));
    }

    @Override
    public void onShowDialog(BluetoothDevice device, BleScanMessage info) {
        postCbEvent(listener -> listener.onShowDialog(device, info));
    }

    @Override
    public void onDeviceResponse(BluetoothDevice device, CommandBase response) {
        postCbEvent(listener -> listener.onDeviceResponse(device, response));
    }

    @Override
    public void onSwitchConnectedDevice(BluetoothDevice device) {
        postCbEvent(listener -> listener.onSwitchConnectedDevice(device));
    }

    @Override
    public void onDiscoveryStatus(boolean bStarted, boolean bHasDevice) {
        postCbEvent(listener -> listener.onDiscoveryStatus(bStarted, bHasDevice));
    }

    @Override
    public void onDiscovery(BluetoothDevice device) {
        postCbEvent(listener -> listener.onDiscovery(device));
    }

    /**
     * This overload of onDiscovery carries scan data. Java picks between it and the device-only
     * form by argument count, and each form reaches the listener method of the same shape.
     */
    @Override
    public void onDiscovery(BluetoothDevice device, BleScanMessage info) {
        postCbEvent(listener -> listener.onDiscovery(device, info));
    }

    /**
     * Raw-bytes counterpart of onDeviceVoiceData(BluetoothDevice, VoiceData); the static type of
     * the second argument decides which listener method is reached.
     */
    @Override
    public void onDeviceVoiceData(BluetoothDevice device, byte[] data) {
        postCbEvent(listener -> listener.onDeviceVoiceData(device, data));
    }
}
