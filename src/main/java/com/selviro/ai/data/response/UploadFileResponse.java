/*
 * Same errorCode and message shape as CommonResponse, with data holding the uploaded file's url. A
 * missing data object leaves getData null.
 */
package com.selviro.ai.data.response;

public class UploadFileResponse {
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

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
