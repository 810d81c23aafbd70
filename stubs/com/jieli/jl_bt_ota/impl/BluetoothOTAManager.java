// Stand-in for com.jieli.jl_bt_ota.impl.BluetoothOTAManager (the earbuds' firmware-update SDK, not served by a registry): updates the firmware of the JL earbuds in use (the device SDK stand-in's). startOTA checks the configured file and the link, reads the file with ReadFileThread and hands it to the earbuds in 512-byte blocks while the link holds (RCSPController.writeOtaBlock): progress is the share of the file's bytes handed over, then onStopOTA; failures go to IUpgradeCallback.onError. Callbacks after the start run on the main thread.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;
import java.io.File;
import java.util.Arrays;

public abstract class BluetoothOTAManager {
    /** Error codes as the OTA SDK uses them. */
    public static final int ERR_FILE_NOT_FOUND = 20484;
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    /** Bytes handed to the device at a time. */
    private static final int BLOCK_SIZE = 512;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothOTAConfigure option = new BluetoothOTAConfigure();
    private volatile IUpgradeCallback callback;
    private volatile boolean isOTA;

    public BluetoothOTAManager(Context context) {
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return option;
    }

    public void startOTA(IUpgradeCallback callback) {
        this.callback = callback;
        String path = option.getFirmwareFilePath();
        if (path == null || !new File(path).isFile()) {
            callback.onError(new BaseError(ERR_FILE_NOT_FOUND, "firmware file not found"));
            return;
        }
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        if (!RCSPController.getInstance().isDeviceConnected(device)) {
            callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
            return;
        }
        isOTA = true;
        callback.onStartOTA();
        new ReadFileThread(path, new ReadFileThread.OnReadFileCallback() {
            @Override
            public void onFinish(byte[] data) {
                transfer(device, data, callback);
            }

            @Override
            public void onError(BaseError error) {
                fail(callback, error);
            }
        }).start();
    }

    /** Hands data over block by block; stops when cancelled, released or when the link drops. */
    private void transfer(BluetoothDevice device, byte[] data, IUpgradeCallback callback) {
        for (int sent = 0; sent < data.length; ) {
            if (!isOTA || this.callback != callback) return;
            int end = Math.min(data.length, sent + BLOCK_SIZE);
            if (!RCSPController.getInstance().writeOtaBlock(device, sent, Arrays.copyOfRange(data, sent, end), data.length)) {
                fail(callback, new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
                return;
            }
            sent = end;
            float progress = 100f * sent / data.length;
            handler.post(() -> callback.onProgress(0, progress));
        }
        handler.post(() -> {
            if (!isOTA || this.callback != callback) return;
            isOTA = false;
            callback.onStopOTA();
        });
    }

    private void fail(IUpgradeCallback callback, BaseError error) {
        handler.post(() -> {
            if (!isOTA || this.callback != callback) return;
            isOTA = false;
            callback.onError(error);
        });
    }

    public void cancelOTA() {
        if (!isOTA) return;
        isOTA = false;
        if (callback != null) callback.onCancelOTA();
    }

    public boolean isOTA() {
        return isOTA;
    }

    public void release() {
        isOTA = false;
        callback = null;
    }
}
