/*
 * Plain holder for one call-translation record in a list: id, title, time added and duration. All
 * are set through setters, unset fields read as 0 or null, and the class checks none of them.
 */
package com.selviro.ai.data;

public class CallTransInfoListItem {
    private long id;
    private String title;
    private long addTime;
    private long duration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
