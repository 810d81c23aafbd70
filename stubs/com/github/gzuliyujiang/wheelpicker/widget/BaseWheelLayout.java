// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout (the gzuliyujiang WheelPicker library, not served by a registry): a row of wheels sharing one style. The style setters carry the one-letter names the app's code calls; what each sets is said at each.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout {
    private final List<WheelView> wheels = new ArrayList<>();
    private boolean curvedEnabled;
    private boolean indicatorEnabled;

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    protected TextView addLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public List<WheelView> getWheelViews() {
        return new ArrayList<>(wheels);
    }

    private void each(java.util.function.Consumer<WheelView> change) {
        for (WheelView wheel : wheels) {
            change.accept(wheel);
            wheel.invalidate();
        }
    }

    /** Curved (3-D) drawing on or off. */
    public void n(boolean enabled) {
        curvedEnabled = enabled;
    }

    /** The selection indicator lines on or off. */
    public void l(boolean enabled) {
        indicatorEnabled = enabled;
    }

    /** The curtain behind the selected item on or off. */
    public void i(boolean enabled) {
        each(wheel -> wheel.setCurtainEnabled(enabled));
    }

    /** The curtain colour. */
    public void j(int color) {
        each(wheel -> wheel.setCurtainColor(color));
    }

    /** Which corners of the curtain are rounded (1: all). */
    public void k(int corner) {
    }

    /** The curtain's corner radius in pixels. */
    public void m(int radius) {
        each(wheel -> wheel.setCurtainRadius(radius));
    }

    /** How many items show. */
    public void t(int count) {
        each(wheel -> wheel.setVisibleItemCount(count));
        requestLayout();
    }

    /** Whether the wheels wrap around. */
    public void o(boolean cyclic) {
        each(wheel -> wheel.setCyclicEnabled(cyclic));
    }

    /** The colour of the other items. */
    public void p(int color) {
        each(wheel -> wheel.setTextColor(color));
    }

    /** The colour of the selected item. */
    public void r(int color) {
        each(wheel -> wheel.setSelectedTextColor(color));
    }

    /** The text size of the selected item in pixels. */
    public void q(float size) {
        each(wheel -> wheel.setSelectedTextSize(size));
    }

    /** The text size of the other items in pixels. */
    public void s(float size) {
        each(wheel -> wheel.setTextSize(size));
    }
}
