/*
 * Immutable error report: tag, code and message are fixed at construction and can only be read
 * back.
 */
package com.selviro.ai.data;

/**
 * An error a model reports: which model, its code and text.
 */
public class ErrorMsg {
    private String tag;
    private int code;
    private String message;

    public ErrorMsg(String tag, int code, String message) {
        this.tag = tag;
        this.code = code;
        this.message = message;
    }

    /**
     * Lists all three fields for logging; a null tag or message prints as null, e.g.
     * ErrorMsg{tag='null', code=0, message='null'}.
     */
    @Override

    public String toString() {
        return "ErrorMsg{tag='" + tag + "', code=" + code + ", message='" + message + "'}";
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
