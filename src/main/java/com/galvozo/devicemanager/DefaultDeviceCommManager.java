/*
 * Carries framed traffic to one device over a classic Bluetooth serial (SPP) socket. connect()
 * starts a named worker thread that opens the socket, reports state 2, then blocks in readLoop
 * splitting the stream into length-prefixed frames for onFrame. Any exit from the loop closes the
 * socket and reports state 0. Outgoing frames go through writeFrame on the caller's thread while
 * the output stream is set. Info items are parsed in onInfoItem and posted to holders exposed as
 * LiveData.
 */
package com.galvozo.devicemanager;
import androidx.lifecycle.c0_2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;

/**
 * The SPP link to one pair of earbuds. connect() opens an RFCOMM socket on a worker thread and
 * reports the link state (BluetoothProfile.STATE_CONNECTED = 2, STATE_DISCONNECTED = 0) to the
 * ConnectionListener; device-info items and notifications also update the LiveData below.
 */
public class DefaultDeviceCommManager extends DeviceCommManager {

    /**
     * The standard Serial Port Profile UUID, looked up on the device when the RFCOMM socket
     * connects.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int MAX_PAYLOAD_SIZE = 240;
    /** Info types beside those of DeviceInfoRequest. */
    public static final byte INFO_DEVICE_NAME = 0x08;
    public static final byte INFO_AUTH = (byte) 0xFA;

    private final GalvozoDevice device;
    private final ConnectionListener connectionListener;
    private volatile BluetoothSocket socket;
    private volatile OutputStream outputStream;
    private volatile boolean closed;

    private final c0_2<byte[]> authInfo = new c0_2<>();
    private final c0_2<String> deviceName = new c0_2<>();
    private final c0_2<DevicePower> devicePower = new c0_2<>();
    private final c0_2<Integer> deviceFirmwareVersion = new c0_2<>();
    private final c0_2<Byte> deviceAncMode = new c0_2<>();
    private final c0_2<Byte> deviceWorkMode = new c0_2<>();
    private final c0_2<Byte> deviceSportMode = new c0_2<>();
    private final c0_2<RemoteEqSetting> deviceEqSetting = new c0_2<>();
    private final c0_2<Map<Integer, Integer>> deviceKeySettings = new c0_2<>();

    public DefaultDeviceCommManager(GalvozoDevice device, ConnectionListener connectionListener) {
        this.device = device;
        this.connectionListener = connectionListener;
    }

    public GalvozoDevice getDevice() {
        return device;
    }

    /**
     * The output stream is set only after a successful connect and cleared by close, so this is
     * false while connecting and after any drop.
     */
    public boolean isConnected() {
        return outputStream != null;
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        new Thread(() -> {
            try {
                BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
                BluetoothSocket s = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                s.connect();
                socket = s;
                // disconnect() may run while s.connect() blocks, and its close() then found no
                // socket, so the new one is closed here. This return skips the final
                // notifyState(0), so a connect cancelled this way reports no state at all.
                if (closed) {
                    close();
                    return;
                }
                outputStream = s.getOutputStream();
                notifyState(2);
                readLoop(s.getInputStream());
            } catch (IOException | RuntimeException e) {
                // no link: the device is out of range, off or not an SPP device
            }
            // Reached when connecting fails, the stream ends or a read throws (closing the socket
            // makes a blocked read throw). A link that reported 2 thus later reports 0, and a
            // failed connect reports 0 without a preceding 2.
            close();
            notifyState(0);
        }, "spp-" + device.getAddress()).start();
    }

    public void disconnect() {
        closed = true;
        close();
    }

    private void close() {
        // Cleared first so writeFrame stops using the stream. Clearing socket also ends readLoop's
        // while condition.
        outputStream = null;
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyState(int state) {
        handler.post(() -> connectionListener.onConnectionState(this, state));
    }

    private void readLoop(InputStream in) throws IOException {
        byte[] head = new byte[2];
        while (socket != null) {
            if (!readFully(in, head, 2)) return;
            // A frame is two header bytes followed by a body whose length is the second byte read
            // unsigned. A length byte of 0x83 gives a 131-byte body; without & 0xFF it would be
            // negative. A zero length yields a two-byte frame without a body read.
            byte[] frame = new byte[2 + (head[1] & 0xFF)];
            frame[0] = head[0];
            frame[1] = head[1];
            byte[] body = new byte[frame.length - 2];
            if (!readFully(in, body, body.length)) return;
            System.arraycopy(body, 0, frame, 2, body.length);
            onFrame(frame);
        }
    }

    private static boolean readFully(InputStream in, byte[] buf, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = in.read(buf, off, len - off);
            // End of stream mid-frame returns false, which ends readLoop.
            if (n < 0) return false;
            off += n;
        }
        return true;
    }

    @Override
    protected boolean writeFrame(byte[] frame) {
        // Takes a local copy, so a concurrent close cannot null the stream between the check and
        // the write. False means no link or a failed write.
        OutputStream out = outputStream;
        if (out == null) return false;
        try {
            out.write(frame);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int getMaxPayloadSize() {
        return MAX_PAYLOAD_SIZE;
    }

    @Override
    protected void onInfoItem(boolean isDeviceInfo, byte type, byte[] value) {
        switch (type) {
            case 0x01:
                // major, minor, patch: one byte each (BtUpgradeModelImplBT.parseVersion reads three)
                if (value.length >= 2) {
                    int version = 0;
                    // Packs up to three bytes big-endian: {1, 2, 3} gives 0x010203 = 66051, and
                    // {1, 2} gives 258. A single byte is ignored.
                    for (int i = 0; i < value.length && i < 3; i++) version = (version << 8) | (value[i] & 0xFF);
                    deviceFirmwareVersion.postValue(version);
                }
                break;
            case 0x02:
                // Takes two or three power bytes; a missing third is passed as null.
                if (value.length >= 2) devicePower.postValue(new DevicePower(power(value[0]), power(value[1]), value.length >= 3 ? power(value[2]) : null));
                break;
            case 0x03:
                if (value.length >= 1) {
                    float[] gains = new float[value.length - 1];
                    // The first byte is the mode and the rest are signed gains: {2, -3, 4} gives
                    // mode 2 and gains {-3, 4}. A one-byte value gives an empty gain array.
                    for (int i = 1; i < value.length; i++) gains[i - 1] = value[i];
                    deviceEqSetting.postValue(new RemoteEqSetting(value[0], gains));
                }
                break;
            case 0x04:
                if (value.length >= 1) deviceAncMode.postValue(value[0]);
                break;
            case 0x06:
                if (value.length >= 1) deviceWorkMode.postValue(value[0]);
                break;
            case 0x07:
                if (value.length >= 1) deviceSportMode.postValue(value[0]);
                break;
            case INFO_DEVICE_NAME:
                deviceName.postValue(new String(value, java.nio.charset.StandardCharsets.UTF_8));
                break;
            case INFO_AUTH:
                authInfo.postValue(value);
                break;
            // Types not listed here are ignored.
            default:
                break;
        }
    }

    /** Bit 7 is the charging flag, bits 0-6 the level. */
    private static DevicePower.Power power(byte b) {
        // Example: 0x85 gives level 5 while charging, and 0x64 gives level 100, not charging.
        return new DevicePower.Power(b & 0x7F, (b & 0x80) != 0);
    }

    /** Key settings (action -> function) reported by the device. */
    public static void j(DefaultDeviceCommManager manager, Map<Integer, Integer> keySettings) {
        manager.deviceKeySettings.postValue(keySettings);
    }

    public LiveData<Map<Integer, Integer>> getDeviceKeySettings() {
        return deviceKeySettings;
    }

    public LiveData<byte[]> getAuthInfo() {
        return authInfo;
    }

    public LiveData<String> getDeviceName() {
        return deviceName;
    }

    public LiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public LiveData<Integer> getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public LiveData<Byte> getDeviceAncMode() {
        return deviceAncMode;
    }

    public LiveData<Byte> getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public LiveData<Byte> getDeviceSportMode() {
        return deviceSportMode;
    }

    public LiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceEqSetting;
    }

    /**
     * Called through the inherited handler, with 2 after the link opens and 0 when it ends or
     * fails.
     */
    public interface ConnectionListener {
        void onConnectionState(DefaultDeviceCommManager manager, int state);
    }
}
