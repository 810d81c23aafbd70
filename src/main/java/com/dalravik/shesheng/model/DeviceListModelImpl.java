/*
 * Keeps the device list screen in sync and drives connecting and unbinding devices over two
 * transports: SPP for BT-chip products and the RCSP controller for the others. connectDevice
 * records the target address and callback, then starts a connection whose result arrives later
 * through onConnection (RCSP) or onSppConnection (SPP). Those handlers fire the pending callback
 * only for the address being connected. Device list, info and connection changes from
 * DeviceManager are forwarded to the list callback stored by getDeviceInfoList. The constructor
 * registers with both event sources and onClean unregisters them.
 */
package com.dalravik.shesheng.model;

import android.bluetooth.BluetoothDevice;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.manager.DeviceManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import java.util.List;

import app.picture.MacAddressUtils;

public class DeviceListModelImpl extends BTRcspEventCallback implements DeviceListModel, DeviceManager.IDeviceEventListener {

    private static final String TAG = "DeviceListModelImpl";
    private final RCSPController controller = RCSPController.getInstance();
    private DeviceListModel.IDeviceListCallBack deviceChangeCallBack;
    private DeviceListModel.IDataCallback<Boolean> connectStateCallback;
    private DeviceListModel.IConnectCallBack connectCallBack;
    /**
     * Address of the most recent connect request, used to ignore connection events for other
     * devices. It is not cleared after a result.
     */
    private String connectingDevice = "";

    public DeviceListModelImpl() {
        controller.addBTRcspEventCallback(this);
        DeviceManager.getInstance().addDeviceEventListener(this);
    }

    @Override
    public void getDeviceInfoList(DeviceListModel.IDeviceListCallBack callBack) {
        // The callback is kept so later DeviceManager events can push fresh lists to it.
        this.deviceChangeCallBack = callBack;
        if(null != deviceChangeCallBack) {
            deviceChangeCallBack.onResult(DeviceManager.getInstance().getDeviceInfoList());
        }
    }

    @Override
    public void connectDevice(String macAddress, DeviceListModel.IConnectCallBack callBack) {
        this.connectCallBack = callBack;
        this.connectingDevice = macAddress;
        Product product = DeviceManager.getInstance().getProduct(macAddress);
        if(null == product) {
            callBack.onFail();
            return;
        }
        // BT-chip products go through SPP only; an already-open SPP link just becomes the current
        // device and succeeds at once.
        if(product.getChipType() == ChipType.BT) {
            boolean connectStatus = DeviceManager.getInstance().isSppConnected(macAddress);
            if(connectStatus) {
                DeviceManager.getInstance().setCurrentMac(macAddress);
                this.connectCallBack.onSuccess();
            } else {
                DeviceManager.getInstance().connectSpp(MacAddressUtils.getBluetoothDevice(macAddress));
            }
            return;
        }
        final RCSPController controller = RCSPController.getInstance();
        BluetoothDevice bluetoothDevice = MacAddressUtils.getBluetoothDevice(macAddress);
        boolean connectStatus = controller.isDeviceConnected(bluetoothDevice);
        // A device that is already connected succeeds at once without waiting for an event.
        if(connectStatus) {
            DeviceManager.getInstance().setCurrentMac(macAddress);
            this.connectCallBack.onSuccess();
            return;
        }
        BluetoothDevice connectedDevice = controller.getUsingDevice();
        // Any other RCSP device in use is disconnected first, and an open SPP link is reset,
        // before the new connection starts.
        if(null != connectedDevice && !connectedDevice.getAddress().equals(macAddress)) {
            controller.disconnectDevice(connectedDevice);
        }
        if(DeviceManager.getInstance().isSppConnected()){
            DeviceManager.getInstance().resetGalvozoDevice(DeviceManager.getInstance().getCurrentMac());
        }
        controller.connectDevice(MacAddressUtils.getBluetoothDevice(macAddress));
    }

    @Override
    public void setConnectStatusListener(IDataCallback<Boolean> callback) {
        this.connectStateCallback = callback;
    }

    @Override
    public void deleteDevice(String macAddress) {
        // Product and device are read before the record is removed, so the chip type still decides
        // how to tear the link down.
        Product product = DeviceManager.getInstance().getProduct(macAddress);
        BluetoothDevice deleteDevice = MacAddressUtils.getBluetoothDevice(macAddress);
        // Unbind this device and disconnect
        DeviceManager.getInstance().removeDevice(macAddress);
        // Re-sends the list through the stored callback so the UI drops the deleted entry.
        getDeviceInfoList(deviceChangeCallBack);
        if(null != product && product.getChipType() == ChipType.JL) {
            controller.disconnectDevice(deleteDevice);
        } else if(null != product && product.getChipType() == ChipType.BT) {
            DeviceManager.getInstance().resetGalvozoDevice(macAddress);
        }
    }

    @Override
    public void onClean() {
        controller.removeBTRcspEventCallback(this);
        DeviceManager.getInstance().removeDeviceEventListener(this);
    }

    private void notifyCurrentConnectState(BluetoothDevice device, boolean isConnect) {
        // Current device
        boolean isCurrentDevice = device.getAddress().equals(DeviceManager
                .getInstance().getCurrentMac());
        if(isCurrentDevice) {
            if(null != connectStateCallback) this.connectStateCallback.onResult(isConnect);
        }
    }

    private void notifyConnectSuccess(BluetoothDevice device) {
        String address = device.getAddress();
        if(!address.equals(connectingDevice)) { // not the device being connected
            return;
        }

        if(null != connectCallBack) {
            connectCallBack.onSuccess();
        }
        // Cleared so one connect request gets at most one result; later events for the same
        // address find no callback.
        connectCallBack = null; // Release
    }

    private void notifyConnectFail(BluetoothDevice device) {
        String address = device.getAddress();
        if(!address.equals(connectingDevice)) { // not the device being connected
            return;
        }

        if(null != connectCallBack) {
            connectCallBack.onFail();
        }
        connectCallBack = null; // Release
    }

    @Override
    public void onConnection(BluetoothDevice device, int status) {
        super.onConnection(device, status);
        switch (status) {
            case 0: // Connection failed
                notifyConnectFail(device);
                break;
            case 1:
                notifyConnectSuccess(device);
                break;
            case 2: // Connection failed
                notifyConnectFail(device);
                break;
            case 4:
                notifyConnectSuccess(device);
                break;
            default:
                break;
        }
        switch (status) {
            case 1:
                DeviceManager.getInstance().setCurrentMac(device.getAddress());
                notifyCurrentConnectState(device, true);
                break;
            case 2:
            case 0:
                notifyCurrentConnectState(device, false);
                break;
        }
    }

    @Override
    public void onSppConnection(GalvozoDevice device, int status) {
        // SPP uses its own numbering: 2 makes the device current and resolves success, 0 resolves
        // failure. Other values are ignored.
        String address = device.getAddress();
        BluetoothDevice bluetoothDevice = MacAddressUtils.getBluetoothDevice(address);
        switch (status) {
            case 2: // connected
                DeviceManager.getInstance().setCurrentMac(address);
                if(null != bluetoothDevice) this.notifyConnectSuccess(bluetoothDevice);
                break;
            case 0: // disconnected
                if(null != bluetoothDevice) this.notifyConnectFail(bluetoothDevice);
                break;
        }
    }

    @Override
    public void onDeviceListChange(List<DeviceInfo> list) {
        if(null != deviceChangeCallBack) deviceChangeCallBack.onResult(list);
    }

    @Override
    public void onCurrentDeviceChange(DeviceInfo info) {

    }

    @Override
    public void onDeviceInfoChange(DeviceInfoType infoType, DeviceInfo info) {
        // Any info or connection change re-sends the whole list from DeviceManager rather than the
        // single changed entry.
        if(null != deviceChangeCallBack) deviceChangeCallBack.onResult(DeviceManager.getInstance().getDeviceInfoList());
    }

    @Override
    public void onConnectionChange(DeviceInfo info, int status) {
        if(null != deviceChangeCallBack) deviceChangeCallBack.onResult(DeviceManager.getInstance().getDeviceInfoList());
    }
}
