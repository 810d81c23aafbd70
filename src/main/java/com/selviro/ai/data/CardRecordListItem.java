/*
 * Plain holder for one card record row: id, title, tag and time added. They are set through
 * setters after a no-argument construction, and unset fields read as 0 or null.
 */
package com.selviro.ai.data;

public class CardRecordListItem {
    private long id;
    private String title;
    private String tag;
    private long addTime;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
