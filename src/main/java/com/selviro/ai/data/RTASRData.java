/*
 * Carries one real-time recognition result. The constructor fixes tag, sid, source language and
 * translation language, while the text, translation, both states, pid and role are settable, so
 * one object can be updated in place.
 */
package com.selviro.ai.data;

/**
 * A real-time recognition (and translation) result: tag names the speaker, sid the sentence;
 * dataState and tranState 2 mark final text.
 */
public class RTASRData {
    private String tag;
    private String sid;
    /**
     * pid and role are not constructor arguments, so they read as null and 0 until their setters
     * are called.
     */
    private String pid;
    private int role;
    private int dataState;
    private String srcLang;
    private String data;
    private int tranState;
    private String transLang;
    private String transData;

    /**
     * Takes eight of the ten fields. The argument order interleaves states with texts, so
     * dataState comes before srcLang and tranState before transLang; swapping two ints or two
     * strings compiles without error.
     */
    public RTASRData(String tag, String sid, int dataState, String srcLang, String data, int tranState, String transLang, String transData) {
        this.tag = tag;
        this.sid = sid;
        this.dataState = dataState;
        this.srcLang = srcLang;
        this.data = data;
        this.tranState = tranState;
        this.transLang = transLang;
        this.transData = transData;
    }

    public String getTag() {
        return tag;
    }

    public String getSid() {
        return sid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getDataState() {
        return dataState;
    }

    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTranState() {
        return tranState;
    }

    public void setTranState(int tranState) {
        this.tranState = tranState;
    }

    public String getTransLang() {
        return transLang;
    }

    public String getTransData() {
        return transData;
    }

    /**
     * transLang has no setter, so replacing the translation keeps the language given at
     * construction.
     */
    public void setTransData(String transData) {
        this.transData = transData;
    }
}
