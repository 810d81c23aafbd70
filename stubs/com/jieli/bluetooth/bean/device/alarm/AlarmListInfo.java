// Stand-in for com.jieli.bluetooth.bean.device.alarm.AlarmListInfo (the earbuds' Bluetooth SDK, not served by a registry): the alarms on the device.
package com.jieli.bluetooth.bean.device.alarm;

public class AlarmListInfo {
    private java.util.List<AlarmBean> alarmBeans;

    public java.util.List<AlarmBean> getAlarmBeans() {
        return alarmBeans;
    }

    public void setAlarmBeans(java.util.List<AlarmBean> alarmBeans) {
        this.alarmBeans = alarmBeans;
    }

    @Override
    public String toString() {
        return "AlarmListInfo{" + "alarmBeans=" + alarmBeans + "}";
    }
}
