// Stand-in for com.jieli.filebrowse.bean.File (the earbuds' file-browsing SDK, not served by a registry): one file or folder on the device's storage card.
package com.jieli.filebrowse.bean;

public class File {
    private String name;
    private int cluster;
    private int devHandler;
    private boolean file = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCluster() {
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public int getDevHandler() {
        return devHandler;
    }

    public void setDevHandler(int devHandler) {
        this.devHandler = devHandler;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }
}
