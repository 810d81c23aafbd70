/*
 * Read-only shape of a registration reply: code and msg report the outcome, and the nested Data
 * carries a token string.
 */
package com.selviro.ai.data.response;

public class UserRegisteredResponse {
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
