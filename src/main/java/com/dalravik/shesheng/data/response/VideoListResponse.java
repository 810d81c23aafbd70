/*
 * Reply envelope for the video list, shaped like the question list reply: data is an object whose
 * allData list holds the VideoData entries.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class VideoListResponse {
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
        private List<VideoData> allData;

        public List<VideoData> getAllData() {
            return allData;
        }
    }
}
