// Stand-in for com.jieli.bluetooth.impl.rcsp.RCSPController (the earbuds' Bluetooth SDK, not served by a registry): the SDK's entry point. No earbuds are reachable here: init keeps the options, listeners are kept and told of connection attempts, every device command answers "device not connected" through its error callback on the main thread.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.jieli.bluetooth.bean.BluetoothOption;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.ErrorCode;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;
import java.util.List;

public class RCSPController {
    private static final String TAG = "RCSPController";
    /** Connection states handed to onConnection. */
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;
    public static final int CONNECTION_CONNECTING = 3;
    public static final int CONNECTION_CONNECTED = 4;

    private static volatile RCSPController instance;
    private static volatile boolean sInit;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BtManagerCallbackHelper mBtEventHelper = new BtManagerCallbackHelper(mHandler);
    private final RcspEventListenerManager mRcspEventHelper = new RcspEventListenerManager(mHandler);
    private final TwsEventListenerHelper mTwsEventHelper = new TwsEventListenerHelper(mHandler);
    private Context mContext;
    private BluetoothOption mOption = BluetoothOption.createDefaultOption();
    /** The device commands go to; stays null, as no device ever connects here. */
    private BluetoothDevice mUsingDevice;

    private RCSPController() {
    }

    public static void init(Context context, BluetoothOption option) {
        RCSPController controller = getInstance();
        controller.mContext = context == null ? null : context.getApplicationContext();
        if (option != null) {
            controller.mOption = option;
        }
        sInit = true;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static RCSPController getInstance() {
        if (instance == null) {
            synchronized (RCSPController.class) {
                if (instance == null) {
                    instance = new RCSPController();
                }
            }
        }
        return instance;
    }

    public BluetoothOption getBluetoothOption() {
        return mOption;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        mBtEventHelper.addCallback(callback);
        mRcspEventHelper.addCallback(callback);
        mTwsEventHelper.addCallback(callback);
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        mBtEventHelper.removeCallback(callback);
        mRcspEventHelper.removeCallback(callback);
        mTwsEventHelper.removeCallback(callback);
    }

    public BluetoothDevice getUsingDevice() {
        return mUsingDevice;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && mUsingDevice != null && device.getAddress().equals(mUsingDevice.getAddress());
    }

    /** The same check by the six bytes of the device's MAC address. */
    public boolean isDeviceConnected(byte[] address) {
        if (address == null || address.length != 6 || mUsingDevice == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString().equalsIgnoreCase(mUsingDevice.getAddress());
    }

    /**
     * Starts connecting to device: listeners hear "connecting", then "failed", as no earbuds answer here
     * (an adapter that is off or missing is reported through onError first).
     */
    public boolean connectDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        Log.i(TAG, "connectDevice " + device.getAddress());
        mBtEventHelper.onConnection(device, CONNECTION_CONNECTING);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            mBtEventHelper.onError(new BaseError(ErrorCode.SUB_ERR_BLE_NOT_ENABLED, "Bluetooth adapter is off"));
        }
        mBtEventHelper.onConnection(device, CONNECTION_FAILED);
        return true;
    }

    /** Drops the connection to device; listeners hear "disconnected" when it was the device in use. */
    public void disconnectDevice(BluetoothDevice device) {
        if (isDeviceConnected(device)) {
            mUsingDevice = null;
            mBtEventHelper.onConnection(device, CONNECTION_DISCONNECT);
        }
    }

    /** What the device in use reported about itself; null with no device. */
    public TargetInfoResponse getDeviceInfo() {
        return getDeviceInfo(mUsingDevice);
    }

    public TargetInfoResponse getDeviceInfo(BluetoothDevice device) {
        return DeviceStatusManager.getInstance().getDeviceInfo(device);
    }

    /** The last settings and battery levels device reported; null while it is not connected. */
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        return null;
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x30, callback);
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x30, callback);
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x31, callback);
    }

    public void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x0B, callback);
    }

    public void iD3MusicPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x0E, callback);
    }

    public void iD3MusicPlayPrev(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x0E, callback);
    }

    public void iD3MusicPlayNext(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        fail(device, 0x0E, callback);
    }

    /** Asks device for the settings selected by mask (bit flags). */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        fail(device, 0xC2, callback);
    }

    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        fail(device, 0xC0, callback);
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> keySettings, OnRcspActionCallback<Integer> callback) {
        fail(device, 0xC0, callback);
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        fail(device, 0xC0, callback);
    }

    /** Sends a raw command; its callback gets the response, or here the "not connected" error. */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        BaseError error = ErrorCode.notConnected(command == null ? 0 : command.getId());
        Log.w(TAG, "sendRcspCommand " + command + ": " + error.getMessage());
        if (callback != null) {
            mHandler.post(() -> RcspOpImpl.a(callback, device, error));
        }
    }

    /** Answers a command the device sent; false when the device is not connected. */
    public boolean sendRcspResponse(BluetoothDevice device, CommandBase response) {
        if (!isDeviceConnected(device)) {
            Log.w(TAG, "sendRcspResponse " + response + ": device is not connected");
            return false;
        }
        return true;
    }

    private <T> void fail(BluetoothDevice device, int opCode, OnRcspActionCallback<T> callback) {
        BaseError error = ErrorCode.notConnected(opCode);
        Log.w(TAG, "command 0x" + Integer.toHexString(opCode) + ": " + error.getMessage());
        if (callback != null) {
            mHandler.post(() -> callback.onError(device, error));
        }
    }
}
