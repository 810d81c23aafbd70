// Stand-in for com.jieli.bluetooth.bean.device.music.MusicNameInfo (the earbuds' Bluetooth SDK, not served by a registry): the name of the playing file.
package com.jieli.bluetooth.bean.device.music;

public class MusicNameInfo {
    private int cluster;
    private String name;

    public int getCluster() {
        return cluster;
    }

    public void setCluster(int cluster) {
        this.cluster = cluster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MusicNameInfo{" + "cluster=" + cluster + ", " + "name=" + name + "}";
    }
}
