/*
 * Record of one authorised device: ids, a name and a mac, plus time and payment fields. Every
 * field is a String, including counts and times, so any parsing into numbers or dates happens in
 * callers, and an unset field is null rather than 0. Each field has a plain getter and setter, and
 * toString prints all thirteen in declaration order.
 */
package com.selviro.ai.data.response;

public class AuthDeviceInfo {
    private String id;
    private String uid;
    private String deviceName;
    private String mac;
    private String addTime;
    private String rand;
    /**
     * timeType and timeCount have the same names and String type as the fields in ChargeInfo, so a
     * charge's values can be copied across without conversion.
     */
    private String timeType;
    private String timeCount;
    /**
     * startTime and endTime are plain strings. Comparing them as strings orders them correctly
     * only if both use the same fixed-width format.
     */
    private String startTime;
    private String endTime;
    private String payTime;
    private String bid;
    private String pid;

    public String getAddTime() {
        return addTime;
    }

    public String getBid() {
        return bid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPid() {
        return pid;
    }

    public String getRand() {
        return rand;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimeCount() {
        return timeCount;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getUid() {
        return uid;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Any null field prints as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "AuthDeviceInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                ", addTime='" + addTime + '\'' +
                ", rand='" + rand + '\'' +
                ", timeType='" + timeType + '\'' +
                ", timeCount='" + timeCount + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", bid='" + bid + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
