/*
 * Reply envelope for the question list. Here data is an object whose allData field holds the
 * QuestionData entries, so callers read getData().getAllData(), and either step can be null.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class QuestionListResponse {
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
        private List<QuestionData> allData;

        public List<QuestionData> getAllData() {
            return allData;
        }
    }
}
