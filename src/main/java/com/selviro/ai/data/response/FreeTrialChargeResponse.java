/*
 * Same errorCode, message and data shape as CommonResponse, but data is fixed to ChargeInfo
 * instead of a type parameter.
 */
package com.selviro.ai.data.response;

public class FreeTrialChargeResponse {
    private int errorCode;
    private String message;
    private ChargeInfo data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public ChargeInfo getData() {
        return data;
    }
}
