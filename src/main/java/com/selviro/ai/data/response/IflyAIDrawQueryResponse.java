/*
 * The polled state of a picture task. The header adds task_status to the code, message and task_id
 * of IflyAIDrawResponse, and payload.result carries the output. task_id and task_status map
 * through @SerializedName; code, message and text map by name.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * State of a picture task: header.taskStatus "3" means done, then payload.result.text holds the
 * picture, Base64-encoded.
 */
public class IflyAIDrawQueryResponse {
    private Header header;
    private Payload payload;

    public Header getHeader() {
        return header;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Header {
        private int code;
        private String message;
        @SerializedName("task_id")
        private String taskId;
        /**
         * taskStatus is a String, so compare it with equals on text, not as a number.
         */
        @SerializedName("task_status")
        private String taskStatus;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskStatus() {
            return taskStatus;
        }
    }

    /**
     * payload and result are null when the reply leaves them out, so guard both before calling
     * getText.
     */
    public static class Payload {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        private String text;

        public String getText() {
            return text;
        }
    }
}
