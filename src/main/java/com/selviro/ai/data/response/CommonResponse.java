package com.selviro.ai.data.response;

/**
 * Reply of the own backend: errorCode 0 means success, message says why not, data carries the result.
 */
public class CommonResponse<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
