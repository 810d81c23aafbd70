/*
 * Reply envelope for a single product: an error code, a message and one ProductInfo in data, with
 * no list wrapper.
 */
package com.dalravik.shesheng.data.response;

public class ProductInfoResponse {
    private int errorCode;
    private String message;
    private ProductInfo data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public ProductInfo getData() {
        return data;
    }
}
