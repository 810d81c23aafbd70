// Stand-in for com.github.gzuliyujiang.wheelpicker.entity.TimeEntity (the gzuliyujiang WheelPicker library, not served by a registry): a time of day; new TimeEntity() is 00:00:00 (the library's now() is the current time).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class TimeEntity {
    public int hour;
    public int minute;
    public int second;

    /** The current time of day. */
    public static TimeEntity now() {
        Calendar calendar = Calendar.getInstance();
        return a(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /** The time hour:minute:second (the library's TimeEntity.target). */
    public static TimeEntity a(int hour, int minute, int second) {
        TimeEntity entity = new TimeEntity();
        entity.hour = hour;
        entity.minute = minute;
        entity.second = second;
        return entity;
    }

    public int toSeconds() {
        return hour * 3600 + minute * 60 + second;
    }
}
