// Stand-in for com.jieli.bluetooth.bean.device.alarm.DefaultAlarmBell (the earbuds' Bluetooth SDK, not served by a registry): one built-in alarm bell.
package com.jieli.bluetooth.bean.device.alarm;

public class DefaultAlarmBell {
    private int index;
    private String name;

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

    @Override
    public String toString() {
        return "DefaultAlarmBell{" + "index=" + index + ", " + "name=" + name + "}";
    }
}
