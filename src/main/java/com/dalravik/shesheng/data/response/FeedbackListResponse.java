/*
 * Reply wrapper holding errorCode, message and a list of FeedbackData; data can be null, so check
 * before iterating.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class FeedbackListResponse {
    private int errorCode;
    private String message;
    private List<FeedbackData> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedbackData> getData() {
        return data;
    }
}
