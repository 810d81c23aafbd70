/*
 * The reply to submitting a picture task: a header only, with code, message and the same task_id
 * field that IflyAIDrawQueryResponse reports, mapped through @SerializedName.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

public class IflyAIDrawResponse {
    private Header header;

    public Header getHeader() {
        return header;
    }

    public static class Header {
        private int code;
        private String message;
        @SerializedName("task_id")
        private String taskId;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
