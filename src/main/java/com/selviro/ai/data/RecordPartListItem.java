package com.selviro.ai.data;

/**
 * One part of a transcript: who spoke (role) and when (time, ms from the start).
 */
public class RecordPartListItem {
    private String id;
    private String data;
    private long time;
    private int role;

    public RecordPartListItem(String id, String data, long time) {
        this.id = id;
        this.data = data;
        this.time = time;
    }

    public RecordPartListItem(String id, String data, long time, int role) {
        this(id, data, time);
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public int getRole() {
        return role;
    }
}
