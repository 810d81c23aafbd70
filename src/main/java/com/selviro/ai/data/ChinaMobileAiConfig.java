package com.selviro.ai.data;

/**
 * What the China Mobile AI service needs to know about a device, and how long its answer is kept.
 */
public class ChinaMobileAiConfig {
    private String productId;
    private String productKey;
    private String deviceNo;
    private String deviceNoType;
    private long expiryDeviceInfo;

    public boolean isValid() {
        return getInvalidTip() == null;
    }

    /** Names the first missing field, or null when none is missing. */

    public String getInvalidTip() {
        if (productId == null || productId.isEmpty()) return "productId is empty";
        if (productKey == null || productKey.isEmpty()) return "productKey is empty";
        if (deviceNo == null || deviceNo.isEmpty()) return "deviceNo is empty";
        if (deviceNoType == null || deviceNoType.isEmpty()) return "deviceNoType is empty";
        return null;
    }

    public String buildCacheKey() {
        return productId + "_" + productKey + "_" + deviceNo + "_" + deviceNoType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceNoType() {
        return deviceNoType;
    }

    public long getExpiryDeviceInfo() {
        return expiryDeviceInfo;
    }
}
