package com.dalravik.shesheng.data;

import com.dalravik.shesheng.constant.Product;

/**
 * What the nearby-device popup shows: whether to show it, and the device.
 */
public class DevicePopInfo {
    private boolean show;
    private DeviceInfo deviceInfo;

    public DevicePopInfo(boolean show, DeviceInfo deviceInfo) {
        this.show = show;
        this.deviceInfo = deviceInfo;
    }

    public Product getProduct() {
        return deviceInfo == null ? null : Product.getProductById(deviceInfo.getProductId());
    }

    public boolean isShow() {
        return show;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
