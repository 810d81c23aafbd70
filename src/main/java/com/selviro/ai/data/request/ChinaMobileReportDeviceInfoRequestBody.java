/*
 * Request body that reports a device's details. The identity and secret come from a
 * ChinaMobileDeviceInfo response object. The network, version and device-number details are packed
 * into a nested ChinaMobileReportParams. buildRequest fills both parts in one call, so a caller
 * needs that device info object before it can report.
 */
package com.selviro.ai.data.request;

import com.selviro.ai.data.response.ChinaMobileDeviceInfo;

public class ChinaMobileReportDeviceInfoRequestBody {
    /*
    设备Id
     */
    private String deviceId;

    /*
    设备密钥
     */
    private String deviceSecret;

    /**
     * Nested block of network, version and device-number details, built by
     * ChinaMobileReportParams.buildReportParams. It is null until set.
     */
    private ChinaMobileReportParams params;

    /*
    产品Id
     */
    private String productId;

    /*
    产品key
     */
    private String productKey;

    /**
     * chinaMobileDeviceInfo must be non-null because its getters are called directly. mac,
     * platform and firmwareVersion may be null, since buildReportParams turns null into an empty
     * string.
     */
    public static ChinaMobileReportDeviceInfoRequestBody buildRequest(
            ChinaMobileDeviceInfo chinaMobileDeviceInfo,
            String mac, String platform, String firmwareVersion
    ) {
        ChinaMobileReportDeviceInfoRequestBody body = new ChinaMobileReportDeviceInfoRequestBody();

        body.setDeviceId(chinaMobileDeviceInfo.getDeviceId());
        body.setDeviceSecret(chinaMobileDeviceInfo.getDeviceSecret());
        body.setProductId(chinaMobileDeviceInfo.getProductId());
        body.setProductKey(chinaMobileDeviceInfo.getProductKey());
        // The device number and its type are passed into params, where the number is kept only
        // when the type is cmei.
        ChinaMobileReportParams params = ChinaMobileReportParams.buildReportParams(
                chinaMobileDeviceInfo.getDeviceNoType(),
                chinaMobileDeviceInfo.getDeviceNo(),
                mac, platform, firmwareVersion
        );
        body.setParams(params);
        return body;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public ChinaMobileReportParams getParams() {
        return params;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public void setParams(ChinaMobileReportParams params) {
        this.params = params;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * Prints every field; params is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "IvsReportDeviceInfoRequestBody{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceSecret='" + deviceSecret + '\'' +
                ", productId='" + productId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", params=" + params +
                '}';
    }
}
