/*
 * Reply to a file upload: an error code, a message and an UploadFileData whose single path string
 * is the reply's payload.
 */
package com.dalravik.shesheng.data.response;

public class UploadFileResponse {
    private int errorCode;
    private String message;
    private UploadFileData data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public UploadFileData getData() {
        return data;
    }

    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
