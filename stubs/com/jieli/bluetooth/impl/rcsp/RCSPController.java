// Stand-in for com.jieli.bluetooth.impl.rcsp.RCSPController (the earbuds' Bluetooth SDK, not served by a registry): the SDK's entry point, with plain earbuds behind it. A device the app connects (a Robolectric BluetoothDevice) connects while the adapter is on and is reported to the listeners; every request is answered on the main thread from the state kept for that device (name, firmware, battery, noise-control mode, music, work mode, sport mode, key bindings, EQ), a write changing it; a firmware image the OTA SDK stand-in hands over (writeOtaBlock) is run once it is all in, the device then reporting the image's version; a device not connected gets "device not connected" through the error callback.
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
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.callback.BtManagerCallbackHelper;
import com.jieli.bluetooth.tool.callback.RcspEventListenerManager;
import com.jieli.bluetooth.tool.callback.TwsEventListenerHelper;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class RCSPController {
    private static final String TAG = "RCSPController";
    /** Connection states handed to onConnection. */
    public static final int CONNECTION_DISCONNECT = 0;
    public static final int CONNECTION_OK = 1;
    public static final int CONNECTION_FAILED = 2;
    public static final int CONNECTION_CONNECTING = 3;
    public static final int CONNECTION_CONNECTED = 4;

    /** A version name is this field, then the firmware's version (the app shows what follows the first dot). */
    private static final String VERSION_FIELD = "1.";
    /** The firmware a device comes with. */
    private static final String FIRMWARE_VERSION = "1.0.0";
    /**
     * The key bindings a device leaves the factory with, {key, action, function} (the ones the app's key reset
     * writes for earbuds with noise control). Keys: 1 left, 2 right; actions: 1 tap, 2 double tap, 3 triple tap,
     * 4 long press; functions: 2 voice assistant, 3 previous, 4 next, 5 play/pause, 9 volume up, 10 volume down,
     * 255 noise-control switch.
     */
    private static final int[][] FACTORY_KEYS = {
            {1, 1, 5}, {2, 1, 5}, {1, 2, 3}, {2, 2, 4}, {1, 3, 10}, {2, 3, 9}, {1, 4, 255}, {2, 4, 2}};

    private static volatile RCSPController instance;
    private static volatile boolean sInit;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final BtManagerCallbackHelper mBtEventHelper = new BtManagerCallbackHelper(mHandler);
    private final RcspEventListenerManager mRcspEventHelper = new RcspEventListenerManager(mHandler);
    private final TwsEventListenerHelper mTwsEventHelper = new TwsEventListenerHelper(mHandler);
    private Context mContext;
    private BluetoothOption mOption = BluetoothOption.createDefaultOption();
    /** The device commands go to: the one connected last, null after it is disconnected. */
    private volatile BluetoothDevice mUsingDevice;
    /** Each device's state by address, kept across connections. */
    private final Map<String, Earbuds> mEarbuds = new ConcurrentHashMap<>();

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
     * Connects to device (a Robolectric BluetoothDevice here): listeners hear "connecting", then, on the main
     * thread, "connected" (CONNECTION_OK) with the device in use and its information kept; with the adapter
     * off or missing they hear onError and "failed" instead.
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
            mBtEventHelper.onConnection(device, CONNECTION_FAILED);
            return true;
        }
        mHandler.post(() -> {
            Earbuds earbuds = mEarbuds.computeIfAbsent(device.getAddress(), address -> new Earbuds(device));
            earbuds.device = device;
            mUsingDevice = device;
            DeviceStatusManager.getInstance().updateDeviceInfo(device, earbuds.info);
            mBtEventHelper.onConnection(device, CONNECTION_OK);
        });
        return true;
    }

    /** Drops the connection to device; listeners hear "disconnected" when it was the device in use. */
    public void disconnectDevice(BluetoothDevice device) {
        if (isDeviceConnected(device)) {
            mUsingDevice = null;
            DeviceStatusManager.getInstance().clear(device);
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

    /** The settings and battery levels device reports now; null while it is not connected. */
    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        Earbuds earbuds = connected(device);
        return earbuds == null ? null : earbuds.settings();
    }

    /** The device hands its noise-control modes to onVoiceModeList. */
    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x30, callback, earbuds -> {
            mRcspEventHelper.onVoiceModeList(device, new ArrayList<>(earbuds.voiceModes));
            return true;
        });
    }

    /** The device hands its current noise-control mode to onCurrentVoiceMode. */
    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x30, callback, earbuds -> {
            mRcspEventHelper.onCurrentVoiceMode(device, earbuds.currentMode);
            return true;
        });
    }

    /** Switches to one of the device's modes (refused for another) and reports it through onCurrentVoiceMode. */
    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x31, callback, earbuds -> {
            for (VoiceMode mode : earbuds.voiceModes) {
                if (voiceMode != null && mode.getMode() == voiceMode.getMode()) {
                    earbuds.currentMode = mode;
                    mRcspEventHelper.onCurrentVoiceMode(device, mode);
                    return true;
                }
            }
            return null;
        });
    }

    /** The device hands what it plays to onID3MusicInfo. */
    public void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x0B, callback, earbuds -> music(device, earbuds, earbuds.music.isPlayStatus()));
    }

    public void iD3MusicPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x0E, callback, earbuds -> music(device, earbuds, !earbuds.music.isPlayStatus()));
    }

    public void iD3MusicPlayPrev(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x0E, callback, earbuds -> music(device, earbuds, true));
    }

    public void iD3MusicPlayNext(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x0E, callback, earbuds -> music(device, earbuds, true));
    }

    /** The device hands its EQ (mode, then the gain of each band) to onEqChange. */
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        answer(device, 0x07, callback, earbuds -> {
            EqInfo eqInfo = new EqInfo();
            eqInfo.setMode(earbuds.eq[0]);
            eqInfo.setValue(Arrays.copyOfRange(earbuds.eq, 1, earbuds.eq.length));
            mRcspEventHelper.onEqChange(device, eqInfo);
            return true;
        });
    }

    /**
     * Takes block of a firmware image of total bytes at offset (called by the OTA SDK stand-in); false when
     * device is not connected. Once the whole image is in, device runs it: it reports the version the image
     * begins with (ASCII, ended by a zero byte, as the backend stand-in writes its firmware files).
     */
    public boolean writeOtaBlock(BluetoothDevice device, int offset, byte[] block, int total) {
        Earbuds earbuds = connected(device);
        if (earbuds == null) {
            return false;
        }
        if (offset == 0) {
            earbuds.image = new byte[total];
        }
        System.arraycopy(block, 0, earbuds.image, offset, block.length);
        if (offset + block.length == total) {
            int end = 0;
            while (end < total && earbuds.image[end] != 0) {
                end++;
            }
            earbuds.info.setVersionName(VERSION_FIELD + new String(earbuds.image, 0, end, StandardCharsets.US_ASCII));
            earbuds.image = null;
        }
        return true;
    }

    /** Asks device for its settings (mask selects them by bit; the answer carries all it keeps). */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        answer(device, 0xC2, callback, Earbuds::settings);
    }

    /** Writes one setting: type 5 is the work mode (data[0]); the device refuses the types it does not keep. */
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        answer(device, 0xC0, callback, earbuds -> {
            if (type != 5 || data == null || data.length < 1) {
                return null;
            }
            earbuds.workModel = data[0];
            return 0;
        });
    }

    /** Each key binding replaces the one of the same key and gesture. */
    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> keySettings, OnRcspActionCallback<Integer> callback) {
        answer(device, 0xC0, callback, earbuds -> {
            for (ADVInfoResponse.KeySettings setting : keySettings) {
                earbuds.keySettings.removeIf(old -> old.getKeyNum() == setting.getKeyNum() && old.getAction() == setting.getAction());
                earbuds.keySettings.add(setting);
            }
            return 0;
        });
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        answer(device, 0xC0, callback, earbuds -> {
            earbuds.info.setName(name);
            return 0;
        });
    }

    /**
     * Sends a raw command; the device answers a custom command (the only kind sent here) with status 0, keeps an
     * EQ frame [0x20, mode, gain per band] as its EQ, and takes a sport-mode frame [0x1A, group, mode] as a
     * write (mode 0xFF asks for it): it then reports its sport mode in a custom command [0x1A, group, mode]
     * that asks no response.
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        mHandler.post(() -> {
            Earbuds earbuds = connected(device);
            BaseError error = null;
            if (earbuds == null) {
                error = ErrorCode.notConnected(command == null ? 0 : command.getId());
            } else if (!(command instanceof CustomCmd)) {
                error = ErrorCode.badStatus(command == null ? 0 : command.getId());
            }
            if (error != null) {
                Log.w(TAG, "sendRcspCommand " + command + ": " + error.getMessage());
                RcspOpImpl.a(callback, device, error);
                return;
            }
            CustomParam param = (CustomParam) command.getParam();
            byte[] data = param == null ? null : param.getData();
            if (data != null && data.length > 1 && data[0] == 0x20) {
                earbuds.eq = Arrays.copyOfRange(data, 1, data.length);
            }
            boolean sport = data != null && data.length > 2 && data[0] == 0x1A;
            if (sport && data[2] != (byte) 0xFF) {
                earbuds.sportMode = data[2];
            }
            CustomCmd response = new CustomCmd(new CustomParam(new byte[0]));
            response.setType(command.getType());
            response.setOpCodeSn(command.getOpCodeSn());
            response.setStatus(0);
            if (callback != null) {
                callback.onCommandResponse(device, response);
            }
            if (sport) {
                // Asks no response: the app acknowledges one by emptying the command's data in place, which
                // would leave the other listeners nothing.
                CustomCmd report = new CustomCmd(new CustomParam(new byte[]{0x1A, data[1], earbuds.sportMode}));
                mBtEventHelper.onDeviceCommand(device, report);
            }
        });
    }

    /** Answers a command the device sent; false when the device is not connected. */
    public boolean sendRcspResponse(BluetoothDevice device, CommandBase response) {
        if (!isDeviceConnected(device)) {
            Log.w(TAG, "sendRcspResponse " + response + ": device is not connected");
            return false;
        }
        return true;
    }

    /** The connected device's state; null while device is not the device in use. */
    private Earbuds connected(BluetoothDevice device) {
        return isDeviceConnected(device) ? mEarbuds.get(device.getAddress()) : null;
    }

    private Boolean music(BluetoothDevice device, Earbuds earbuds, boolean play) {
        earbuds.music.setPlayStatus(play);
        mRcspEventHelper.onID3MusicInfo(device, earbuds.music);
        return true;
    }

    /**
     * Runs one request on the main thread as the device answers it: op reads or changes the device's state
     * and gives the result, or null when the device refuses; a device not connected gets the error.
     */
    private <T> void answer(BluetoothDevice device, int opCode, OnRcspActionCallback<T> callback, Function<Earbuds, T> op) {
        mHandler.post(() -> {
            Earbuds earbuds = connected(device);
            T result = earbuds == null ? null : op.apply(earbuds);
            if (result != null) {
                if (callback != null) {
                    callback.onSuccess(device, result);
                }
                return;
            }
            BaseError error = earbuds == null ? ErrorCode.notConnected(opCode) : ErrorCode.badStatus(opCode);
            Log.w(TAG, "command 0x" + Integer.toHexString(opCode) + ": " + error.getMessage());
            if (callback != null) {
                callback.onError(device, error);
            }
        });
    }

    /**
     * What one pair of earbuds keeps: its information (name from the Bluetooth device, firmware), its
     * noise-control modes (normal 0, noise cancelling 1, transparent 2), music, work mode, sport mode (music 0),
     * key bindings (from the factory: FACTORY_KEYS), EQ (flat EQ 0 from the factory) and a firmware image being
     * received; its battery is the level the Bluetooth device reports.
     */
    private static final class Earbuds {
        BluetoothDevice device;
        final TargetInfoResponse info = new TargetInfoResponse();
        final List<VoiceMode> voiceModes = new ArrayList<>();
        VoiceMode currentMode;
        final ID3MusicInfo music = new ID3MusicInfo();
        int workModel;
        byte sportMode;
        final List<ADVInfoResponse.KeySettings> keySettings = new ArrayList<>();
        /** The EQ last written: mode, then the gain of each of the ten bands. */
        byte[] eq = new byte[11];
        /** The firmware image being received, null outside an upgrade. */
        byte[] image;

        Earbuds(BluetoothDevice device) {
            this.device = device;
            info.setName(device.getName());
            info.setEdrAddr(device.getAddress());
            info.setVersionName(VERSION_FIELD + FIRMWARE_VERSION);
            for (int i = 0; i < 3; i++) {
                VoiceMode mode = new VoiceMode();
                mode.setMode(i);
                voiceModes.add(mode);
            }
            currentMode = voiceModes.get(0);
            for (int[] key : FACTORY_KEYS) {
                ADVInfoResponse.KeySettings setting = new ADVInfoResponse.KeySettings();
                setting.setKeyNum(key[0]);
                setting.setAction(key[1]);
                setting.setFunction(key[2]);
                keySettings.add(setting);
            }
        }

        int battery() {
            return Math.max(0, device.getBatteryLevel());
        }

        ADVInfoResponse settings() {
            info.setQuantity(battery());
            ADVInfoResponse response = new ADVInfoResponse();
            response.setDeviceName(info.getName());
            response.setLeftDeviceQuantity(battery());
            response.setRightDeviceQuantity(battery());
            response.setChargingBinQuantity(battery());
            response.setWorkModel(workModel);
            response.setKeySettingsList(new ArrayList<>(keySettings));
            return response;
        }
    }
}
