package com.dalravik.shesheng.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;

import java.io.File;

/**
 * Firmware upgrade of a JL device with the OTA SDK's callback. configureOTA names the firmware
 * file; startOTA checks the file and the RCSP link, reads the file with the OTA SDK's
 * ReadFileThread and counts it out to the device in blocks while the link holds (no earbuds take
 * the image here): progress is the share of the file's bytes counted out, then onStopOTA; failures
 * go to IUpgradeCallback.onError. Callbacks after the start run on the main thread.
 */
public class OtaManager {

    /** Error codes as the OTA SDK uses them. */
    public static final int ERR_FILE_NOT_FOUND = 20484;
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    /** Bytes handed to the device at a time. */
    private static final int BLOCK_SIZE = 512;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String firmwarePath;
    private volatile IUpgradeCallback callback;
    private volatile boolean isOTA;

    public OtaManager(Context context) {
        this.context = context;
    }

    public void configureOTA(String firmwarePath) {
        this.firmwarePath = firmwarePath;
    }

    public void startOTA(IUpgradeCallback callback) {
        this.callback = callback;
        File file = firmwarePath == null ? null : new File(firmwarePath);
        if (file == null || !file.isFile()) {
            callback.onError(new BaseError(ERR_FILE_NOT_FOUND, "firmware file not found"));
            return;
        }
        BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
        if (device == null || !RCSPController.getInstance().isDeviceConnected(device)) {
            callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
            return;
        }
        isOTA = true;
        callback.onStartOTA();
        new ReadFileThread(firmwarePath, new ReadFileThread.OnReadFileCallback() {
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

    /** Counts data out block by block; stops when cancelled, released or when the link drops. */
    private void transfer(BluetoothDevice device, byte[] data, IUpgradeCallback callback) {
        for (int sent = 0; sent < data.length; ) {
            if (!isOTA || this.callback != callback) return;
            if (!RCSPController.getInstance().isDeviceConnected(device)) {
                fail(callback, new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
                return;
            }
            sent = Math.min(data.length, sent + BLOCK_SIZE);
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
