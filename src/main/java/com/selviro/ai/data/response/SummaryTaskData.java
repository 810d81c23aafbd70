/*
 * taskInfo.taskId identifies the job, and taskResult carries templateSummary and mindMap as
 * Strings. Each nested object is filled only when the reply includes it, so either can be null.
 */
package com.selviro.ai.data.response;

public class SummaryTaskData {
    private TaskInfo taskInfo;
    private TaskResult taskResult;

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TaskResult getTaskResult() {
        return taskResult;
    }

    public static class TaskInfo {
        private String taskId;

        public String getTaskId() {
            return taskId;
        }
    }

    public static class TaskResult {
        private String templateSummary;
        private String mindMap;

        public String getTemplateSummary() {
            return templateSummary;
        }

        public String getMindMap() {
            return mindMap;
        }
    }
}
