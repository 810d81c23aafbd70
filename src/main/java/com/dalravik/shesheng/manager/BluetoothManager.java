/*
 * Scans for BLE adverts and passes each one that carries manufacturer data to the registered
 * listeners, as a BleAdvMsg built from the first manufacturer entry. scanLeDevice restarts any
 * running scan, starts the platform scanner with the shared scanCallback, and posts stopScanTask
 * on a main-looper handler so the scan ends after SCAN_TIME. stopLeScan cancels that posted task
 * and stops the scanner. Both methods share isScanning, and neither does anything when there is no
 * adapter or Bluetooth is disabled.
 */
package com.dalravik.shesheng.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.dalravik.shesheng.data.BleAdvMsg;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;


/**
 * BLE scanning for supported devices. Each advert that carries manufacturer data is parsed into a
 * BleAdvMsg and handed to every registered IBluetoothEventListener. A scan stops by itself after
 * SCAN_TIME ms.
 */
public class BluetoothManager {

    /**
     * In milliseconds: a scan started by scanLeDevice lasts at most 30 seconds unless stopLeScan
     * runs first.
     */
    private static final long SCAN_TIME = 30000;
    /**
     * Copy-on-write, so the scan callback can iterate it while listeners are added or removed;
     * adding the same listener twice keeps one entry.
     */
    private final Set<IBluetoothEventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single fixed Runnable, so removeCallbacks in stopLeScan cancels exactly the task that
     * scanLeDevice posted.
     */
    private final Runnable stopScanTask = this::stopLeScan;
    private Context context;
    private boolean isScanning;

    private BluetoothManager() {
    }

    public static BluetoothManager getInstance() {
        return SingleTon.instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addBluetoothEventListener(IBluetoothEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeBluetoothEventListener(IBluetoothEventListener listener) {
        listeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void scanLeDevice() {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null) return;
        // Stopping first cancels the earlier timeout, so the new scan gets a full SCAN_TIME
        // instead of ending at the old post.
        if (isScanning) stopLeScan();
        isScanning = true;
        scanner.startScan(scanCallback);
        handler.postDelayed(stopScanTask, SCAN_TIME);
    }

    @SuppressLint("MissingPermission")
    public void stopLeScan() {
        // Runs before the isScanning check, so a pending timeout is cancelled even when the flag
        // is already false.
        handler.removeCallbacks(stopScanTask);
        if (!isScanning) return;
        isScanning = false;
        BluetoothLeScanner scanner = getScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
    }

    private BluetoothLeScanner getScanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return null;
        return adapter.getBluetoothLeScanner();
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            if (record == null) return;
            SparseArray<byte[]> data = record.getManufacturerSpecificData();
            if (data == null || data.size() == 0) return;
            // Only the first manufacturer entry (its id and bytes) is used; further entries in the
            // same advert are ignored.
            BleAdvMsg msg = new BleAdvMsg(data.keyAt(0), data.valueAt(0));
            for (IBluetoothEventListener listener : listeners) {
                listener.onBleDiscovery(result.getDevice(), msg);
            }
        }
    };

    /**
     * Scan events. Override only what is needed.
     */
    public abstract static class IBluetoothEventListener {
        public void onBleDiscovery(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {
        }
    }

    private static final class SingleTon {
        private static final BluetoothManager instance = new BluetoothManager();
    }
}
