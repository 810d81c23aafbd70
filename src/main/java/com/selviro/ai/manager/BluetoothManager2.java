/*
 * Gathers Bluetooth pieces in one object: the default adapter and its LE scanner, a mode-0
 * BluetoothEventReceiver, an A2DP listener (type 0), a headset listener (type 1), a scan callback,
 * a handler on the constructing thread's looper, and a stop-scan runnable. The static listener set
 * is shared with the receiver, and notifyAclState forwards ACL changes to it while
 * aclNotifyEnabled is set.
 */
package com.selviro.ai.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;

import java.util.HashSet;
import java.util.Iterator;

public final class BluetoothManager2 {

    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public final BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
    /**
     * Static, so the set is shared by every instance and is read directly by
     * BluetoothEventReceiver.
     */
    public static final HashSet listeners = new HashSet();
    public final BluetoothEventReceiver receiver = new BluetoothEventReceiver(this);
    public final Handler handler = new Handler();
    public final com.galvozo.fota.DispatchRunnable stopScanRunnable = new com.galvozo.fota.DispatchRunnable(6, this);
    public final ProfileServiceListener a2dpListener = new ProfileServiceListener(this, 0);
    public final ProfileServiceListener headsetListener = new ProfileServiceListener(this, 1);
    public final BluetoothScanCallback scanCallback  = new BluetoothScanCallback();

    /**
     * Listeners are skipped while aclNotifyEnabled is off. Otherwise, a disconnect (state 0) of
     * the device whose address equals the auth device id resets that id to empty before the
     * listener's config refresh, and a connect only refreshes.
     */
    public static void notifyAclState(BluetoothDevice bluetoothDevice, int i) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            UsageConfigHolder listener = (UsageConfigHolder) it.next();
            listener.getClass();
            if (!AppConfigHolder.appConfig.aclNotifyEnabled) {
                continue;
            } else {
                String macAddress = bluetoothDevice.getAddress();
                AuthManager authManager = AuthManagerHolder.instance;
                String str = authManager.deviceId;
                if (macAddress.equals(str) && i == 0) {
                    authManager.setDeviceId("");
                }
                listener.config.refresh();
            }
        }
    }
}
