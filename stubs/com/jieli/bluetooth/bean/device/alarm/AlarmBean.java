// Stand-in for com.jieli.bluetooth.bean.device.alarm.AlarmBean (the earbuds' Bluetooth SDK, not served by a registry): one alarm on the device.
package com.jieli.bluetooth.bean.device.alarm;

public class AlarmBean {
    private int index;
    private String name;
    private int hour;
    private int min;
    private int repeatMode;
    private boolean open;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return "AlarmBean{" + "index=" + index + ", " + "name=" + name + ", " + "hour=" + hour + ", " + "min=" + min + ", " + "repeatMode=" + repeatMode + ", " + "open=" + open + "}";
    }
}
