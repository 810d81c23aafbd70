/*
 * Wraps a platform BluetoothDevice, passing address and name straight through to it, and adds a
 * per-device SPP send interval that the caller sets after construction.
 */
package com.dalravik.shesheng.constant.galvozo;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * An earbud reached over SPP: its Bluetooth device and the pause between SPP packets (ms).
 */
public class GalvozoDevice {
    private BluetoothDevice bluetoothDevice;
    /**
     * Stays 0 until setSppSendInterval runs, because the constructor does not set it.
     */
    private int sppSendInterval;

    /**
     * bluetoothDevice must be non-null, since getAddress and getName call it without a check.
     */
    public GalvozoDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    /**
     * The platform guards the device name behind a Bluetooth permission; the annotation only
     * silences the lint warning and grants nothing.
     */
    @SuppressLint("MissingPermission")

    public String getName() {
        return bluetoothDevice.getName();
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getSppSendInterval() {
        return sppSendInterval;
    }

    public void setSppSendInterval(int sppSendInterval) {
        this.sppSendInterval = sppSendInterval;
    }
}
