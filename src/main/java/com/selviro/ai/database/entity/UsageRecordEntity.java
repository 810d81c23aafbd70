package com.selviro.ai.database.entity;

/**
 * Plain data holder for one usage record, one field per column of usage_record. All fields are
 * public and unchecked.
 */
public class UsageRecordEntity {
    public long id;
    public String recordId;
    public int featureId;
    public int usageType;
    public long value;
    public long startTime;
    public long endTime;
    public int uploadStatus;
    public long createTime;
}
