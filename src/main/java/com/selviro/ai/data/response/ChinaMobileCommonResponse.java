/*
 * A generic reply where success is a boolean, not a code. data has the caller's type T and stays
 * null when absent.
 */
package com.selviro.ai.data.response;

public class ChinaMobileCommonResponse<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
