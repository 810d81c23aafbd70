package com.selviro.ai.data;

/**
 * A device (brand id and product id) whose licence codes are limited.
 */
public class AuthCodeLimit {
    private String bid;
    private String pid;

    public String getBid() {
        return bid;
    }

    public String getPid() {
        return pid;
    }
}
