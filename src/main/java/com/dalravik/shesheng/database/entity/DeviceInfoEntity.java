/*
 * Mutable row object with a getter and a setter for each column, so a stored device can be read,
 * changed and written back field by field. On a fresh instance the strings are null and the
 * numbers are 0.
 */
package com.dalravik.shesheng.database.entity;

/**
 * One row of device_info: a paired device, keyed by its classic MAC.
 */
public class DeviceInfoEntity {
    private String mac;
    /**
     * The BLE address, kept in its own field beside mac.
     */
    private String bleMac;
    /**
     * Numeric product id, which is 0 until set.
     */
    private int productId;
    /**
     * Display name of the device, kept apart from the address fields.
     */
    private String deviceName;
    private String location;
    /**
     * Coordinates are stored as text, not as numbers, so any parsing and precision is left to the
     * reader.
     */
    private String longitude;
    private String latitude;
    /**
     * Connect, disconnect and record times are long values, and each is 0 until its setter runs.
     */
    private long lastConnectTime;
    private long lastDisConnectTime;
    private long lastRecordTime;
    /**
     * Free text, and nothing here checks its content.
     */
    private String license;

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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
