/*
 * Scan callback that only logs failures with their error code; other callbacks keep the base class
 * behaviour.
 */
package com.selviro.ai.manager;

import android.bluetooth.le.ScanCallback;

import app.audio.LogUtil;

public final class BluetoothScanCallback extends ScanCallback {
    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        LogUtil.logError("BluetoothManager", "onScanFailed : " + errorCode);
    }
}
