/*
 * Holds the result of one transcribed recording. The order id, duration, full text and timed parts
 * are fixed by the constructor; only the audio file path is set afterwards.
 */
package com.selviro.ai.data;

import java.util.List;

/**
 * A transcribed recording: the whole text and its timed parts.
 */
public class RAASRData {
    private String orderId;
    private long duration;
    private String textData;
    private List<RAASRPartData> partDataList;
    private String audioFilePath;

    public RAASRData(String orderId, long duration, String textData, List<RAASRPartData> partDataList) {
        this.orderId = orderId;
        this.duration = duration;
        this.textData = textData;
        // The list reference is stored as passed, not copied, so changes made through the caller's
        // reference or through getPartDataList show in this object.
        this.partDataList = partDataList;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getDuration() {
        return duration;
    }

    public String getTextData() {
        return textData;
    }

    public List<RAASRPartData> getPartDataList() {
        return partDataList;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    /**
     * Not a constructor argument, so the path stays null until this is called.
     */
    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    /**
     * One timed piece of the text. The start and end times are stored as given, and nothing checks
     * that start comes before end.
     */
    public static class RAASRPartData {
        private String data;
        private long startTime;
        private long endTime;

        public RAASRPartData(String data, long startTime, long endTime) {
            this.data = data;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getData() {
            return data;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
