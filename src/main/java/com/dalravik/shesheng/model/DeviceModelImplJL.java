/*
 * Connects one Bluetooth headset, reached through the RCSP controller singleton, to the app's
 * DeviceModel interface. The constructor registers three listeners: an RCSP event callback, a
 * system-volume receiver and a DeviceManager event listener. onClean removes all three. Query
 * methods work in one of two ways: some read cached state and notify at once, while others only
 * send a request, and the answer comes back later through the event callback, which calls the
 * matching notify method. Each notify method passes its value to the single listener stored for
 * that kind of data and drops it if none is set. setAncMode only acts after the device has
 * reported its voice mode list.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothDevice;

import app.picture.AppHolder;
import com.blankj.utilcode.util.ConvertUtils;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;

import com.dalravik.shesheng.constant.BatteryType;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.manager.VolumeChangeManager;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CommandBuilder;

import java.util.List;

/**
 * 对应JL的设备
 */
public class DeviceModelImplJL implements DeviceModel {
    private static final String TAG = "DeviceModelImpl";
    /**
     * Shared controller that carries every command. Most requests target
     * controller.getUsingDevice(), not the MAC held by DeviceManager.
     */
    private final RCSPController controller;
    /**
     * Null until onVoiceModeList delivers the device's list, which happens after getAncMode asks
     * for it. setAncMode returns without doing anything while this is null or empty.
     */
    private List<VoiceMode> mVoiceModes;
    /**
     * Each listener field holds at most one callback, and each setter replaces the previous one.
     * While a field is null, values for that kind are silently dropped.
     */
    private IDataCallback<AncMode> ancModeCallback;
    private IDataCallback<BatteryInfo> batteryCallback;
    private IDataCallback<Boolean> connectStateCallback;
    private IDataCallback<DeviceInfo> deviceInfoCallback;
    private IDataCallback<String> deviceNameCallback;
    private IDataCallback<Boolean> playStateCallback;
    private IDataCallback<SportMode> sportModeCallback;
    private IDataCallback<Integer> volumeCallback;
    private IDataCallback<WorkMode> workModeCallback;
    /**
     * Receives events from the controller, both unsolicited and as answers to requests made below,
     * and turns them into notify calls.
     */
    private final BTRcspEventCallback btRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            LogUtils.info(TAG, "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + status);
            // Statuses 1 and 4 are reported as connected and 0 and 2 as disconnected. Any other
            // status is logged but not forwarded.
            switch (status) {
                case 1:
                case 4:
                    notifyConnectState(true);
                    break;
                case 0:
                case 2:
                    notifyConnectState(false);
                    break;
            }
        }

        @Override
        public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
            LogUtils.info(TAG, "onCurrentVoiceMode " + voiceMode);
            // Answer to getCurrentVoiceMode and to later mode changes. The numeric mode is mapped
            // straight to AncMode.
            notifyAncMode(AncMode.valueOf(voiceMode.getMode()));
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg broadcastMsg) {
            super.onDeviceBroadcast(device, broadcastMsg);
            // Builds the same battery structure as getBattery, but from the pushed broadcast
            // instead of the cached ADV info.
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.setLeftBattery(broadcastMsg.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(broadcastMsg.getRightDeviceQuantity());
            batteryInfo.setCaseBattery(broadcastMsg.getChargingBinQuantity());
            Product product = DeviceManager.getInstance().getCurrentProduct();
            // For single-battery products the case value is overwritten with the left value. For
            // example, left 80, right 0, case 50 is reported as case 80.
            if (product != null && product.getBatteryType() == BatteryType.SINGLE) {
                batteryInfo.setCaseBattery(broadcastMsg.getLeftDeviceQuantity());
            }
            notifyBatteryInfo(batteryInfo);
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            super.onDeviceCommand(device, command);
            // Id 255 carries custom payloads, which are parsed by dealCustomData. Id 196 only
            // triggers a fresh getWorkMode request.
            if (command.getId() == 255) {
                CustomCmd customCmd = (CustomCmd) command;
                CustomParam param = (CustomParam) customCmd.getParam();
                if (null != param) {
                    byte[] dat = param.getData();
                    LogUtils.info(TAG, "deviceMac = " + device.getAddress() + " onDeviceCommand data = " + ConvertUtils.bytes2HexString(dat));
                    // When the type is 2, an empty-payload reply with status 0 is sent before the
                    // payload is parsed, so the device gets its reply even if parsing fails later.
                    if (customCmd.getType() == 2) {
                        CustomParam reParam = new CustomParam(new byte[0]);
                        customCmd.setParam(reParam);
                        customCmd.setStatus(0);
                        controller.sendRcspResponse(device, customCmd);
                    }
                    dealCustomData(dat);
                    return;
                } else {
                    // Without a parameter nothing is parsed, but a type 2 command is still
                    // answered with an empty payload.
                    if (customCmd.getType() == 2) {
                        CustomParam reParam = new CustomParam(new byte[0]);
                        customCmd.setParam(reParam);
                        customCmd.setStatus(0);
                        controller.sendRcspResponse(device, customCmd);
                        return;
                    }
                }
            } else if (command.getId() == 196) {
                getWorkMode();
            }
        }

        @Override
        public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
            super.onID3MusicInfo(device, info);
            // This is the only place play state reaches the listener. getPlayState only triggers
            // it.
            notifyPlayState(info.isPlayStatus());
        }

        @Override
        public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes) {
            super.onVoiceModeList(device, modes);
            // Replaces any earlier list. Later setAncMode calls search this list.
            mVoiceModes = modes;
            LogUtils.info(TAG, "VoiceModeList = " + mVoiceModes);
        }
    };

    // 系统音量变化时通知当前音量
    private final VolumeChangeManager.VolumeChangeListener volumeChangeListener = volume -> notifyVolume();

    /**
     * Follows DeviceManager events. Only disconnects and name changes are forwarded from here.
     */
    private final DeviceManager.IDeviceEventListener deviceEventListener = new DeviceManager.IDeviceEventListener() {
        @Override
        public void onConnectionChange(DeviceInfo deviceInfo, int status) {
            if (null != deviceInfo) {
                String currentMac = DeviceManager.getInstance().getCurrentMac();
                // Only a status 0 event for the current MAC counts. It stamps the disconnect time,
                // saves the device and reports disconnected. Connects are reported only through
                // the RCSP callback.
                if (null != currentMac && currentMac.equals(deviceInfo.getMac())) {
                    if (status == 0) {
                        deviceInfo.setLastDisConnectTime(System.currentTimeMillis());
                        DeviceManager.getInstance().saveDevice(deviceInfo);
                        notifyConnectState(false);
                    }
                }
            }
        }

        @Override
        public void onCurrentDeviceChange(DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceInfoChange(DeviceInfoType infoType, DeviceInfo deviceInfo) {
            // Any kind of info change re-sends the name, whatever infoType says.
            notifyDeviceName(deviceInfo.getDeviceName());
        }

        @Override
        public void onDeviceListChange(List<DeviceInfo> devices) {
        }

        @Override
        public void onSppConnection(GalvozoDevice galvozoDevice, int i) {
        }
    };

    /**
     * Provides both system volume percent and music-active state.
     */
    private final VolumeChangeManager volumeChangeManager;

    /**
     * Registration happens here, and onClean is its exact reverse. If onClean is never called, the
     * listeners stay registered with the singleton controller and DeviceManager.
     */
    public DeviceModelImplJL() {
        controller = RCSPController.getInstance();
        controller.addBTRcspEventCallback(btRcspEventCallback);
        volumeChangeManager =  new VolumeChangeManager(AppHolder.app);
        volumeChangeManager.registerReceiver();
        volumeChangeManager.setVolumeChangeListener(volumeChangeListener);
        DeviceManager.getInstance().addDeviceEventListener(deviceEventListener);
    }

    /**
     * Decodes custom payloads by length and first byte. For example, {0x01, 0x02} yields
     * WorkMode.valueOf(2). {0x1A, 0x01, 0x03} and {0x1A, 0x01, 0x03, x} both yield
     * SportMode.valueOf(3) from index 2, and the fourth byte is ignored. Any other length or
     * leading byte is ignored.
     */
    private void dealCustomData(byte[] dat) {
        if (null != dat) {
            if (dat.length == 2) {
                if (dat[0] == 0x1) {
                    // 通知工作模式
                    notifyWorkMode(WorkMode.valueOf(dat[1]));
                }
            }
            if (dat.length == 3) {
                if (dat[0] == 0x1A) {
                    //运动模式
                    notifySportMode(SportMode.valueOf(dat[2]));
                }
            }
            if (dat.length == 4) {
                if (dat[0] == 0x1A) {
                    //运动模式
                    notifySportMode(SportMode.valueOf(dat[2]));
                }
            }
        }
    }

    //--------------------------------- 通知  ---------------------------------
    private void notifyAncMode(AncMode anc) {
        // Every notify method follows this pattern: with no listener the value is discarded, not
        // queued, so a listener set later will not see it.
        if (null == ancModeCallback) {
            return;
        }
        ancModeCallback.onResult(anc);
    }

    private void notifyBatteryInfo(BatteryInfo battery) {
        LogUtils.info(TAG, "notifyBatteryInfo = " + battery);
        if (null == batteryCallback) {
            return;
        }
        batteryCallback.onResult(battery);
    }

    private void notifyConnectState(boolean connect) {
        if (null == connectStateCallback) {
            return;
        }
        // The log is written only when a listener exists, so dropped connect states leave no
        // trace.
        LogUtils.info(TAG, "notifyConnectState " + connect);
        connectStateCallback.onResult(connect);
    }

    private void notifyDeviceInfo(DeviceInfo deviceInfo) {
        if (null == deviceInfoCallback) {
            return;
        }
        deviceInfoCallback.onResult(deviceInfo);
    }

    private void notifyDeviceName(String name) {
        if (null == deviceNameCallback) {
            return;
        }
        deviceNameCallback.onResult(name);
    }

    private void notifyPlayState(boolean play) {
        if (null == playStateCallback) {
            return;
        }
        playStateCallback.onResult(play);
    }

    private void notifySportMode(SportMode sport) {
        if (null == sportModeCallback) {
            return;
        }
        sportModeCallback.onResult(sport);
    }

    /**
     * Reads the current percent from volumeChangeManager rather than from the value handed to the
     * volume lambda. getVolume and system changes therefore report the same source.
     */
    private void notifyVolume() {
        if (null == volumeCallback) {
            return;
        }
        volumeCallback.onResult(volumeChangeManager.getVolumePercent());
    }

    private void notifyWorkMode(WorkMode work) {
        if (null == workModeCallback) {
            return;
        }
        workModeCallback.onResult(work);
    }

    /**
     * Sends a custom command to the using device. A non-zero response status is wrapped as error
     * 12296 with op code 255 and passed to onErrCode, which does nothing. A zero status is
     * answered with an empty payload. The response is not parsed here; sport mode values reach
     * listeners only through dealCustomData.
     */
    private void sendCustomCmd(byte[] data) {
        CommandBase command = CommandBuilder.buildCustomCmd(data);
        controller.sendRcspCommand(controller.getUsingDevice(), command, new RcspCommandCallback() {
            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                if (command.getStatus() != 0) {
                    BaseError error = new BaseError(12296, "Device response an bad status : " + command.getStatus());
                    error.setOpCode(255);
                    onErrCode(device, error);
                    return;
                }
                //回复设备空数据
                CustomCmd customCmd = (CustomCmd) command;
                CustomParam customParam = new CustomParam(new byte[0]);
                customCmd.setParam(customParam);
                customCmd.setStatus(0);
                controller.sendRcspResponse(device, customCmd);
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {

            }
        });
    }

    //--------------------------------- 复写函数  ---------------------------------
    @Override
    public void getAncMode() {
        //先获取列表
        controller.getAllVoiceModes(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            // The success callbacks only log. The list arrives in onVoiceModeList and the current
            // mode in onCurrentVoiceMode. Both requests are sent one after the other without
            // waiting for the first to finish.
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
                LogUtils.info(TAG, "getAllVoiceModes onSuccess");
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                LogUtils.error(TAG, "getAllVoiceModes onError " + baseError);
            }
        });
        //再获取当前的模式
        controller.getCurrentVoiceMode(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
                LogUtils.info(TAG, "getCurrentVoiceMode onSuccess");
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                LogUtils.error(TAG, "getCurrentVoiceMode onError " + baseError);
            }
        });
    }

    @Override
    public void getBattery() {
        // Reads the controller's cached ADV info synchronously. If none is cached, nothing is
        // notified.
        ADVInfoResponse info = controller.getADVInfo(RCSPController.getInstance().getUsingDevice());
        if (null == info) {
            return;
        }
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setLeftBattery(info.getLeftDeviceQuantity());
        batteryInfo.setRightBattery(info.getRightDeviceQuantity());
        batteryInfo.setCaseBattery(info.getChargingBinQuantity());
        Product product = DeviceManager.getInstance().getCurrentProduct();
        if (product != null && product.getBatteryType() == BatteryType.SINGLE) {
            batteryInfo.setCaseBattery(info.getLeftDeviceQuantity());
        }
        notifyBatteryInfo(batteryInfo);
    }

    /**
     * 主动获取当前连接状态
     */
    @Override
    public void getConnectStatus() {
        // Checks the MAC stored by DeviceManager, which may differ from the device the other
        // commands use.
        boolean isConnect = controller.isDeviceConnected(MacAddressUtils.getBluetoothDevice(DeviceManager.getInstance().getCurrentMac()));
        LogUtils.info(TAG, "getConnectStatus = " + isConnect);
        notifyConnectState(isConnect);
    }

    @Override
    public void getDeviceInfo() {
        // Passes through whatever DeviceManager holds, including null.
        notifyDeviceInfo(DeviceManager.getInstance().getCurrentDeviceInfo());
    }

    /**
     * 主动获取名字
     */
    @Override
    public void getDeviceName() {
        // Unlike getDeviceInfo, a missing device produces no notification.
        DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        if (null == deviceInfo) {
            return;
        }
        //通知名字
        notifyDeviceName(deviceInfo.getDeviceName());
    }

    @Override
    public void getPlayState() {
        // Both callbacks are empty. The play state arrives through onID3MusicInfo.
        controller.getID3MusicInfo(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {

            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {

            }
        });
    }

    @Override
    public void getSportMode() {
        // Uses the same header as setSportMode, but sends 0xFF where setSportMode puts the mode
        // value. For example, TIAN_QIN sends {0x1A, 0x03, 0xFF}. The answer arrives as a custom
        // command and is handled in dealCustomData.
        byte subGroup = 0x01;
        // Here the sub group is 0x03 for TIAN_QIN and YUN_SHI_MAX and 0x01 for every other product.
        if (DeviceManager.getInstance().getCurrentProduct() == Product.TIAN_QIN) {
            subGroup = 0x03;
        }
        if (DeviceManager.getInstance().getCurrentProduct() == Product.YUN_SHI_MAX) {
            subGroup = 0x03;
        }
        byte[] data = {0x1A, subGroup, (byte) 0xFF};
        sendCustomCmd(data);
    }

    @Override
    public void getVolume() {
        // Reports synchronously from the system volume. No device request is made.
        notifyVolume();
    }

    @Override
    public void getWorkMode() {
        // Reads settings with mask 32 and maps getWorkModel() to WorkMode. Errors are ignored, so
        // a failed read notifies nothing.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 32, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, ADVInfoResponse advInfoResponse) {
                int workModel = advInfoResponse.getWorkModel();
                LogUtils.info(TAG, "getWorkMode = " + workModel);
                notifyWorkMode(WorkMode.valueOf(workModel));
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
            }
        });
    }

    @Override
    public boolean isDeviceCall() {
        // True only when device info exists and its phone status equals 1.
        return controller.getDeviceInfo() != null && controller.getDeviceInfo().getPhoneStatus() == 1;
    }

    @Override
    public boolean isMusicActive() {
        // Reflects the phone's audio state as tracked by volumeChangeManager, not a device query.
        return volumeChangeManager.isMusicActive();
    }

    @Override
    public void nextSong() {
        controller.iD3MusicPlayNext(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
                LogUtils.info(TAG, "nextSong " + aBoolean);
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                LogUtils.info(TAG, "nextSong " + baseError);

            }
        });
    }

    @Override
    public void onClean() {
        // Undoes each registration from the constructor. The listener fields are left set.
        controller.removeBTRcspEventCallback(btRcspEventCallback);
        volumeChangeManager.unregisterReceiver();
        volumeChangeManager.setVolumeChangeListener(null);
        DeviceManager.getInstance().removeDeviceEventListener(deviceEventListener);
    }

    @Override
    public void playOrPause() {
        LogUtils.info(TAG, "musicPlayOrPause");
        controller.iD3MusicPlayOrPause(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
                //成功
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                //失败
            }
        });

    }

    @Override
    public void previousSong() {
        controller.iD3MusicPlayPrev(controller.getUsingDevice(), new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
            }
        });
    }

    @Override
    public void setAncMode(AncMode anc) {
        //需要先获取列表
        if (null == mVoiceModes || mVoiceModes.isEmpty()) {
            return;
        }
        // If several entries share the requested value, the last one in the list wins. If none
        // matches, no command is sent.
        VoiceMode newMode = null;
        for (VoiceMode voiceMode : mVoiceModes) {
            if (voiceMode.getMode() == anc.getValue()) {
                newMode = voiceMode;
            }
        }
        if (null == newMode) {
            return;
        }
        // The listener is not notified here. The new mode is expected back through
        // onCurrentVoiceMode.
        controller.setCurrentVoiceMode(controller.getUsingDevice(), newMode, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Boolean aBoolean) {
                LogUtils.info(TAG, "setCurrentVoiceMode onSuccess");
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                LogUtils.error(TAG, "setCurrentVoiceMode onError " + baseError);
            }
        });
    }

    @Override
    public void setAncModeListener(IDataCallback<AncMode> callback) {
        // Replaces the previous listener. Passing null stops ANC notifications.
        this.ancModeCallback = callback;
    }

    @Override
    public void setBatteryListener(IDataCallback<BatteryInfo> callback) {
        this.batteryCallback = callback;
    }

    @Override
    public void setConnectStatusListener(IDataCallback<Boolean> callback) {
        this.connectStateCallback = callback;
    }

    @Override
    public void setDeviceInfoListener(IDataCallback<DeviceInfo> callback) {
        this.deviceInfoCallback = callback;
    }

    @Override
    public void setDeviceNameListener(IDataCallback<String> callback) {
        this.deviceNameCallback = callback;
    }

    @Override
    public void setPlayStateListener(IDataCallback<Boolean> callback) {
        this.playStateCallback = callback;
    }

    @Override
    public void setSportMode(SportMode sport) {
        byte subGroup = 0x01;
        if (DeviceManager.getInstance().getCurrentProduct() == Product.TIAN_QIN) {
            subGroup = 0x03;
        }
        if (DeviceManager.getInstance().getCurrentProduct() == Product.YUN_SHI_MAX) {
            subGroup = 0x03;
        }
        // Example: Product YUN_SHI_MAX with a sport mode whose getValue() is 2 sends {0x1A, 0x03,
        // 0x02}.
        byte[] data = {0x1A, subGroup, (byte) sport.getValue()};
        sendCustomCmd(data);
    }

    @Override
    public void setSportModeListener(IDataCallback<SportMode> callback) {
        this.sportModeCallback = callback;
    }

    @Override
    public void setVolume(int volume) {
        // Changes the phone's system volume. The value is a percent, matching what notifyVolume
        // reports.
        volumeChangeManager.setVolumePercent(volume);
    }

    @Override
    public void setVolumeListener(IDataCallback<Integer> callback) {
        this.volumeCallback = callback;
    }

    @Override
    public void setWorkMode(WorkMode workMode) {
        // Writes settings function 5 with a single byte holding the mode value. On success, the
        // requested mode is reported straight to the listener without re-reading the device.
        // Errors are only logged.
        controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), 5, new byte[]{(byte) workMode.getValue()}, new OnRcspActionCallback<Integer>() {
            @Override
            public void onSuccess(BluetoothDevice bluetoothDevice, Integer integer) {
                LogUtils.info(TAG, "setWorkMode onSuccess");
                notifyWorkMode(workMode);
            }

            @Override
            public void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
                LogUtils.info(TAG, "setWorkMode onError " + baseError);
            }
        });
    }

    @Override
    public void setWorkModeListener(IDataCallback<WorkMode> callback) {
        this.workModeCallback = callback;
    }
}
