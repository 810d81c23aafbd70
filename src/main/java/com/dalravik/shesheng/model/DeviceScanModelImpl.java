/*
 * Builds a list of connectable devices from BLE advertisements and from a repeated poll of bonded
 * devices the system reports as connected. It keeps them in a MAC-keyed map and pushes a
 * product-filtered copy to the registered list callback. Connecting picks a path by chip type:
 * BT-chip products go through the SPP link of DeviceManager, and others go through RCSPController
 * after any other RCSP device is dropped. Each pending connect callback is stored by MAC until a
 * matching RCSP or SPP event settles it, for some products only after an auth-info exchange.
 * onClean detaches the listeners the constructor registers.
 */
package com.dalravik.shesheng.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.Observer;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.data.AuthInfo;
import com.dalravik.shesheng.data.BleAdvMsg;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.BluetoothManager;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.util.HandlerUtil;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import com.blankj.utilcode.util.ConvertUtils;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;
import app.picture.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DeviceScanModelImpl extends BluetoothManager.IBluetoothEventListener implements DeviceScanModel, DeviceManager.IDeviceEventListener {

    private static final String TAG = "DeviceScanModelImpl";
    private final BluetoothManager bluetoothManager = BluetoothManager.getInstance();
    /**
     * Set by startBleScan and cleared by stopBleScan; while it is null, notifyDeviceListChange
     * does nothing.
     */
    private DeviceScanModel.IDeviceListChangeCallback deviceListChangeCallback;
    /**
     * Product ID to show, where 0 means no filter; it limits both the notified list and which
     * devices connectDevice will accept.
     */
    private int pidFilter = 0;
    /**
     * Advertised devices are keyed by their EDR MAC and polled devices by their bonded address.
     * LinkedHashMap keeps discovery order in the notified list, and a later entry for the same MAC
     * replaces the earlier one in its original position.
     */
    private final Map<String, DeviceInfo> deviceInfoMap = new LinkedHashMap<>();
    /**
     * Connect callbacks awaiting an outcome, keyed by MAC. Each settling path removes its entry,
     * and a second connect to the same MAC replaces the earlier callback.
     */
    private final HashMap<String, DeviceScanModel.IResultCallBack> connectCallBackMap = new HashMap<>();
    /**
     * Delay handed to HandlerUtil between bonded-device polls.
     */
    private static final int FETCH_TIME = 5000;

    /**
     * Registers for RCSP and DeviceManager events at construction, so connection results are
     * handled whether or not a scan is running; onClean undoes both registrations.
     */
    public DeviceScanModelImpl() {
        RCSPController.getInstance().addBTRcspEventCallback(btRcspEventCallback);
        DeviceManager.getInstance().addDeviceEventListener(this);
    }

    /**
     * Clears earlier results before scanning. The queued poll is removed before it is rescheduled,
     * so restarting the scan still leaves only one poll chain running.
     */
    @Override
    public void startBleScan(DeviceScanModel.IDeviceListChangeCallback deviceListChangeCallback) {
        deviceInfoMap.clear();
        this.deviceListChangeCallback = deviceListChangeCallback;
        HandlerUtil.getInstance().removeTaskOnHandlerThread(fetchConnectedDeviceTask);
        HandlerUtil.getInstance().runDelayTaskOnHandlerThread(fetchConnectedDeviceTask, FETCH_TIME);
        bluetoothManager.addBluetoothEventListener(this);
        bluetoothManager.scanLeDevice();
    }

    /**
     * Cancels the poll, stops scanning and drops the list callback. The device map is kept, so
     * connectDevice can still find scanned entries afterwards.
     */
    @Override
    public void stopBleScan() {
        HandlerUtil.getInstance().removeTaskOnHandlerThread(fetchConnectedDeviceTask);
        bluetoothManager.stopLeScan();
        bluetoothManager.removeBluetoothEventListener(this);
        deviceListChangeCallback = null;
    }

    /**
     * Only an invalid MAC reports onFail. An unknown MAC, an unknown product, or a product
     * excluded by pidFilter returns without calling or storing the callback.
     */
    @Override
    public void connectDevice(String mac, DeviceScanModel.IResultCallBack callBack) {
        if (!MacAddressUtils.isValidMac(mac)) {
            callBack.onFail();
            return;
        }
        DeviceInfo deviceInfo = deviceInfoMap.get(mac);
        if (deviceInfo == null) {
            return;
        }
        Product product = Product.getProductById(deviceInfo.getProductId());
        if (product == null) return;
        if (pidFilter != 0 && pidFilter != product.getProductId()) {
            return;
        }
        // Scanning stops before connecting, and an RCSP device with a different address is
        // disconnected so the controller is left with only the new target.
        bluetoothManager.stopLeScan();
        RCSPController rcspController = RCSPController.getInstance();
        BluetoothDevice modifyDevice = rcspController.getUsingDevice();
        if (modifyDevice != null) {
            if (!modifyDevice.getAddress().equals(mac)) {
                rcspController.disconnectDevice(modifyDevice);
            }
        }
        // Stored before the connect starts so the event handlers can find it by address.
        connectCallBackMap.put(mac, callBack);
        // BT-chip products connect over SPP and settle in onSppConnection; all others connect over
        // RCSP and settle in btRcspEventCallback.
        if (product.getChipType() == ChipType.BT) {
            DeviceManager.getInstance().connectSpp(MacAddressUtils.getBluetoothDevice(mac));
        } else {
            // An open SPP link to the current device is reset before the RCSP connect begins.
            if (DeviceManager.getInstance().isSppConnected()) {
                DeviceManager.getInstance().resetGalvozoDevice(DeviceManager.getInstance().getCurrentMac());
            }
            RCSPController.getInstance().connectDevice(MacAddressUtils.getBluetoothDevice(mac));
        }
    }

    /**
     * Re-emits the existing map through the new filter immediately, without rescanning.
     */
    @Override
    public void setPidFilter(int pid) {
        this.pidFilter = pid;
        notifyDeviceListChange();
    }

    /**
     * Every advertisement triggers a full list notification, even when it only refreshes an
     * existing entry.
     */
    @Override
    public void onBleDiscovery(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {
        dealDiscoveryDevice(bluetoothDevice, bleAdvMsg);
        notifyDeviceListChange();
    }

    @Override
    public void onClean() {
        stopBleScan();
        deviceInfoMap.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(btRcspEventCallback);
        DeviceManager.getInstance().removeDeviceEventListener(this);
    }

    /**
     * Ignores advertisements whose PID maps to no supported product. The map key is the EDR MAC
     * from the advertisement, and the BLE address is stored separately. The name falls back to the
     * product name and loses any _BLE part, so Foo_BLE becomes Foo.
     */
    @SuppressLint("MissingPermission")
    private void dealDiscoveryDevice(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {
        if (bluetoothDevice == null) return;
        if (bleAdvMsg == null) return;
        if (!Product.isSupportDevice(bleAdvMsg.getPid())) return;
        Product product = Product.getProductById(bleAdvMsg.getPid());
        if (product == null) return;
        LogUtils.i(TAG, "dealDiscoveryDevice = " + bleAdvMsg);
        String deviceName = bluetoothDevice.getName();
        if (StringUtils.isNullOrEmpty(deviceName)) {
            deviceName = product.getProductName();
        }
        if (deviceName.contains("_BLE")) {
            deviceName = deviceName.replace("_BLE", "");
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setMac(bleAdvMsg.getEdrMac());
        deviceInfo.setBleMac(bluetoothDevice.getAddress());
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setBrandId(bleAdvMsg.getBid());
        deviceInfo.setLicense(bleAdvMsg.getLicense());
        deviceInfo.setProductId(product.getProductId());
        deviceInfo.setIconResId(product.getProductIcon());
        deviceInfo.setImageResId(product.getProductImage());
        deviceInfo.setProductName(product.getProductName());
        // The advertised EDR connect state counts as connected only when it equals 1.
        deviceInfo.setConnected(bleAdvMsg.getEdrConnectState() == 1);
        deviceInfoMap.put(deviceInfo.getMac(), deviceInfo);
    }

    /**
     * Adds only bonded devices that report connected and are not already in the map, so this poll
     * never overwrites an advertised entry. With no adapter the set stays empty, and only a
     * notification is sent.
     */
    private void fetchConnectedDevice() {
        Set<BluetoothDevice> set = new HashSet<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null)
            set = adapter.getBondedDevices();
        for (BluetoothDevice device : set) {
            String mac = device.getAddress();
            boolean isConnected = MacAddressUtils.isDeviceConnected(mac);
            if (!isConnected) continue;
            if (deviceInfoMap.containsKey(mac)) continue;
            dealBluetoothDevice(device);
        }
        notifyDeviceListChange();
    }

    /**
     * Matches a bonded device to a product by its cleaned name; for example, " Foo-App   X "
     * becomes "Foo X". Unnamed or unmatched devices are skipped, and the one address serves as
     * both MAC and BLE MAC.
     */
    @SuppressLint("MissingPermission")
    private void dealBluetoothDevice(BluetoothDevice device) {
        String name = device.getName();
        if (StringUtils.isNullOrEmpty(name)) return;
        // strip the app suffix and collapse whitespace before matching the product name
        name = name.replace("-APP", "").replace("-App", "").trim().replaceAll("\\s+", " ");
        LogUtils.d(TAG, "dealDiscoveryDevice deviceName: " + name);
        DeviceInfo deviceInfo = new DeviceInfo();
        String mac = device.getAddress();
        Product product = Product.getProductByName(name);
        if (product != null) {
            deviceInfo.setMac(mac);
            deviceInfo.setBleMac(mac);
            deviceInfo.setDeviceName(name);
            deviceInfo.setProductId(product.getProductId());
            deviceInfo.setImageResId(product.getProductImage());
            deviceInfo.setProductName(product.getProductName());
            deviceInfo.setConnected(MacAddressUtils.isDeviceConnected(mac));
            LogUtils.d(TAG, "dealDiscoveryDevice " + deviceInfo);
            deviceInfoMap.put(deviceInfo.getMac(), deviceInfo);
        }
    }

    /**
     * After a 500 delay on the main thread, attaches an auth-info observer and sends a
     * DeviceInfoRequest. The connect succeeds only if the returned company ID equals
     * COMPANY_ID_REVERSE and the PID maps to a supported product; otherwise NotSupported is
     * reported. mac is used only to get the comm manager, while the callback map entries are
     * removed by device.getAddress().
     */
    private void dealGalvozoConnected(GalvozoDevice device, final String mac, final DeviceScanModel.IResultCallBack connectCallBack) {
        HandlerUtil.getInstance().runDelayTaskOnMainThread(new Runnable() {
            @Override
            public void run() {
                final DefaultDeviceCommManager manager = DeviceManager.getInstance().getDeviceCommManager(mac);
                final Observer<byte[]> authObserver = new Observer<byte[]>() {
                    @Override
                    public void onChanged(byte[] data) {
                        LogUtils.d(TAG, "authInfo byte data " + ConvertUtils.bytes2HexString(data));
                        // Null data is ignored, and the observer stays attached to wait for a
                        // later value.
                        if (data == null) {
                            return;
                        }
                        AuthInfo authInfo = new AuthInfo(data);
                        LogUtils.d(TAG, "authInfo " + authInfo);
                        // Detached on the first non-null value, so the result is handled only
                        // once.
                        manager.getAuthInfo().removeObserver(this);
                        if (authInfo.getCid() != Constant.COMPANY_ID_REVERSE) {
                            connectCallBack.NotSupported();
                            connectCallBackMap.remove(device.getAddress());
                            return;
                        }
                        if (!Product.isSupportDevice(authInfo.getPid())) {
                            connectCallBack.NotSupported();
                            connectCallBackMap.remove(device.getAddress());
                            return;
                        }
                        Product product = Product.getProductById(authInfo.getPid());
                        if (product == null) {
                            connectCallBack.NotSupported();
                            connectCallBackMap.remove(device.getAddress());
                            return;
                        }
                        // Builds a fresh DeviceInfo from the device and the license instead of
                        // reusing the scanned entry. It is then registered, saved and followed by
                        // a location request before success is reported.
                        DeviceInfo info = updateGalvozoDeviceMap(product, device, authInfo.getLicense());
                        info.setConnected(true);
                        info.setLastConnectTime(System.currentTimeMillis());
                        DeviceManager.getInstance().addDevice(info);
                        DeviceManager.getInstance().saveDevice(info);
                        DeviceManager.getInstance().getLocation(info.getMac());
                        connectCallBack.onSuccess();
                        connectCallBackMap.remove(device.getAddress());
                    }
                };
                // observeForever keeps the observer until removeObserver is called, which happens
                // on the first non-null value or on timeout.
                manager.getAuthInfo().observeForever(authObserver);
                // ask the device for its auth info; the answer arrives through the observer above
                manager.sendRequest(new DeviceInfoRequest((byte) -6), new DeviceCommManager.RequestCallback() {
                    @Override
                    public void onComplete(Request request, Object object) {
                        LogUtils.d(TAG, "auth onComplete");
                    }

                    @Override
                    public void onTimeout(Request request) {
                        LogUtils.d(TAG, "auth onTimeout");
                        manager.getAuthInfo().removeObserver(authObserver);
                        connectCallBack.onFail();
                        connectCallBackMap.remove(device.getAddress());
                    }
                });
            }
        }, 500);
    }

    /**
     * Returns a new connected DeviceInfo without putting it in deviceInfoMap. The brand ID is
     * fixed at 1, and the name falls back to the product name.
     */
    private DeviceInfo updateGalvozoDeviceMap(Product product, GalvozoDevice device, String license) {
        String deviceName = device.getName();
        if (StringUtils.isNullOrEmpty(deviceName)) {
            deviceName = product.getProductName();
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setMac(device.getAddress());
        deviceInfo.setBleMac(device.getAddress());
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setBrandId(1);
        deviceInfo.setProductId(product.getProductId());
        deviceInfo.setImageResId(product.getProductImage());
        deviceInfo.setProductName(product.getProductName());
        deviceInfo.setLicense(license);
        deviceInfo.setConnected(true);
        LogUtils.d(TAG, "updateGalvozoDeviceMap " + deviceInfo);
        return deviceInfo;
    }

    /**
     * Sends a new list on each call, in map insertion order. With pidFilter 3, only entries whose
     * product ID is 3 are included.
     */
    private void notifyDeviceListChange() {
        if (deviceListChangeCallback == null) {
            return;
        }
        ArrayList<DeviceInfo> deviceInfos = new ArrayList<>();
        if (pidFilter == 0) {
            deviceInfos.addAll(deviceInfoMap.values());
        } else {
            for (DeviceInfo info : deviceInfoMap.values()) {
                if (info.getProductId() == pidFilter) {
                    deviceInfos.add(info);
                }
            }
        }
        deviceListChangeCallback.onDeviceListChange(deviceInfos);
    }

    /**
     * Reschedules itself after each run, so polling repeats until stopBleScan or a new
     * startBleScan removes it.
     */
    private final Runnable fetchConnectedDeviceTask = new Runnable() {
        @Override
        public void run() {
            fetchConnectedDevice();
            HandlerUtil.getInstance().runDelayTaskOnHandlerThread(this, FETCH_TIME);
        }
    };

    /**
     * Events for devices with no pending callback are ignored. Statuses 1 and 4 settle the connect
     * as success, status 2 as failure, and any other status leaves the callback waiting.
     */
    private final BTRcspEventCallback btRcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice bluetoothDevice, int status) {
            super.onConnection(bluetoothDevice, status);
            LogUtils.i(TAG, "BTRcspEventCallback onConnection mac = " + bluetoothDevice.getAddress() + " status = " + status);
            DeviceScanModel.IResultCallBack connectCallBack = connectCallBackMap.get(bluetoothDevice.getAddress());
            if (connectCallBack == null) {
                return;
            }
            switch (status) {
                case 1:
                case 4:
                    // On success, the scanned entry, if present, is marked connected, saved, stops
                    // its advertising notify and becomes current. onSuccess is called even when
                    // there is no entry.
                    DeviceInfo deviceInfo = deviceInfoMap.get(bluetoothDevice.getAddress());
                    if (deviceInfo != null) {
                        deviceInfo.setConnected(true);
                        deviceInfo.setLastConnectTime(System.currentTimeMillis());
                        DeviceManager.getInstance().addDevice(deviceInfo);
                        DeviceManager.getInstance().saveDevice(deviceInfo);
                        DeviceManager.getInstance().stopAdvNotify(bluetoothDevice.getAddress());
                        DeviceManager.getInstance().setCurrentMac(bluetoothDevice.getAddress());
                    }
                    connectCallBack.onSuccess();
                    connectCallBackMap.remove(bluetoothDevice.getAddress());
                    break;
                case 2:
                    connectCallBack.onFail();
                    connectCallBackMap.remove(bluetoothDevice.getAddress());
                    break;
            }
        }
    };

    /**
     * These DeviceManager events need no handling in this model.
     */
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

    /**
     * Only state 2 proceeds; any other state fails the pending connect, as does a device missing
     * from the scanned map. yun_shi_2, mi_duo and products supporting name scan wait for the auth
     * exchange in dealGalvozoConnected. Other products are marked connected and succeed at once.
     */
    @Override
    public void onSppConnection(GalvozoDevice device, int state) {
        LogUtils.i(TAG, "onSppConnection " + device.getAddress() + " state = " + state);
        DeviceScanModel.IResultCallBack connectCallBack = connectCallBackMap.get(device.getAddress());
        if (connectCallBack != null) {
            if (state != 2) {
                connectCallBack.onFail();
                connectCallBackMap.remove(device.getAddress());
                return;
            }
            DeviceInfo deviceInfo = deviceInfoMap.get(device.getAddress());
            if (deviceInfo != null) {
                if (deviceInfo.getProductId() == Product.yun_shi_2.getProductId() ||
                        deviceInfo.getProductId() == Product.mi_duo.getProductId() ||
                        Objects.requireNonNull(Product.getProductById(deviceInfo.getProductId())).isSupportNameScan()
                ) {
                    dealGalvozoConnected(device, device.getAddress(), connectCallBack);
                    return;
                }
                deviceInfo.setConnected(true);
                deviceInfo.setLastConnectTime(System.currentTimeMillis());
                DeviceManager.getInstance().addDevice(deviceInfo);
                DeviceManager.getInstance().saveDevice(deviceInfo);
                DeviceManager.getInstance().setCurrentMac(device.getAddress());
                connectCallBack.onSuccess();
                connectCallBackMap.remove(device.getAddress());
            } else {
                connectCallBack.onFail();
                connectCallBackMap.remove(device.getAddress());
            }
        }
    }
}
