/*
 * Holds the one shared BluetoothManager2, created on first class load, under two names.
 */
package com.selviro.ai.manager;

public abstract class BluetoothManagerHolder {
    public static final BluetoothManager2 bluetoothManager = new BluetoothManager2();
    public static final BluetoothManager2 instance = bluetoothManager;
}
