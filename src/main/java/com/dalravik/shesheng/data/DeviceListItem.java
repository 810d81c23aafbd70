package com.dalravik.shesheng.data;

/**
 * A row of the device list.
 */
public class DeviceListItem {
    private String mac;
    private String deviceName;
    private int productId;
    private int productImageResId;
    private boolean connected;

    /**
     * info must be non-null. mac and productId have no setters, so they keep the values copied
     * here.
     */
    public DeviceListItem(DeviceInfo info) {
        this.mac = info.getMac();
        this.deviceName = info.getDeviceName();
        this.productId = info.getProductId();
        // The source's imageResId becomes productImageResId. Later changes to that DeviceInfo do
        // not reach this item, so its own setters must update name, image and connection state.
        this.productImageResId = info.getImageResId();
        this.connected = info.isConnected();
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
