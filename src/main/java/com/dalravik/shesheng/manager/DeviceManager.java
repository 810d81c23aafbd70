/*
 * Keeps the registry of known devices. init loads the Room rows into deviceInfoMap and restores
 * the current MAC from SPUtils; after that, adds, saves, renames and removals update the map and
 * the database, and listeners are told of each change. SPP links of ChipType.BT devices live in
 * commManagerMap until their manager reports a state other than connected, while RCSP link events
 * arrive through rcspEventCallback; both paths set DeviceInfo.connected and fire
 * onConnectionChange. deviceInfoDao stays null until init runs, so saves and removals before that
 * change memory only.
 */
package com.dalravik.shesheng.manager;

import android.bluetooth.BluetoothDevice;

import androidx.room.Room;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;
import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.DeviceInfoType;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.constant.galvozo.GalvozoDevice;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.database.AppDatabase;
import com.dalravik.shesheng.database.dao.DeviceInfoDao;
import com.dalravik.shesheng.database.entity.DeviceInfoEntity;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.picture.AppHolder;

/**
 * The paired devices (kept in Room's device_info and in memory, in insertion order), the current
 * device, and the SPP links of ChipType.BT devices (one DefaultDeviceCommManager per MAC while it
 * is linked). Every change is reported to the IDeviceEventListeners on the main thread.
 */
public class DeviceManager {

    /**
     * The SPUtils file and key that keep the current MAC across restarts; setCurrentMac writes it
     * and removeDevice clears it.
     */
    private static final String SP_NAME = "device_manager";
    private static final String KEY_CURRENT_MAC = "current_mac";
    /** How long one location request for a device may take. */
    private static final long LOCATION_TIME = 10000;

    /**
     * Keyed by MAC. The LinkedHashMap keeps the order in which devices were loaded or first added,
     * and putting an existing MAC again keeps its position.
     */
    private final Map<String, DeviceInfo> deviceInfoMap = new LinkedHashMap<>();
    /**
     * One link per MAC; notifySppConnection drops an entry when its manager reports a state other
     * than 2.
     */
    private final Map<String, DefaultDeviceCommManager> commManagerMap = new HashMap<>();
    /**
     * Held in memory only, so popup suppression starts empty after each process start.
     */
    private final Set<String> advNotifyStopped = new HashSet<>();
    private final Set<IDeviceEventListener> listeners = new CopyOnWriteArraySet<>();
    private DeviceInfoDao deviceInfoDao;
    private String currentMac;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return SingleTon.instance;
    }

    /**
     * Opens the device database and loads the saved devices and the current MAC.
     */
    public void init() {
        // allowMainThreadQueries lets init and the write methods call the DAO synchronously on the
        // calling thread; the two migrations cover schema versions 1 to 2 and 2 to 3.
        AppDatabase database = Room.databaseBuilder(AppHolder.app, AppDatabase.class, "app_database")
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                .allowMainThreadQueries()
                .build();
        deviceInfoDao = database.deviceInfoDao();
        // Cleared first, so calling init again reloads the rows rather than merging them.
        deviceInfoMap.clear();
        for (DeviceInfoEntity entity : deviceInfoDao.getDeviceInfoList()) {
            DeviceInfo info = toDeviceInfo(entity);
            deviceInfoMap.put(info.getMac(), info);
        }
        currentMac = SPUtils.getInstance(SP_NAME).getString(KEY_CURRENT_MAC, null);
        // A stored MAC with no saved device is dropped, so after init currentMac is either null or
        // a loaded device.
        if (currentMac != null && !deviceInfoMap.containsKey(currentMac)) {
            currentMac = null;
        }
        RCSPController.getInstance().addBTRcspEventCallback(rcspEventCallback);
    }

    /**
     * RCSP (ChipType.JL) link events: status 1 or 4 is connected, any other status disconnected.
     */
    private final BTRcspEventCallback rcspEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Events for devices that are not in the registry are ignored.
            DeviceInfo info = device == null ? null : getDeviceInfo(device.getAddress());
            if (info == null) return;
            boolean connected = status == 1 || status == 4;
            info.setConnected(connected);
            // Maps the RCSP status to the value listeners expect: status 1 or 4 reports 2, and any
            // other status reports 0.
            for (IDeviceEventListener l : listeners) l.onConnectionChange(info, connected ? 2 : 0);
        }
    };

    public void addDeviceEventListener(IDeviceEventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeDeviceEventListener(IDeviceEventListener listener) {
        listeners.remove(listener);
    }

    public List<DeviceInfo> getDeviceInfoList() {
        // A copy, so callers can keep or iterate it while the map changes.
        return new ArrayList<>(deviceInfoMap.values());
    }

    public DeviceInfo getDeviceInfo(String mac) {
        if (mac == null) return null;
        return deviceInfoMap.get(mac);
    }

    public String getCurrentMac() {
        return currentMac;
    }

    public void setCurrentMac(String mac) {
        // Null and unchanged MACs are ignored, so listeners hear only real changes; a MAC not in
        // the registry is still accepted, and listeners then get null.
        if (mac == null || mac.equals(currentMac)) return;
        currentMac = mac;
        SPUtils.getInstance(SP_NAME).put(KEY_CURRENT_MAC, mac);
        DeviceInfo info = getDeviceInfo(mac);
        for (IDeviceEventListener l : listeners) l.onCurrentDeviceChange(info);
    }

    public DeviceInfo getCurrentDeviceInfo() {
        return getDeviceInfo(currentMac);
    }

    public Product getProduct(String mac) {
        DeviceInfo info = getDeviceInfo(mac);
        if (info == null) return null;
        return Product.getProductById(info.getProductId());
    }

    public Product getCurrentProduct() {
        return getProduct(currentMac);
    }

    public ChipType getCurrentDeviceChip() {
        Product product = getCurrentProduct();
        return product == null ? null : product.getChipType();
    }

    /**
     * Adds (or replaces) a device in the list; saveDevice stores it.
     */
    public void addDevice(DeviceInfo deviceInfo) {
        if (deviceInfo == null || deviceInfo.getMac() == null) return;
        // Changes memory only; the database row is written by saveDevice.
        deviceInfoMap.put(deviceInfo.getMac(), deviceInfo);
        notifyDeviceListChange();
    }

    public void saveDevice(DeviceInfo deviceInfo) {
        if (deviceInfo == null || deviceInfo.getMac() == null) return;
        // The map entry is replaced only when the MAC is already listed, so saving a new device
        // writes its row without listing it; callers that want both call addDevice first, as the
        // popup model does.
        if (deviceInfoMap.containsKey(deviceInfo.getMac())) {
            deviceInfoMap.put(deviceInfo.getMac(), deviceInfo);
        }
        if (deviceInfoDao != null) deviceInfoDao.addDevice(toEntity(deviceInfo));
    }

    public void saveDeviceName(String mac, String name) {
        DeviceInfo info = getDeviceInfo(mac);
        if (info == null) return;
        info.setDeviceName(name);
        // The row is updated before the NAME change is reported.
        saveDevice(info);
        for (IDeviceEventListener l : listeners) l.onDeviceInfoChange(DeviceInfoType.NAME, info);
    }

    public void removeDevice(String mac) {
        // The removal result decides: an unknown MAC returns without touching the database or
        // listeners.
        DeviceInfo info = deviceInfoMap.remove(mac);
        if (info == null) return;
        if (deviceInfoDao != null) deviceInfoDao.removeDevice(toEntity(info));
        // Removing the current device also clears the saved current MAC. No onCurrentDeviceChange
        // is sent; listeners get onDeviceListChange.
        if (mac.equals(currentMac)) {
            currentMac = null;
            SPUtils.getInstance(SP_NAME).remove(KEY_CURRENT_MAC);
        }
        notifyDeviceListChange();
    }

    /**
     * Asks for a location fix and stores it on the device as where it was last seen.
     */
    public void getLocation(String mac) {
        LocationManager.getInstance().startLocation(new LocationManager.ILocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The listener unregisters itself on its first fix, so each getLocation call
                // records at most one fix.
                LocationManager.getInstance().removeLocationListener(this);
                DeviceInfo info = getDeviceInfo(mac);
                // The device may have been removed while waiting for a fix; the fix is then
                // dropped.
                if (info == null || location == null) return;
                info.setLocation(location.getAddrStr());
                info.setLongitude(String.valueOf(location.getLongitude()));
                info.setLatitude(String.valueOf(location.getLatitude()));
                info.setLastRecordTime(System.currentTimeMillis());
                saveDevice(info);
                for (IDeviceEventListener l : listeners) l.onDeviceInfoChange(DeviceInfoType.LOCATION, info);
            }
        }, LOCATION_TIME);
    }

    /**
     * Stops the nearby-device popup for this device's adverts: it is connected in the app now.
     */
    public void stopAdvNotify(String mac) {
        if (mac != null) advNotifyStopped.add(mac);
    }

    public boolean isAdvNotifyStopped(String mac) {
        return advNotifyStopped.contains(mac);
    }

    // ---- SPP links (ChipType.BT devices) ----

    public void connectSpp(BluetoothDevice device) {
        if (device == null) return;
        String mac = device.getAddress();
        DefaultDeviceCommManager manager = commManagerMap.get(mac);
        // A live link is reused, and listeners are told again that it is connected (2) instead of
        // reconnecting.
        if (manager != null && manager.isConnected()) {
            notifySppConnection(manager, 2);
            return;
        }
        // The stale manager leaves the map before it disconnects, so its own disconnect report no
        // longer matches the map and cannot remove the new entry.
        if (manager != null) {
            commManagerMap.remove(mac);
            manager.disconnect();
        }
        manager = new DefaultDeviceCommManager(new GalvozoDevice(device), this::notifySppConnection);
        // Put in the map before connect, so a state report during connect finds this manager.
        commManagerMap.put(mac, manager);
        manager.connect();
    }

    public boolean isSppConnected() {
        return isSppConnected(currentMac);
    }

    public boolean isSppConnected(String mac) {
        if (mac == null) return false;
        DefaultDeviceCommManager manager = commManagerMap.get(mac);
        return manager != null && manager.isConnected();
    }

    /**
     * Drops the SPP link of the device, if any.
     */
    public void resetGalvozoDevice(String mac) {
        if (mac == null) return;
        // Removed before disconnect, for the same reason as in connectSpp.
        DefaultDeviceCommManager manager = commManagerMap.remove(mac);
        if (manager != null) manager.disconnect();
    }

    /**
     * The link of the current device, or null while it has none.
     */
    public DefaultDeviceCommManager getDeviceCommManager() {
        return getDeviceCommManager(currentMac);
    }

    public DefaultDeviceCommManager getDeviceCommManager(String mac) {
        if (mac == null) return null;
        return commManagerMap.get(mac);
    }

    public GalvozoDevice getGalvozoDevice() {
        DefaultDeviceCommManager manager = getDeviceCommManager();
        return manager == null ? null : manager.getDevice();
    }

    private void notifySppConnection(DefaultDeviceCommManager manager, int state) {
        GalvozoDevice device = manager.getDevice();
        String mac = device.getAddress();
        // On a state other than 2, the entry is dropped only if this manager is still the one
        // registered for the MAC, so a report from a replaced manager leaves the newer link in
        // place.
        if (state != 2 && commManagerMap.get(mac) == manager) {
            commManagerMap.remove(mac);
        }
        // onSppConnection reaches listeners for any device; onConnectionChange fires only for
        // registered devices, after connected has been updated.
        for (IDeviceEventListener l : listeners) l.onSppConnection(device, state);
        DeviceInfo info = getDeviceInfo(mac);
        if (info != null) {
            info.setConnected(state == 2);
            for (IDeviceEventListener l : listeners) l.onConnectionChange(info, state);
        }
    }

    private void notifyDeviceListChange() {
        List<DeviceInfo> list = getDeviceInfoList();
        for (IDeviceEventListener l : listeners) l.onDeviceListChange(list);
    }

    /**
     * Copies the persisted fields only; connected, brand, product name and resource ids are not
     * stored.
     */
    private static DeviceInfoEntity toEntity(DeviceInfo info) {
        DeviceInfoEntity entity = new DeviceInfoEntity();
        entity.setMac(info.getMac());
        entity.setBleMac(info.getBleMac());
        entity.setProductId(info.getProductId());
        entity.setDeviceName(info.getDeviceName());
        entity.setLocation(info.getLocation());
        entity.setLongitude(info.getLongitude());
        entity.setLatitude(info.getLatitude());
        entity.setLastConnectTime(info.getLastConnectTime());
        entity.setLastDisConnectTime(info.getLastDisConnectTime());
        entity.setLastRecordTime(info.getLastRecordTime());
        entity.setLicense(info.getLicense());
        return entity;
    }

    private static DeviceInfo toDeviceInfo(DeviceInfoEntity entity) {
        DeviceInfo info = new DeviceInfo();
        info.setMac(entity.getMac());
        info.setBleMac(entity.getBleMac());
        info.setProductId(entity.getProductId());
        info.setDeviceName(entity.getDeviceName());
        info.setLocation(entity.getLocation());
        info.setLongitude(entity.getLongitude());
        info.setLatitude(entity.getLatitude());
        info.setLastConnectTime(entity.getLastConnectTime());
        info.setLastDisConnectTime(entity.getLastDisConnectTime());
        info.setLastRecordTime(entity.getLastRecordTime());
        info.setLicense(entity.getLicense());
        // Display fields come from the product table, not from the row; an unknown product id
        // leaves them unset.
        Product product = Product.getProductById(entity.getProductId());
        if (product != null) {
            info.setProductName(product.getProductName());
            info.setImageResId(product.getProductImage());
            info.setIconResId(product.getProductIcon());
        }
        return info;
    }

    /**
     * Device events. All are called on the main thread.
     */
    public interface IDeviceEventListener {
        void onDeviceInfoChange(DeviceInfoType type, DeviceInfo deviceInfo);

        void onCurrentDeviceChange(DeviceInfo deviceInfo);

        /** state: BluetoothProfile.STATE_CONNECTED (2) or STATE_DISCONNECTED (0). */
        void onConnectionChange(DeviceInfo deviceInfo, int state);

        void onDeviceListChange(List<DeviceInfo> deviceInfoList);

        void onSppConnection(GalvozoDevice device, int state);
    }

    private static final class SingleTon {
        private static final DeviceManager instance = new DeviceManager();
    }
}
