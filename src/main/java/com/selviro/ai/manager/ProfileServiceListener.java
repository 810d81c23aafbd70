/*
 * Profile proxy listener that BluetoothManager2 creates twice. Type 0 treats the connected proxy
 * as A2DP and any other type treats it as a headset. Both callbacks only log under the
 * BluetoothManager tag; the cast proxy and the manager are not used further.
 */
package com.selviro.ai.manager;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import app.audio.LogUtil;

public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final int profileType;
    public final BluetoothManager2 manager;

    public ProfileServiceListener(BluetoothManager2 bluetoothManager, int i) {
        this.profileType = i;
        this.manager = bluetoothManager;
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        switch (profileType) {
            case 0:
                LogUtil.logInfo("BluetoothManager", "onServiceConnected i = " + i + " profile =" + bluetoothProfile);
                // A type-0 listener must be registered for the A2DP profile, or this cast throws
                // ClassCastException; the same holds for headset in the other branch.
                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
                manager.getClass();
                return;
            default:
                LogUtil.logInfo("BluetoothManager", "onServiceConnected i = " + i + " profile =" + bluetoothProfile);
                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) bluetoothProfile;
                manager.getClass();
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(int i) {
        switch (profileType) {
            case 0:
                LogUtil.logInfo("BluetoothManager", "onServiceDisconnected i = " + i);
                manager.getClass();
                return;
            default:
                LogUtil.logInfo("BluetoothManager", "onServiceDisconnected i = " + i);
                manager.getClass();
                return;
        }
    }
}
