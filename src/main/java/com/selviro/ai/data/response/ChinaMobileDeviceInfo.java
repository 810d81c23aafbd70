package com.selviro.ai.data.response;

import com.selviro.ai.data.request.ChinaMobileDeviceInfoRequestBody;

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

    /** Completes the answer with the device fields of the request it answers, where it left them out. */

    public void fillData(ChinaMobileDeviceInfoRequestBody request) {
        if (deviceNo == null || deviceNo.isEmpty()) deviceNo = request.getDeviceNo();
        if (deviceNoType == null || deviceNoType.isEmpty()) deviceNoType = request.getDeviceNoType();
        if (productId == null || productId.isEmpty()) productId = request.getProductId();
        if (productKey == null || productKey.isEmpty()) productKey = request.getProductKey();
    }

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
