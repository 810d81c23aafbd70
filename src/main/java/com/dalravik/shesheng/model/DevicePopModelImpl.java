/*
 * Turns scan results into popup offers and runs the connection that a popup leads to. startScan
 * registers this object with BluetoothManager. Each onBleDiscovery for a supported, unblocked
 * product builds a DeviceInfo and sends a DevicePopInfo to the listener, keeping an unconnected
 * device as pendingInfo. connectDevice stops scanning and connects over SPP or RCSP; the outcome
 * comes back through onSppConnection or rcspEventCallback to onConnectResult, which on success
 * registers, saves and selects the device and answers the stored callback. The constructor
 * registers with DeviceManager and RCSP, and onClean undoes both.
 */
package com.dalravik.shesheng.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.data.BleAdvMsg;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DevicePopInfo;
import com.dalravik.shesheng.manager.BluetoothManager;
import com.dalravik.shesheng.manager.DeviceManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.picture.MacAddressUtils;

/**
 * The nearby-device popup: while scanning, each advert of a supported product whose earbuds are
 * out of the case (EDR not yet connected) is offered as a popup, unless its MAC is blocked for a
 * while (the user closed the popup) or the app itself connects it. connectDevice connects the way
 * the add flow does: SPP for ChipType.BT, RCSP otherwise.
 */
public class DevicePopModelImpl extends BluetoothManager.IBluetoothEventListener implements DevicePopModel, DeviceManager.IDeviceEventListener {

    /** MACs whose popup is blocked; each is removed again by a delayed runPosted(mac). */
    private static final Set<String> blockSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * Static and on the main looper, shared by all instances; it runs the delayed unblock posts.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final BluetoothManager bluetoothManager = BluetoothManager.getInstance();
    private IDataCallback<DevicePopInfo> devicePopInfoListener;
    private IResultCallBack connectCallBack;
    /**
     * Only connection results for this MAC reach connectCallBack; releaseCallback clears both
     * fields.
     */
    private String connectingMac;

    public DevicePopModelImpl() {
        DeviceManager.getInstance().addDeviceEventListener(this);
        RCSPController.getInstance().addBTRcspEventCallback(rcspEventCallback);
    }

    /** Ends the block of one MAC (also DispatchTask 27). */
    public static void runPosted(String mac) {
        blockSet.remove(mac);
    }

    public static boolean isBlocked(String mac) {
        return blockSet.contains(mac);
    }

    @Override
    public void addDeviceToBlock(String mac, long time) {
        if (mac == null) return;
        blockSet.add(mac);
        // Each call posts its own unblock, so the earliest post ends a repeated block: blocks of
        // 60 s and 120 s on one MAC both end after 60 s.
        handler.postDelayed(() -> runPosted(mac), time);
    }

    @Override
    public void connectDevice(String mac, IResultCallBack callBack) {
        Product product = null;
        // pendingInfo is used when it matches the MAC, so a device seen only in a popup and not
        // yet registered can still be connected; otherwise the registry entry is used.
        DeviceInfo info = pendingInfo != null && mac.equals(pendingInfo.getMac()) ? pendingInfo : DeviceManager.getInstance().getDeviceInfo(mac);
        if (info != null) product = Product.getProductById(info.getProductId());
        // An unknown product or a malformed MAC fails at once, before any state is set.
        if (product == null || !MacAddressUtils.isValidMac(mac)) {
            callBack.onFail();
            return;
        }
        connectCallBack = callBack;
        connectingMac = mac;
        // Scanning stops, so no further popups arrive while the connection is made.
        bluetoothManager.stopLeScan();
        BluetoothDevice device = MacAddressUtils.getBluetoothDevice(mac);
        if (product.getChipType() == ChipType.BT) {
            DeviceManager.getInstance().connectSpp(device);
        } else {
            RCSPController.getInstance().connectDevice(device);
        }
    }

    public boolean isConnecting(String mac) {
        return mac != null && mac.equals(connectingMac);
    }

    public void releaseCallback() {
        connectCallBack = null;
        connectingMac = null;
    }

    @Override
    public void onClean() {
        stopScan();
        devicePopInfoListener = null;
        releaseCallback();
        DeviceManager.getInstance().removeDeviceEventListener(this);
        RCSPController.getInstance().removeBTRcspEventCallback(rcspEventCallback);
    }

    @Override
    public void setDevicePopInfoListener(IDataCallback<DevicePopInfo> devicePopInfoListener) {
        this.devicePopInfoListener = devicePopInfoListener;
    }

    @Override
    public void startScan() {
        bluetoothManager.addBluetoothEventListener(this);
        bluetoothManager.scanLeDevice();
    }

    @Override
    public void stopScan() {
        bluetoothManager.stopLeScan();
        bluetoothManager.removeBluetoothEventListener(this);
    }

    /** The device offered by the last popup; connectDevice takes its product from here. */
    private DeviceInfo pendingInfo;

    @SuppressLint("MissingPermission")
    @Override
    public void onBleDiscovery(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {
        if (bluetoothDevice == null || bleAdvMsg == null) return;
        if (!Product.isSupportDevice(bleAdvMsg.getPid())) return;
        Product product = Product.getProductById(bleAdvMsg.getPid());
        if (product == null) return;
        // The popup is keyed by the classic (EDR) MAC carried in the advert, not by the BLE
        // address the advert came from, which is kept as bleMac.
        String mac = bleAdvMsg.getEdrMac();
        if (mac == null || isBlocked(mac) || DeviceManager.getInstance().isAdvNotifyStopped(mac)) return;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setMac(mac);
        deviceInfo.setBleMac(bluetoothDevice.getAddress());
        String name = bluetoothDevice.getName();
        // A missing name falls back to the product name; otherwise the "_BLE" suffix is removed,
        // e.g. "X_BLE" becomes "X".
        deviceInfo.setDeviceName(name == null || name.isEmpty() ? product.getProductName() : name.replace("_BLE", ""));
        deviceInfo.setBrandId(bleAdvMsg.getBid());
        deviceInfo.setLicense(bleAdvMsg.getLicense());
        deviceInfo.setProductId(product.getProductId());
        deviceInfo.setIconResId(product.getProductIcon());
        deviceInfo.setImageResId(product.getProductImage());
        deviceInfo.setProductName(product.getProductName());
        deviceInfo.setConnected(bleAdvMsg.getEdrConnectState() == 1);
        // Already connected earbuds need no popup.
        boolean show = !deviceInfo.isConnected();
        // pendingInfo changes only for popups that are shown, so an advert from connected earbuds
        // does not replace the device being offered; the listener still receives it with show
        // false.
        if (show) pendingInfo = deviceInfo;
        if (devicePopInfoListener != null) devicePopInfoListener.onResult(new DevicePopInfo(show, deviceInfo));
    }

    private void onConnectResult(String mac, boolean success) {
        // Events for other MACs, or those arriving after releaseCallback, are ignored.
        if (!isConnecting(mac)) return;
        IResultCallBack callBack = connectCallBack;
        // Only the device in pendingInfo is added to the list, saved, kept from further popups and
        // made current; success for a device found only in the registry answers the callback
        // without these steps.
        if (success && pendingInfo != null && mac.equals(pendingInfo.getMac())) {
            pendingInfo.setConnected(true);
            pendingInfo.setLastConnectTime(System.currentTimeMillis());
            DeviceManager.getInstance().addDevice(pendingInfo);
            DeviceManager.getInstance().saveDevice(pendingInfo);
            DeviceManager.getInstance().stopAdvNotify(mac);
            DeviceManager.getInstance().setCurrentMac(mac);
        }
        // The callback stays set after answering, so later events for the same MAC reach it again
        // until releaseCallback runs.
        if (callBack == null) return;
        if (success) callBack.onSuccess();
        else callBack.onFail();
    }

    private final BTRcspEventCallback rcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            if (device == null) return;
            // Status 1 or 4 is success and 2 or 0 is failure; any other status is ignored here,
            // while DeviceManager treats it as disconnected.
            if (status == 1 || status == 4) onConnectResult(device.getAddress(), true);
            else if (status == 2 || status == 0) onConnectResult(device.getAddress(), false);
        }
    };

    @Override
    public void onSppConnection(GalvozoDevice device, int state) {
        // SPP state 2 counts as connected; any other state counts as a failure.
        onConnectResult(device.getAddress(), state == 2);
    }

    @Override
    public void onDeviceInfoChange(DeviceInfoType type, DeviceInfo deviceInfo) {
    }

    @Override
    public void onCurrentDeviceChange(DeviceInfo deviceInfo) {
    }

    @Override
    public void onConnectionChange(DeviceInfo deviceInfo, int state) {
    }

    @Override
    public void onDeviceListChange(List<DeviceInfo> deviceInfoList) {
    }
}
