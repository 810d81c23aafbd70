/*
 * Request for querying a drawing task. It carries only a header holding the app id and the task
 * id, sent under the keys app_id and task_id.
 */
package com.selviro.ai.data.request;

import com.google.gson.annotations.SerializedName;

public class IflyAIDrawQueryRequest {
    private Header header;

    public IflyAIDrawQueryRequest(String appId, String taskId) {
        this.header = new Header(appId, taskId);
    }

    public static class Header {
        @SerializedName("app_id")
        private String appId;

        @SerializedName("task_id")
        private String taskId;

        public Header(String appId, String taskId) {
            this.appId = appId;
            this.taskId = taskId;
        }
    }
}
