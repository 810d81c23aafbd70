// Stand-in for com.jieli.filebrowse.bean.SDCardBean (the earbuds' file-browsing SDK, not served by a registry): one storage card of the device.
package com.jieli.filebrowse.bean;

public class SDCardBean {
    private int index;
    private int devHandler;
    private String name;
    private boolean online;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDevHandler() {
        return devHandler;
    }

    public void setDevHandler(int devHandler) {
        this.devHandler = devHandler;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
