/*
 * Request body that identifies one device to a device-info lookup by its unique number, the type
 * of that number and the product it belongs to.
 */
package com.selviro.ai.data.request;

import android.text.TextUtils;

public class ChinaMobileDeviceInfoRequestBody {
    /*
    设备唯一号类型
    可选值：cmei、SN，为空时默认SN
     */
    private String deviceNoType;
    /*
    设备唯一号
     */
    private String deviceNo;

    /*
    产品Id
    标识设备所属的产品
     */
    private String productId;

    /*
    产品key
     */
    private String productKey;

    /**
     * Builds a body from the four values. Only deviceNoType is normalised; the other three are
     * stored exactly as passed, including null.
     */
    public static ChinaMobileDeviceInfoRequestBody buildRequest(String productId, String productKey, String deviceNo, String deviceNoType) {
        ChinaMobileDeviceInfoRequestBody body = new ChinaMobileDeviceInfoRequestBody();
        // TextUtils.isEmpty is true for both null and "", so either one becomes "SN". For example,
        // buildRequest(p, k, "123", null) gives deviceNoType "SN", while "cmei" passes through
        // unchanged.
        body.setDeviceNoType(TextUtils.isEmpty(deviceNoType) ? "SN" : deviceNoType);
        body.setDeviceNo(deviceNo);
        body.setProductId(productId);
        body.setProductKey(productKey);
        return body;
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

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceNoType(String deviceNoType) {
        this.deviceNoType = deviceNoType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
}
