package com.selviro.ai.data.response;

/**
 * An order of the own backend; status "1" means paid.
 */
public class OrderInfo {
    private String orderId;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }
}
