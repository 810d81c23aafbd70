/*
 * Pairs the backend orderId with the PayData that starts that payment.
 */
package com.selviro.ai.data.response;

public class PayDataInfo {
    private String orderId;
    private PayData payData;

    public String getOrderId() {
        return orderId;
    }

    public PayData getPayData() {
        return payData;
    }
}
