// Stand-in for com.jieli.bluetooth.bean.base.BaseError (the earbuds' Bluetooth SDK, not served by a registry): an error code with its message, handed to error callbacks.
package com.jieli.bluetooth.bean.base;

public class BaseError {
    private int code;
    private int subCode;
    private int opCode;
    private String message;

    public BaseError() {
    }

    public BaseError(int subCode, String message) {
        this(ErrorCode.ERR_COMMON, subCode, message);
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", opCode=" + opCode + ", message='" + message + "'}";
    }
}
