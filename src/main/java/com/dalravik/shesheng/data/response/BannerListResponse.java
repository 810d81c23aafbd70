/*
 * Reply wrapper holding errorCode, message and a list of banners; data has no default, so check it
 * for null before iterating.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class BannerListResponse {
    private int errorCode;
    private String message;
    private List<BannerData> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<BannerData> getData() {
        return data;
    }
}
