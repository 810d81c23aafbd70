/*
 * Backs a device-finding screen: it tracks a selected device and turns stored device records into
 * map markers and coordinate pairs. It also relays compass offsets and the user's location from
 * the location manager into lazily created holders, and drives the find ring through the find
 * model. The location listener writes only into holders that already exist, so getDirectLiveData
 * and getUserLocationLiveData need to be called before startLocation for those updates to be kept.
 * The selected device lives in currentDeviceLiveData and is changed through setCurrentDevice.
 * onCleared stops location so the manager stops receiving updates for this ViewModel.
 */
package com.dalravik.shesheng.viewmodel;
import com.dalravik.shesheng.data.DeviceFindInfo;
import androidx.lifecycle.c0_2;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalravik.shesheng.constant.ChipType;
import com.dalravik.shesheng.constant.protocol.DeviceFindState;
import com.dalravik.shesheng.constant.protocol.DeviceSide;
import com.dalravik.shesheng.data.DeviceInfo;
import com.dalravik.shesheng.data.DeviceListItem;
import com.dalravik.shesheng.data.DeviceMarker;
import com.dalravik.shesheng.manager.DeviceManager;
import com.dalravik.shesheng.manager.LocationManager;
import com.dalravik.shesheng.model.DeviceFindModel;
import com.dalravik.shesheng.model.DeviceFindModelImpl;
import com.baidu.location.BDLocation;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.ArrayList;
import java.util.List;

import app.picture.DateUtils;
import app.picture.LogUtils;
import app.picture.MacAddressUtils;
import app.picture.StringUtils;

public class DeviceFindViewModel extends ViewModel {

    private static final String TAG = "DeviceFindViewModel";

    private final DeviceFindModel model;
    private c0_2<Float> directLiveData;
    private c0_2<Pair<Double, Double>> userLocationLiveData;//用户位置监听
    private c0_2<DeviceFindInfo> deviceFindInfoLiveData;
    /**
     * Unlike the other holders this one is created eagerly; until setCurrentDevice finds a record
     * it holds no device, and the time and text getters then return an empty string while
     * getDeviceLocation returns null.
     */
    private c0_2<DeviceInfo> currentDeviceLiveData = new c0_2();

    private final LocationManager.ILocationListener locationListener = new LocationManager.ILocationListener() {
        @Override
        public void onDirectChange(float offset) {
            super.onDirectChange(offset);
            LogUtils.d(TAG, "onDirectChange = "+offset);
            // Offsets that arrive before getDirectLiveData has created the holder are dropped.
            if (directLiveData != null){
                directLiveData.setValue(offset);
            }
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtils.d(TAG, "onReceiveLocation = "+bdLocation);
            if (userLocationLiveData != null){
                // Stored as latitude first, longitude second, the same order getPositionPair uses.
                userLocationLiveData.setValue(new Pair<>(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }
    };

    public DeviceFindViewModel(){
        model = new DeviceFindModelImpl();
    }

    public String getDeviceLastDisConnectTime() {
        return getDeviceLastDisConnectTime((DeviceInfo) currentDeviceLiveData.getValue());
    }

    public String getDeviceLastRecordTime() {
        return getDeviceLastRecordTime((DeviceInfo) currentDeviceLiveData.getValue());
    }

    public Pair<Double, Double> getDeviceLocation() {
        return getPositionPair((DeviceInfo) currentDeviceLiveData.getValue());
    }

    private static String getDeviceLastDisConnectTime(DeviceInfo info) {
        if (info == null) return "";
        // A disconnect time of 0 falls back to the last connect time, so a device with disconnect
        // 0 and connect time T shows T formatted.
        return DateUtils.formatTime(info.getLastDisConnectTime() == 0 ? info.getLastConnectTime() : info.getLastDisConnectTime());
    }

    private static String getDeviceLastRecordTime(DeviceInfo info) {
        if (info == null) return "";
        return DateUtils.formatTime(info.getLastRecordTime());
    }

    public Pair<Double, Double> getDeviceLocation(DeviceListItem item) {
        DeviceInfo stored = DeviceManager.getInstance().getDeviceInfo(item.getMac());
        // A stored record takes priority; otherwise the list item is converted into a record with
        // only its mac, name, product id, image and connection state set.
        return getPositionPair(stored != null ? stored : deviceListItemToDeviceInfo(item));
    }

    private DeviceInfo deviceListItemToDeviceInfo(DeviceListItem item) {
        DeviceInfo info = new DeviceInfo();
        info.setMac(item.getMac());
        info.setDeviceName(item.getDeviceName());
        info.setProductId(item.getProductId());
        info.setImageResId(item.getProductImageResId());
        info.setConnected(item.isConnected());
        return info;
    }

    private static DeviceMarker getDeviceMarker(DeviceInfo info) {
        if (info == null) return null;
        DeviceMarker marker = new DeviceMarker();
        Pair<Double, Double> pair = getPositionPair(info);
        // A device without both coordinates yields no marker, and getAllDevice skips such devices.
        if (pair == null) return null;
        marker.setDeviceName(info.getDeviceName());
        marker.setLatitude(pair.first);
        marker.setLongitude(pair.second);
        marker.setImageResId(info.getImageResId());
        marker.setMac(info.getMac());
        return marker;
    }

    private static String getLocationString(DeviceInfo info) {
        if (info == null) return "";
        return info.getLocation();
    }

    public static Pair<Double, Double> getPositionPair(DeviceInfo info) {
        if (info == null) return null;
        String latitude = info.getLatitude();
        String longitude = info.getLongitude();
        // Both coordinates must be non-empty strings; each is then parsed with Double.parseDouble,
        // which throws NumberFormatException for text that is not a number.
        if (StringUtils.isNullOrEmpty(longitude) || StringUtils.isNullOrEmpty(latitude)) {
            return null;
        }
        double mLatitude = Double.parseDouble(latitude);
        double mLongitude = Double.parseDouble(longitude);
        return new Pair<Double, Double>(mLatitude, mLongitude);
    }


    public List<DeviceMarker> getAllDevice() {
        List<DeviceInfo> list = DeviceManager.getInstance().getDeviceInfoList();
        List<DeviceMarker> markers = new ArrayList<>();
        // Devices without a position are skipped, so the marker list can be shorter than the
        // stored list, or empty.
        for (DeviceInfo info : list) {
            DeviceMarker deviceMarker = getDeviceMarker(info);
            if (deviceMarker == null) continue;
            markers.add(deviceMarker);
        }
        return markers;
    }

    public c0_2<DeviceInfo> getCurrentDeviceLiveData() {
        return currentDeviceLiveData;
    }

    /**
     * 获取设备查找信息监听
     * @return {@link MutableLiveData}
     */
    public c0_2<DeviceFindInfo> getDeviceFindInfoLiveData() {
        if (deviceFindInfoLiveData == null){
            deviceFindInfoLiveData = new c0_2();
        }
        // Unlike the other lazy getters, this registers the model listener and asks the model for
        // find info on every call, not only when the holder is created.
        model.setDeviceFindInfoListener(deviceFindInfo -> deviceFindInfoLiveData.setValue(deviceFindInfo));
        model.getDeviceFindInfo();
        return deviceFindInfoLiveData;
    }

    public String getDeviceLocationText() {
        return getLocationString((DeviceInfo) currentDeviceLiveData.getValue());
    }

    public c0_2<Float> getDirectLiveData() {
        if (directLiveData == null){
            directLiveData = new c0_2();
        }
        return directLiveData;
    }

    public DeviceMarker getSingleDevice() {
        DeviceInfo info = DeviceManager.getInstance().getCurrentDeviceInfo();
        return getDeviceMarker(info);
    }

    /**
     * 获取用户位置监听
     * @return {@link MutableLiveData}<{@link Pair}<{@link Double}, {@link Double}>>
     */
    public c0_2<Pair<Double, Double>> getUserLocationLiveData() {
        if (userLocationLiveData == null){
            userLocationLiveData = new c0_2<>();
        }
        return userLocationLiveData;
    }

    /**
     * 设备是否已经连接
     * @return {@link Boolean#TRUE}连接  {@link Boolean#FALSE}未连接
     */
    public boolean isDeviceConnected() {
        // For JL chips the current mac is converted to bytes and RCSPController is asked directly;
        // every other chip type uses the SPP connection state.
        if (DeviceManager.getInstance().getCurrentDeviceChip() == ChipType.JL){
            return  RCSPController.getInstance().isDeviceConnected(MacAddressUtils.toBytes(DeviceManager.getInstance().getCurrentMac()));
        } else {
            return DeviceManager.getInstance().isSppConnected();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        stopLocation();
    }


    /**
     * 切换设备
     * @param mac mac地址
     */
    public void setCurrentDevice(String mac) {
        DeviceInfo info = DeviceManager.getInstance().getDeviceInfo(mac);
        // A mac with no stored record leaves the current device unchanged.
        if (info != null){
            currentDeviceLiveData.setValue(info);
        }
    }

    /**
     * 发送响闹
     */
    public void setDeviceFindRing(DeviceFindState state){
        // The ring command targets DeviceSide.ALL; on success or failure find info is requested
        // again, and it reaches deviceFindInfoLiveData only if getDeviceFindInfoLiveData has
        // registered the listener.
        model.setDeviceFindRing(DeviceSide.ALL, state, new DeviceFindModel.IResultCallback() {
            @Override
            public void onSuccess() {
                model.getDeviceFindInfo();//再次获取设备响闹信息
            }

            @Override
            public void onFail() {
                model.getDeviceFindInfo();//再次获取设备响闹信息
            }
        });
    }

    /**
     * 开始定位
     */
    public void startLocation(){
        // Updates are delivered to locationListener, which fills only the holders already created.
        LocationManager.getInstance().startLocation(locationListener);
    }

    /**
     * 停止定位
     */
    public void stopLocation(){
        // The listener is removed before location is stopped, so the manager no longer holds this
        // ViewModel's listener.
        LocationManager.getInstance().removeLocationListener(locationListener);
        LocationManager.getInstance().stopLocation();
    }
}
