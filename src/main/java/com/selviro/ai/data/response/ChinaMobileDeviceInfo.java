package com.selviro.ai.data.response;

/**
 * Device credentials the China Mobile AI service issues for one device.
 */
public class ChinaMobileDeviceInfo {
    private String deviceId;
    private String deviceNo;
    private String deviceNoType;
    private String productId;
    private String productKey;
    private String deviceSecret;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceNoType() {
        return deviceNoType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }
}
