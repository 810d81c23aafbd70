/*
 * Response envelope for an activity list: an int errorCode, a message and a list of ActivityData
 * that is null until set. Nothing here interprets errorCode, so callers must decide which value
 * means success before reading data.
 */
package com.selviro.ai.data.response;

import java.util.List;

public class ActivityListResponse {
    private int errorCode;
    private String message;
    private List<ActivityData> data;
    public List<ActivityData> getData() {
        return data;
    }
    public int getErrorCode() {
        return errorCode;
    }
    public String getMessage() {
        return message;
    }
    public void setData(List<ActivityData> data) {
        this.data = data;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public String toString() {
        return "ActivityListResponse{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
