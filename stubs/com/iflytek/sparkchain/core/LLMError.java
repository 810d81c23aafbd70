// Stand-in for com.iflytek.sparkchain.core.LLMError (the iFlytek SparkChain speech/LLM SDK, not served by a registry): an error of an LLM session.
package com.iflytek.sparkchain.core;

public class LLMError {
    private final int errCode;
    private final String errMsg;
    private final String sid;

    public LLMError(int errCode, String errMsg, String sid) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.sid = sid;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSid() {
        return sid;
    }
}
