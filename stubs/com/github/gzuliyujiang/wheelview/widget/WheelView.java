// Stand-in for com.github.gzuliyujiang.wheelview.widget.WheelView (the gzuliyujiang WheelPicker library, not served by a registry): a wheel of items: keeps the items and the selected position, draws the visible items around the selection and moves it by dragging. Members carry the one-letter names the app's code calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /** Told when the selection changes. */
    public interface OnWheelChangedListener {
        /**
         * Only the selection callback exists here; the library's listener also reports scrolling,
         * scroll-state changes and the end of a loop.
         */
        void onWheelSelected(WheelView view, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The selected position. */
    public int f;
    int visibleItemCount = 5;
    int textColor = Color.GRAY;
    int selectedTextColor = Color.BLACK;
    float textSize;
    float selectedTextSize;
    boolean cyclic;
    boolean curtain;
    int curtainColor = Color.TRANSPARENT;
    int curtainRadius;
    private float downY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * density;
        selectedTextSize = 17 * density;
    }

    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        f = items.isEmpty() ? 0 : Math.min(f, items.size() - 1);
        invalidate();
    }

    public List<Object> getData() {
        return new ArrayList<>(items);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count | 1);
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        textSize = size;
        requestLayout();
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        requestLayout();
    }

    public void setCyclicEnabled(boolean enabled) {
        cyclic = enabled;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtain = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(int radius) {
        curtainRadius = radius;
        invalidate();
    }

    /** Selects position (kept inside the items). */
    public void k(int position) {
        int old = f;
        f = items.isEmpty() ? 0 : Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
        if (old != f && listener != null) {
            listener.onWheelSelected(this, f);
        }
    }

    /** The item at index, or null outside the items. */
    public Object j(int index) {
        if (cyclic && !items.isEmpty()) {
            index = ((index % items.size()) + items.size()) % items.size();
        }
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemCount() {
        return items.size();
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRoundRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2,
                    curtainRadius, curtainRadius, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int half = visibleItemCount / 2;
        // Draws every visible item flat at one spacing, with no curved or atmospheric rendering
        // and no indicator lines, which the library's WheelView can draw.
        for (int offset = -half; offset <= half; offset++) {
            Object item = j(f + offset);
            if (item == null) {
                continue;
            }
            boolean selected = offset == 0;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, centerY + offset * itemHeight + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Jumps the selection by whole items while the finger moves, with no smooth
                // offset, fling or snap animation, unlike the library's WheelView, which scrolls
                // and flings with a scroller.
                int steps = (int) ((downY - event.getY()) / itemHeight());
                if (steps != 0) {
                    downY = event.getY();
                    k(cyclic && !items.isEmpty() ? ((f + steps) % items.size() + items.size()) % items.size() : f + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
