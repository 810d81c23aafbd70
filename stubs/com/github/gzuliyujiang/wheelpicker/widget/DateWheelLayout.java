// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (the gzuliyujiang WheelPicker library, not served by a registry): year, month and day wheels with their labels, limited to a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    /** The year, month and day wheels. */
    public final WheelView b;
    public final WheelView c;
    public final WheelView d;
    /** Their labels. */
    public final TextView e;
    public final TextView f;
    public final TextView g;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.today();

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = addWheel();
        e = addLabel();
        c = addWheel();
        f = addLabel();
        d = addWheel();
        g = addLabel();
        b.setOnWheelChangedListener((view, position) -> fillMonths());
        c.setOnWheelChangedListener((view, position) -> fillDays());
        z(start, end, end);
    }

    /** The range and the selected date (kept inside the range). */
    public void z(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue != null ? startValue : DateEntity.target(1900, 1, 1);
        end = endValue != null ? endValue : DateEntity.today();
        if (end.toValue() < start.toValue()) {
            DateEntity swap = start;
            start = end;
            end = swap;
        }
        DateEntity selected = defaultValue != null ? defaultValue : end;
        if (selected.toValue() < start.toValue()) {
            selected = start;
        } else if (selected.toValue() > end.toValue()) {
            selected = end;
        }
        b.setData(range(start.year, end.year));
        b.k(selected.year - start.year);
        fillMonths();
        c.k(selected.month - (Integer) c.j(0));
        fillDays();
        d.k(selected.day - (Integer) d.j(0));
    }

    private void fillMonths() {
        int year = (Integer) b.j(b.f);
        int from = year == start.year ? start.month : 1;
        int to = year == end.year ? end.month : 12;
        Object old = c.j(c.f);
        c.setData(range(from, to));
        c.k(old == null ? 0 : (Integer) old - from);
        fillDays();
    }

    private void fillDays() {
        int year = (Integer) b.j(b.f);
        Object monthItem = c.j(c.f);
        int month = monthItem == null ? 1 : (Integer) monthItem;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int from = year == start.year && month == start.month ? start.day : 1;
        int to = year == end.year && month == end.month ? end.day : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Object old = d.j(d.f);
        d.setData(range(from, to));
        d.k(old == null ? 0 : (Integer) old - from);
    }

    static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }
}
