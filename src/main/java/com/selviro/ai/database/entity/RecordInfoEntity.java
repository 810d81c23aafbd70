package com.selviro.ai.database.entity;

/**
 * One stored recording, one field per column of record_info (recordId is the id column).
 */
public class RecordInfoEntity {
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
    public String lang;
}
