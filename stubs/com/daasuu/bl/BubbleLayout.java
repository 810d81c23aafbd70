// Stand-in for com.daasuu.bl.BubbleLayout (the daasuu BubbleLayout library, not served by a registry): a FrameLayout drawn as a rounded speech bubble with an arrow. Members carry the one-letter names the app's code calls.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float cornerRadius;
    private boolean arrowTop;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 8 * density;
        arrowPosition = 12 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    /** Puts the arrow on the top edge (the content moves down by its height). */
    public void c() {
        arrowTop = true;
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowSize, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** Where the arrow sits along its edge, in pixels from the left. */
    public void d(float position) {
        arrowPosition = position;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = arrowTop ? arrowSize : 0;
        path.reset();
        path.addRoundRect(new RectF(0, top, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowTop) {
            path.moveTo(arrowPosition, top);
            path.lineTo(arrowPosition + arrowSize, 0);
            path.lineTo(arrowPosition + 2 * arrowSize, top);
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
