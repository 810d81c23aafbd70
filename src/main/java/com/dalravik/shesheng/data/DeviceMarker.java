/*
 * Mutable map-pin holder built through setters. The coordinates are boxed Double, so they stay
 * null until set, unlike DeviceInfo's string coordinates.
 */
package com.dalravik.shesheng.data;

/**
 * A device on the map.
 */
public class DeviceMarker {
    private String mac;
    /**
     * deviceName has a setter but no getter in this class.
     */
    private String deviceName;
    private int imageResId;
    private Double latitude;
    private Double longitude;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
