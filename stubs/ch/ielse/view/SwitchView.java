// Stand-in for ch.ielse.view.SwitchView (the iielse switchbutton library, not served by a registry): an on/off
// switch that keeps its state in k (1 off, 4 on; the names the app's code uses), flips it when tapped and
// draws a track with a thumb.
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    /** The state: STATE_SWITCH_OFF or STATE_SWITCH_ON. */
    public int k = STATE_SWITCH_OFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return k == STATE_SWITCH_ON;
    }

    /** Sets the state (STATE_SWITCH_OFF or STATE_SWITCH_ON). */
    public void a(int state) {
        k = state == STATE_SWITCH_ON ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        invalidate();
    }

    /** A tap flips the state before the click listener runs. */
    @Override
    public boolean performClick() {
        a(isOpened() ? STATE_SWITCH_OFF : STATE_SWITCH_ON);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(isOpened() ? 0xFF4CD864 : 0xFFE3E3E3);
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float cx = isOpened() ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}
