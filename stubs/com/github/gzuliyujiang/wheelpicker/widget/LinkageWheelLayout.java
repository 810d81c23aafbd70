// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout (the gzuliyujiang WheelPicker library, not served by a registry): three linked wheels (e.g. province, city, district); the app only shows it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends BaseWheelLayout {
    public final WheelView b;
    public final WheelView c;
    public final WheelView d;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = addWheel();
        c = addWheel();
        d = addWheel();
    }
}
