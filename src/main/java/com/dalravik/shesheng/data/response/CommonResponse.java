package com.dalravik.shesheng.data.response;

/**
 * Reply of the own backend: errorCode 0 means success, message says why not.
 */
public class CommonResponse {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
