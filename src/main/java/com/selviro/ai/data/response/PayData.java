/*
 * A read-only holder filled from JSON. All seven values, timeStamp included, stay Strings, so they
 * can be passed on unchanged.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The fields a WeChat pay request needs.
 */
public class PayData {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
