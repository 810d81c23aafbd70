/*
 * The constructor fixes all eight fields at once. After that, only the source text, the
 * translation and the target language can be replaced through setters. Index, id, source language,
 * time and duration stay as built.
 */
package com.selviro.ai.data;

/**
 * One sentence of a simultaneous interpretation with its translation.
 */
public class SimulInterpListItem {
    private int index;
    private String id;
    private String src;
    private String tran;
    private String srcLang;
    private String tranLang;
    private long time;
    private long duration;

    /**
     * The order matters: srcLang comes before tranLang and time before duration. Each pair has the
     * same type, so swapping them still compiles.
     */
    public SimulInterpListItem(int index, String id, String src, String tran, String srcLang, String tranLang, long time, long duration) {
        this.index = index;
        this.id = id;
        this.src = src;
        this.tran = tran;
        this.srcLang = srcLang;
        this.tranLang = tranLang;
        this.time = time;
        this.duration = duration;
    }

    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getTran() {
        return tran;
    }

    public void setTran(String tran) {
        this.tran = tran;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTranLang() {
        return tranLang;
    }

    public void setTranLang(String tranLang) {
        this.tranLang = tranLang;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }
}
