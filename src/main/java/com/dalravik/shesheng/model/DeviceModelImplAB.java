/*
 * Adapts the shared DeviceManager and its device comm manager to the DeviceModel interface,
 * translating device state into typed callbacks for a single consumer per kind of data. Queries
 * send DeviceInfoRequest or mode requests through the comm manager, and answers come back
 * asynchronously through LiveData observers that map raw bytes or power objects to AncMode,
 * WorkMode, SportMode or BatteryInfo. Connection and device-info events arrive separately through
 * a DeviceManager event listener registered at construction. A listener must be set before its
 * data is reported, and onClean undoes every registration made by the constructor and the set
 * methods.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.picture.LogUtils;
import app.picture.StringUtils;

import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.constant.protocol.AncMode;
import com.dalravik.shesheng.constant.protocol.SportMode;
import com.dalravik.shesheng.constant.protocol.WorkMode;
import com.dalravik.shesheng.data.BatteryInfo;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.request.AncModeRequest;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.SportModeRequest;
import com.galvozo.devicemanager.cmd.request.WorkModeRequest;
import com.galvozo.devicemanager.models.DevicePower;

import logging.AppLogger;

import java.util.List;

public class DeviceModelImplAB implements DeviceModel {
    private static final String TAG = "DeviceModelImpl";
    /**
     * Bound to the main looper so posted work runs on the main thread, which LiveData requires for
     * observeForever; onClean clears everything still queued here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each callback field holds at most one consumer, is replaced on every set call and is null
     * until then; notifications arriving while a field is null are dropped, not queued.
     */
    private IDataCallback<BatteryInfo> batteryCallback;
    private IDataCallback<String> deviceNameCallback;
    private IDataCallback<AncMode> ancCallback;
    private IDataCallback<SportMode> sportModeListener;
    private IDataCallback<Boolean> connectStateCallback;
    private IDataCallback<WorkMode> workModeListener;
    private IDataCallback<DeviceInfo> deviceInfoListener;

    //DeviceManager
    private final DeviceManager.IDeviceEventListener deviceEventListener = new DeviceManager.IDeviceEventListener() {

        @Override
        public void onDeviceInfoChange(DeviceInfoType deviceInfoType, DeviceInfo deviceInfo) {
            notifyDeviceInfo(deviceInfo);
        }

        @Override
        public void onDeviceListChange(List<DeviceInfo> deviceInfoList) {
            //刷新设备列表了
        }

        @Override
        public void onCurrentDeviceChange(DeviceInfo deviceInfo) {
            //切换设备了
        }

        // Compares the event's address with the stored current device's MAC. Any state other than
        // STATE_CONNECTED, including a connecting state, is reported as false.
        @Override
        public void onSppConnection(GalvozoDevice galvozoDevice, int connectState) {
            DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
            if (deviceInfo == null) return;
            if (galvozoDevice.getAddress().equals(deviceInfo.getMac())) {
                notifyConnection(connectState == BluetoothProfile.STATE_CONNECTED);
            }
        }

        // Reacts only to a disconnect of the current device. It stamps the disconnect time and
        // saves the device before notifying, so a listener reading the stored device already sees
        // the new time; connect events are ignored here.
        @Override
        public void onConnectionChange(DeviceInfo deviceInfo, int connectState) {
            if (deviceInfo == null) {
                return;
            }
            LogUtils.log(TAG, "onConnectionChange: " + deviceInfo.getMac() + " " + connectState);
            String mac = DeviceManager.getInstance().getCurrentMac();
            if (mac != null && mac.equals(deviceInfo.getMac())) {
                if (connectState == BluetoothProfile.STATE_DISCONNECTED) {
                    //观察到断开的状态
                    deviceInfo.setLastDisConnectTime(System.currentTimeMillis());
                    DeviceManager.getInstance().saveDevice(deviceInfo);
                    notifyConnection(false);
                }
            }
        }
    };

    private final DefaultDeviceCommManager deviceCommManager;

    /**
     * Field initializers, including the observers declared below, run before this body, so
     * nameObserver is ready here. The event listener is added before the comm manager check, so
     * connection events still arrive when no comm manager exists, but then no LiveData is ever
     * observed.
     */
    public DeviceModelImplAB() {
        DeviceManager.getInstance().addDeviceEventListener(deviceEventListener);

        // Captured once; methods using this field keep talking to this instance, whereas
        // getBattery and getAncMode look the manager up again on each call.
        deviceCommManager = DeviceManager.getInstance().getDeviceCommManager();
        if (deviceCommManager == null) {
            return;
        }
        // The name is observed from construction on, and observeForever delivers any value already
        // stored, so a known name is saved and reported right away.
        deviceCommManager.getDeviceName().observeForever(nameObserver);
    }

    /**
     * Each observer is kept in a final field so the same instance can be passed to removeObserver
     * in onClean.
     */
    private final Observer<DevicePower> dealDevicePower = new Observer<DevicePower>() {
        @Override
        public void onChanged(DevicePower devicePower) {
            dealDevicePower(devicePower);
        }
    };

    private final Observer<Byte> dealAncMode = new Observer<Byte>() {
        @Override
        public void onChanged(Byte o) {
            dealAncMode(o);
        }
    };

    private final Observer<Byte> dealWorkModeState = new Observer<Byte>() {
        @Override
        public void onChanged(Byte o) {
            dealWorkModeState(o);
        }
    };

    private final Observer<Byte> dealSportModeState = new Observer<Byte>() {
        @Override
        public void onChanged(Byte value) {
            dealSportModeState(value);
        }
    };


    private final Observer<String> nameObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            handleDeviceName(s);
        }
    };

    /**
     * 处理电池电量变化
     */
    void dealDevicePower(DevicePower devicePower) {
        LogUtils.log(TAG, "DevicePower " + devicePower);
        // Left and right power are read unconditionally, while the case power is optional; without
        // it the case fields keep BatteryInfo's defaults.
        if (devicePower == null) return;
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setLeftBattery(devicePower.getLeftSidePower().getPowerLevel());
        batteryInfo.setLeftCharging(devicePower.getLeftSidePower().isCharging());
        batteryInfo.setRightBattery(devicePower.getRightSidePower().getPowerLevel());
        batteryInfo.setRightCharging(devicePower.getRightSidePower().isCharging());

        if (devicePower.getCasePower() != null) {
            batteryInfo.setCaseBattery(devicePower.getCasePower().getPowerLevel());
            batteryInfo.setCaseCharging(devicePower.getCasePower().isCharging());
        }
        notifyBattery(batteryInfo);
    }

    /**
     * 处理降噪模式状态变化
     */
    void dealAncMode(Byte ancMode) {
        LogUtils.log(TAG, "ancMode = " + ancMode);
        // The null check sits inside the callback check, so with no listener the value is only
        // logged; a null value is skipped instead of being passed to AncMode.valueOf.
        if (ancCallback != null) {
            if (ancMode == null) {
                return;
            }
            ancCallback.onResult(AncMode.valueOf(ancMode));
        }
    }

    /**
     * 处理游戏模式状态变化
     */
    void dealWorkModeState(Byte workMode) {
        LogUtils.log(TAG, "dealWorkModeState state = " + workMode);

        if (workModeListener != null) {
            if (workMode == null) {
                return;
            }
            // Only 0x01 maps to GAME; 0x00 and any other byte, such as 0x02, map to NORMAL,
            // mirroring the encoding in setWorkMode.
            workModeListener.onResult(workMode == 0x01 ? WorkMode.GAME : WorkMode.NORMAL);
        }
    }

    /**
     * 处理运动模式状态变化
     */
    void dealSportModeState(Byte sportMode) {
        LogUtils.log(TAG, "dealSportModeState state = " + sportMode);
        if (sportModeListener != null && sportMode != null) {
            // For XIAO_YOU the byte is read as two states: 0x00 becomes MUSIC and any other value,
            // for example 0x01, becomes SLEEP, matching the bytes sent by setSportMode. Other
            // products decode through SportMode.valueOf.
            if (DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_YOU) {
                if (sportMode == 0x00) {
                    sportModeListener.onResult(SportMode.MUSIC);
                } else {
                    sportModeListener.onResult(SportMode.SLEEP);
                }
            } else {
                sportModeListener.onResult(SportMode.valueOf(sportMode));
            }
        }
    }

    /**
     * Null or empty names are ignored. A valid name updates the in-memory current device, is
     * persisted by its MAC and is reported through the device-info listener rather than the name
     * listener.
     */
    void handleDeviceName(String name) {
        if (StringUtils.isNullOrEmpty(name)) return;
        DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setDeviceName(name);
        DeviceManager.getInstance().saveDeviceName(deviceInfo.getMac(), name);
        notifyDeviceInfo(deviceInfo);
    }

    /**
     * 监听电池电量变化
     */
    /** Runs observeBatteryPower for a task posted from outside (DispatchTask). */
    public static void runPosted(DeviceModelImplAB model) {
        // Performs the same power-observer registration that setBatteryListener posts; since it
        // calls observeForever directly, the caller must already be on the main thread.
        model.observeBatteryPower();
    }

    private void observeBatteryPower() {
        if (deviceCommManager != null) {
            deviceCommManager.getDevicePower().observeForever(dealDevicePower);
        }
    }


    private void notifyBattery(BatteryInfo batteryInfo) {
        LogUtils.log(TAG, "notifyBattery " + batteryInfo);
        if (batteryCallback == null) {
            return;
        }
        batteryCallback.onResult(batteryInfo);
    }

    private void notifyConnection(boolean connected) {
        LogUtils.log(TAG, "notifyConnection = " + connected);
        if (connectStateCallback == null) {
            return;
        }
        connectStateCallback.onResult(connected);
    }

    private void notifyDeviceInfo(DeviceInfo deviceInfo) {
        if (deviceInfoListener == null) {
            return;
        }
        deviceInfoListener.onResult(deviceInfo);
    }

    private void notifyDeviceName(String name) {
        if (deviceNameCallback == null) return;
        deviceNameCallback.onResult(name);
    }

    @Override
    public void getBattery() {
        DeviceCommManager commManager = DeviceManager.getInstance().getDeviceCommManager();
        if (commManager == null) return;
        LogUtils.log(TAG, "getDeviceInfo");
        DeviceInfoRequest request = DeviceInfoRequest.simpleInfoRequest().requireDevicePower();
        commManager.sendRequest(request);
    }

    @Override
    public void getConnectStatus() {
        // Answers synchronously from DeviceManager's SPP state instead of querying the device.
        notifyConnection(DeviceManager.getInstance().isSppConnected());
    }

    @Override
    public void getDeviceInfo() {
        // Reports the cached current device without contacting it; nothing is reported when no
        // current device is set.
        DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            notifyDeviceInfo(deviceInfo);
        }
    }

    @Override
    public void getDeviceName() {
        DeviceInfo deviceInfo = DeviceManager.getInstance().getCurrentDeviceInfo();
        if (deviceInfo == null) return;
        // Reads the cached name, which handleDeviceName keeps up to date when the device sends a
        // new one.
        notifyDeviceName(deviceInfo.getDeviceName());
    }

    @Override
    public boolean isMusicActive() {
        return false;
    }

    @Override
    public boolean isDeviceCall() {
        return false;
    }

    @Override
    public void getSportMode() {
        // The mode arrives later through the sport-mode LiveData and reaches the callback only if
        // setSportModeListener has registered the observer.
        if (deviceCommManager == null) return;
        // 创建设备请求，指定需要获取设备运动模式信息
        DeviceInfoRequest request = DeviceInfoRequest.simpleInfoRequest().requireSportMode();
        // 向设备发送请求
        deviceCommManager.sendRequest(request);
    }

    @Override
    public void getPlayState() {

    }

    @Override
    public void getAncMode() {
        DeviceCommManager commManager = DeviceManager.getInstance().getDeviceCommManager();
        if (commManager == null) return;
        AppLogger.log("getDeviceInfo");
        // The reply comes back through the ANC LiveData observed once setAncModeListener has run.
        DeviceInfoRequest request = DeviceInfoRequest.simpleInfoRequest().requireAncMode();
        commManager.sendRequest(request);
    }

    @Override
    public void getWorkMode() {
        // As with getSportMode, the answer comes back through the work-mode LiveData handled by
        // dealWorkModeState.
        if (deviceCommManager == null) return;
        // 创建设备请求，指定需要获取设备工作模式信息
        DeviceInfoRequest request = DeviceInfoRequest.simpleInfoRequest().requireWorkMode();
        // 向设备发送请求
        deviceCommManager.sendRequest(request);
    }

    @Override
    public void getVolume() {

    }

    @Override
    public void playOrPause() {

    }

    @Override
    public void nextSong() {

    }

    @Override
    public void previousSong() {

    }

    @Override
    public void setBatteryListener(IDataCallback<BatteryInfo> batteryInfoCallback) {
        batteryCallback = batteryInfoCallback;
        // Registration is posted rather than done inline so observeForever runs on the main thread
        // even when this setter is called elsewhere; the callback is stored first, so the first
        // delivered value finds it set.
        handler.post(DeviceModelImplAB.this::observeBatteryPower);
    }

    @Override
    public void setDeviceNameListener(IDataCallback<String> stringCallback) {
        deviceNameCallback = stringCallback;
    }

    @Override
    public void setAncModeListener(IDataCallback<AncMode> modeCallback) {
        ancCallback = modeCallback;
        if (deviceCommManager != null) {
            // observeForever immediately replays the latest stored mode, so a newly set listener
            // receives the current state without a separate query.
            deviceCommManager.getDeviceAncMode().observeForever(dealAncMode);
        }
    }

    @Override
    public void setSportModeListener(IDataCallback<SportMode> sportModeListener) {
        this.sportModeListener = sportModeListener;
        if (deviceCommManager != null) {
            deviceCommManager.getDeviceSportMode().observeForever(dealSportModeState);
        }
    }

    @Override
    public void setWorkModeListener(IDataCallback<WorkMode> modeCallback) {
        workModeListener = modeCallback;
        if (deviceCommManager != null) {
            deviceCommManager.getDeviceWorkMode().observeForever(dealWorkModeState);
        }
    }

    @Override
    public void setConnectStatusListener(IDataCallback<Boolean> booleanCallback) {
        // No registration is needed because connection events come from the listener added in the
        // constructor.
        connectStateCallback = booleanCallback;
    }

    @Override
    public void setDeviceInfoListener(IDataCallback<DeviceInfo> deviceInfoCallback) {
        deviceInfoListener = deviceInfoCallback;
    }

    @Override
    public void setPlayStateListener(IDataCallback<Boolean> booleanCallback) {

    }

    @Override
    public void setVolumeListener(IDataCallback<Integer> integerCallback) {

    }

    @Override
    public void setAncMode(AncMode ancMode) {
        if (deviceCommManager == null) return;
        // The enum's value is narrowed to a byte, and AncMode.valueOf turns the echoed byte back
        // into a mode in dealAncMode.
        AncModeRequest request = new AncModeRequest((byte) ancMode.getValue());
        deviceCommManager.sendRequest(request);
    }

    @Override
    public void setSportMode(SportMode sportMode) {
        LogUtils.log(TAG, "setSportMode: " + sportMode);
        if (deviceCommManager == null) return;
        // XIAO_YOU devices understand only two states: MUSIC is sent as 0x00 and every other mode
        // as 0x01, so a mode like SLEEP round-trips through dealSportModeState, while other modes
        // come back as SLEEP.
        if (DeviceManager.getInstance().getCurrentProduct() == Product.XIAO_YOU) {
            // 处理小有产品，两种模式互转
            byte sportModeByteValue;

            if (sportMode == SportMode.MUSIC) {
                sportModeByteValue = (byte) 0x00;
            } else {
                sportModeByteValue = (byte) 0x01;
            }

            SportModeRequest request = new SportModeRequest(sportModeByteValue);
            deviceCommManager.sendRequest(request);
        } else {
            // 其他产品
            SportModeRequest request = new SportModeRequest((byte) sportMode.getValue());
            deviceCommManager.sendRequest(request);
        }
    }


    @Override
    public void setWorkMode(WorkMode workMode) {
        if (deviceCommManager == null) return;
        byte workModeByteValue;

        // Every mode other than GAME is sent as 0x00, matching the reverse mapping in
        // dealWorkModeState.
        if (workMode == WorkMode.GAME) {
            workModeByteValue = (byte) 0x01;

        } else {
            workModeByteValue = (byte) 0x00;
        }

        WorkModeRequest request = new WorkModeRequest(workModeByteValue);
        deviceCommManager.sendRequest(request);
    }

    @Override
    public void setVolume(int volume) {

    }

    @Override
    public void onClean() {
        // Removing the event listener stops connection and device-info notifications. Clearing the
        // handler with a null token drops any still-pending power registration, so it cannot run
        // after cleanup. The callback fields are not cleared by this method.
        DeviceManager.getInstance().removeDeviceEventListener(deviceEventListener);
        handler.removeCallbacksAndMessages(null);
        // Removing an observer that was never added, because its listener setter was never called,
        // is harmless for LiveData, so all five are removed unconditionally.
        if (deviceCommManager != null) {
            deviceCommManager.getDeviceName().removeObserver(nameObserver);
            deviceCommManager.getDevicePower().removeObserver(dealDevicePower);
            deviceCommManager.getDeviceAncMode().removeObserver(dealAncMode);
            deviceCommManager.getDeviceWorkMode().removeObserver(dealWorkModeState);
            deviceCommManager.getDeviceSportMode().removeObserver(dealSportModeState);
        }
    }

}
