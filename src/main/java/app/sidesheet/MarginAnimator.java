/*
 * Runs on each ValueAnimator frame: it takes the animated fraction, passes it with the fixed
 * startValue to AnimationUtils.lerp, and hands the result to the behavior's SideSheetEdge, which
 * sets the left or right margin. It then requests a layout.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.sidesheet.SideSheetBehavior;

import animation.AnimationUtils;

/**
 * Updates the sheet's edge margin as the animation progresses.
 */
public final class MarginAnimator implements ValueAnimator.AnimatorUpdateListener {

   public final SideSheetBehavior behavior;
   public final ViewGroup.MarginLayoutParams params;
   public final int startValue;
   public final View view;

   public MarginAnimator( final SideSheetBehavior behavior,
      final ViewGroup.MarginLayoutParams params,
      final int startValue,
      final View view ) {
      this.behavior = behavior;
      this.params = params;
      this.startValue = startValue;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate( final ValueAnimator animation ) {
      // The edge object is read from the behavior on each frame rather than cached.
      final SideSheetEdge edge = behavior.a;
      final float progress = animation.getAnimatedFraction();
      edge.setMarginOnEdge( params,
         AnimationUtils.lerp( startValue, progress, 0 ) );
      // Changing the margin fields alone does not move the view; requestLayout makes the new
      // margin take effect.
      view.requestLayout();
   }

}
