// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (the chthai64 SwipeRevealLayout library, not served by a registry): a row whose main view (the last child) slides aside to reveal the view under it (the first child). Members carry the one-letter names the app's code calls.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private boolean open;
    private float downX;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public boolean isOpened() {
        return open;
    }

    /** Reveals the view underneath (animated or at once). */
    public void a(boolean animation) {
        View main = mainView();
        View secondary = secondaryView();
        open = true;
        if (main != null && secondary != null) {
            float dx = -secondary.getWidth();
            if (animation) {
                main.animate().translationX(dx).start();
            } else {
                main.setTranslationX(dx);
            }
        }
    }

    /** Slides the main view back (animated or at once). */
    public void b(boolean animation) {
        View main = mainView();
        open = false;
        if (main != null) {
            if (animation) {
                main.animate().translationX(0).start();
            } else {
                main.animate().cancel();
                main.setTranslationX(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() - downX < 0) {
                a(true);
            } else {
                b(true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
