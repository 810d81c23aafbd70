/*
 * Plain mutable bean: each of its sixteen fields has a getter and a setter, with no validation, so
 * values are stored exactly as given. DeviceListItem copies five of these fields when it is built.
 * toString prints only the two addresses, the name, the product id and the connection flag, so
 * logs leave out the licence and the location.
 */
package com.dalravik.shesheng.data;

/**
 * A device the app knows: classic (EDR) and BLE address, product, licence, pictures, connection
 * times and the last place it was seen. Stored through database.entity.DeviceInfoEntity.
 */
public class DeviceInfo {
    private String mac;
    private String bleMac;
    private String deviceName;
    private int brandId;
    private int productId;
    private String productName;
    private String license;
    /**
     * Both resource ids are ints that stay 0 until set.
     */
    private int iconResId;
    private int imageResId;
    private boolean connected;
    /**
     * The three timestamps are longs that stay 0 until a setter runs; nothing here orders them or
     * checks them against each other.
     */
    private long lastConnectTime;
    private long lastDisConnectTime;
    private long lastRecordTime;
    private String location;
    /**
     * Longitude and latitude are kept as strings here, while DeviceMarker holds them as Double.
     * Moving a position from one to the other means parsing the text, and both fields may be null.
     */
    private String longitude;
    private String latitude;

    @Override

    public String toString() {
        return "DeviceInfo{mac='" + mac + "', bleMac='" + bleMac + "', deviceName='" + deviceName + "', productId=" + productId
                + ", connected=" + connected + "}";
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public long getLastDisConnectTime() {
        return lastDisConnectTime;
    }

    public void setLastDisConnectTime(long lastDisConnectTime) {
        this.lastDisConnectTime = lastDisConnectTime;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
