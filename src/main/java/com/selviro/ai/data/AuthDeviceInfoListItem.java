/*
 * Mutable holder filled field by field through setters. Nothing is computed or checked here, so
 * any field left unset reads as null, or false for the two flags.
 */
package com.selviro.ai.data;

/**
 * One authorised device as the device list shows it.
 */
public class AuthDeviceInfoListItem {
    private String name;
    private String mac;
    private String bid;
    private String pid;
    /**
     * Kept as a string; this class neither parses it nor compares it with anything.
     */
    private String validity;
    /**
     * The activation and permanent flags are independent: nothing here ties permanent to
     * activation or to validity, so callers must keep them consistent.
     */
    private boolean activation;
    private boolean permanent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public boolean isActivation() {
        return activation;
    }

    public void setActivation(boolean activation) {
        this.activation = activation;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }
}
