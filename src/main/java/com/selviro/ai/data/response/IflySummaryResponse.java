/*
 * A generic wrapper using code, not errorCode, with message and data of the caller's type T.
 */
package com.selviro.ai.data.response;

public class IflySummaryResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
