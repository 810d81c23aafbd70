/*
 * Each field has a setter, but only id and endTime can be read back here. Title, languages and
 * start time can be set from outside but have no getter in this class.
 */
package com.selviro.ai.data;

/**
 * One saved interpretation session in the history list.
 */
public class SimulInterpInfoListItem {
    /**
     * The id is a long here, while the transcript and sentence items use String ids.
     */
    private long id;
    private String title;
    private String srcLanguage;
    private String tranLanguage;
    private long startTime;
    private long endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public void setTranLanguage(String tranLanguage) {
        this.tranLanguage = tranLanguage;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
