// Stand-in for com.iflytek.sparkchain.core.its.ITS (the iFlytek SparkChain speech/LLM SDK, not served by a registry): text translation. No translation engine runs here: the "translation" is the text marked with the target language (text already marked is re-marked, not stacked).
package com.iflytek.sparkchain.core.its;

import com.iflytek.sparkchain.core.SparkChainWork;

/**
 * The text never goes to a translation service, so the TransType and the source language have no
 * effect on the translated text. Each call gets a new session id. arun always returns 0, and both
 * the result and the empty-text error arrive later through SparkChainWork.post.
 */
public class ITS {
    public static final int ERR_EMPTY_TEXT = 10160;

    private final String from;
    private final String to;
    private final TransType type;
    private ITSCallbacks callbacks;

    public ITS(String from, String to, TransType type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    public void registerCallbacks(ITSCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Translates text; the result (or an error for empty text) reaches the callbacks. */
    public int arun(String text, Object usrTag) {
        ITSCallbacks cb = callbacks;
        String sid = SparkChainWork.newSid("its");
        if (text == null || text.trim().isEmpty()) {
            if (cb != null) {
                SparkChainWork.post(() -> cb.onError(new ITSError(ERR_EMPTY_TEXT, "empty text", sid), usrTag));
            }
            return 0;
        }
        String plain = text.replaceFirst("^\\[[^\\]]*\\] ", "");
        ITSResult result = new ITSResult(sid, 2, new TransResult(text, "[" + to + "] " + plain, from, to));
        if (cb != null) {
            SparkChainWork.post(() -> cb.onResult(result, usrTag));
        }
        return 0;
    }

    public static class TransResult {
        private final String src;
        private final String dst;
        private final String from;
        private final String to;

        TransResult(String src, String dst, String from, String to) {
            this.src = src;
            this.dst = dst;
            this.from = from;
            this.to = to;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }

    public static class ITSResult {
        private final String sid;
        private final int status;
        private final TransResult transResult;

        ITSResult(String sid, int status, TransResult transResult) {
            this.sid = sid;
            this.status = status;
            this.transResult = transResult;
        }

        public String getSid() {
            return sid;
        }

        public int getStatus() {
            return status;
        }

        public TransResult getTransResult() {
            return transResult;
        }
    }

    public static class ITSError {
        private final int code;
        private final String errMsg;
        private final String sid;

        public ITSError(int code, String errMsg, String sid) {
            this.code = code;
            this.errMsg = errMsg;
            this.sid = sid;
        }

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getSid() {
            return sid;
        }
    }
}
