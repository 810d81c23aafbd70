/*
 * Reply envelope for a list of products: an int error code, a message and the ProductInfo list,
 * which stays null until filled.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class ProductInfoListResponse {
    private int errorCode;
    private String message;
    private List<ProductInfo> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductInfo> getData() {
        return data;
    }
}
