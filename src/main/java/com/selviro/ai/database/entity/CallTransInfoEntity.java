/*
 * Plain data holder for one record: title, numeric type, start, end and add times, duration, tag
 * and file path, plus the list, text, summary and mind-map payloads as strings and two language
 * fields. All fields are public and unchecked.
 */
package com.selviro.ai.database.entity;

public class CallTransInfoEntity {
    public long recordId;

    public String title;
    public int recordType;
    public long startTime;
    public long endTime;
    public long addTime;
    public long duration;
    public String tag;
    public String filePath;

    public String listData;
    public String textData;
    public String summaryData;
    public String mindMapData;
    public String langOur;
    public String langOther;

    @Override
    public final String toString() {
        // Prints recordId under the label id. Strings are wrapped in single quotes and numbers
        // printed bare, so a null string shows as null.
        return "CallTransInfoEntity{" +
                "id=" + recordId +
                ", title='" + title + '\'' +
                ", recordType=" + recordType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", addTime=" + addTime +
                ", duration=" + duration +
                ", tag='" + tag + '\'' +
                ", filePath='" + filePath + '\'' +
                ", listData='" + listData + '\'' +
                ", textData='" + textData + '\'' +
                ", summaryData='" + summaryData + '\'' +
                ", mindMapData='" + mindMapData + '\'' +
                ", langOur='" + langOur + '\'' +
                ", langOther='" + langOther + '\'' +
                '}';
    }
}
