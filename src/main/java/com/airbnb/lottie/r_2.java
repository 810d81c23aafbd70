package com.airbnb.lottie;

import android.animation.ValueAnimator;

import com.selviro.ai.ui.customview.CircleProgress;

/**
 * An animation step listener told apart by kind. Kind 5 animates a CircleProgress ring: each
 * frame takes the animated sweep angle (tenths of a degree) and redraws the ring.
 */
public final class r_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;

    public r_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircleProgress progressView = (CircleProgress) owner;
        progressView.sweepAngle = (Float) animation.getAnimatedValue();
        progressView.invalidate();
    }
}
