package com.dalravik.shesheng.data.response;

import java.util.List;

/**
 * One feedback entry; addDate is in seconds since 1970, pid and type are numbers sent as text.
 */
public class FeedbackData {
    private String content;
    private String contact;
    private String type;
    private String pid;
    private String addDate;
    private List<String> imageList;

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }

    public String getAddDate() {
        return addDate;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
