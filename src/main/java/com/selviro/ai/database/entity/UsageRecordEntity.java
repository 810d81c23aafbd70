package com.selviro.ai.database.entity;

/**
 * Plain data holder for one usage record. All fields are public and unchecked.
 */
public class UsageRecordEntity {
    public String name;
    public int type;
    public int count;
    public long startTime;
    public long endTime;
    public long totalDuration;
    public int status;
    public long lastUsedTime;
}
