/*
 * Uses code and msg, not errorCode and message. data.is_delivered maps straight by field name and
 * reads false when missing.
 */
package com.selviro.ai.data.response;

public class GrantTrialQuotaResponse {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean is_delivered;

        public boolean isIs_delivered() {
            return is_delivered;
        }
    }
}
