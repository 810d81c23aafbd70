package com.dalravik.shesheng.data;

import java.nio.charset.StandardCharsets;

/**
 * The device's answer to the auth request: company id (2 bytes, little-endian), brand id and
 * product id (2 bytes each, little-endian), then the licence as ASCII.
 */
public class AuthInfo {
    private int cid;
    private int bid;
    private int pid;
    private String license;

    public AuthInfo(byte[] data) {
        this.cid = u16(data, 0);
        this.bid = u16(data, 2);
        this.pid = u16(data, 4);
        this.license = data != null && data.length > 6 ? new String(data, 6, data.length - 6, StandardCharsets.US_ASCII).trim() : "";
    }

    static int u16(byte[] data, int at) {
        return data != null && data.length >= at + 2 ? (data[at] & 0xff) | (data[at + 1] & 0xff) << 8 : 0;
    }

    @Override

    public String toString() {
        return "AuthInfo{cid=" + cid + ", bid=" + bid + ", pid=" + pid + ", license='" + license + "'}";
    }

    public int getCid() {
        return cid;
    }

    public int getBid() {
        return bid;
    }

    public int getPid() {
        return pid;
    }

    public String getLicense() {
        return license;
    }
}
