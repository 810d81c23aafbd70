// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout (the gzuliyujiang WheelPicker library, not served by a registry): hour, minute and second wheels with their labels, limited to a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends BaseWheelLayout {
    /** Time modes: 24 h without/with seconds, 12 h without/with seconds. */
    public static final int HOUR_24_NO_SECOND = 0;
    public static final int HOUR_24_HAS_SECOND = 1;
    public static final int HOUR_12_NO_SECOND = 2;
    public static final int HOUR_12_HAS_SECOND = 3;

    /** The hour, minute and second wheels. */
    public final WheelView b;
    public final WheelView c;
    public final WheelView d;
    /** Their labels. */
    public final TextView e;
    public final TextView f;
    public final TextView g;
    /** The range's start and end. */
    public TimeEntity i;
    public TimeEntity j;
    /** The time mode. */
    public int o = HOUR_24_HAS_SECOND;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = addWheel();
        e = addLabel();
        c = addWheel();
        f = addLabel();
        d = addWheel();
        g = addLabel();
        w(TimeEntity.a(0, 0, 0), TimeEntity.a(23, 59, 59), null);
    }

    /** Whether hours show in 12-hour form. */
    public boolean v() {
        return o == HOUR_12_NO_SECOND || o == HOUR_12_HAS_SECOND;
    }

    /** The range and the selected time (kept inside it; null keeps the current selection or the start). */
    public void w(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        i = startValue != null ? startValue : TimeEntity.a(0, 0, 0);
        j = endValue != null ? endValue : TimeEntity.a(23, 59, 59);
        TimeEntity selected = defaultValue;
        if (selected == null) {
            Object hour = b.j(b.f);
            Object minute = c.j(c.f);
            Object second = d.j(d.f);
            selected = hour == null ? i : TimeEntity.a((Integer) hour, minute == null ? 0 : (Integer) minute,
                    second == null ? 0 : (Integer) second);
        }
        if (selected.toSeconds() < i.toSeconds()) {
            selected = i;
        } else if (selected.toSeconds() > j.toSeconds()) {
            selected = j;
        }
        b.setData(DateWheelLayout.range(i.hour, j.hour));
        b.k(selected.hour - i.hour);
        c.setData(DateWheelLayout.range(0, 59));
        c.k(selected.minute);
        d.setData(DateWheelLayout.range(0, 59));
        d.k(selected.second);
        boolean seconds = o == HOUR_24_HAS_SECOND || o == HOUR_12_HAS_SECOND;
        d.setVisibility(seconds ? VISIBLE : GONE);
        g.setVisibility(seconds ? VISIBLE : GONE);
    }
}
