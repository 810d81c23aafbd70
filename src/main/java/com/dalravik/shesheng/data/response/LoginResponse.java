/*
 * Reply wrapper whose data nests a token and a UserInfo. Nothing here has a setter, so check data
 * for null before reading the token or the user.
 */
package com.dalravik.shesheng.data.response;

public class LoginResponse {
    private int errorCode;
    private String message;
    private Data data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created without an outer LoginResponse.
     */
    public static class Data {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
