// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout (the gzuliyujiang WheelPicker library, not served by a registry): one wheel of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.List;

public class OptionWheelLayout extends BaseWheelLayout {
    /** The wheel. */
    public final WheelView b;
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = addWheel();
        b.setOnWheelChangedListener((view, position) -> {
            if (listener != null) {
                listener.onOptionSelected(position, view.j(position));
            }
        });
    }

    /** The options. */
    public void u(List<?> data) {
        b.setData(data);
    }

    /** Told of each new selection. */
    public void v(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
