/*
 * Binds the activity_music layout to its playback controls, timing row, title bar and two text
 * views, under a LinearLayout root. Both inflate overloads lead to bind. bind resolves the nine
 * required children in order and builds the object only when all are present. A returned instance
 * therefore has every public field set to a non-null view.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

import app.picture.ViewFinder;

@SuppressWarnings("all")
public final class ActivityMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * A ShapeableImageView from the Material Components library; the cast in bind requires that
   * class or a subclass at iv_white_noise_bg.
   */
  @NonNull
  public final ShapeableImageView ivWhiteNoiseBg;

  @NonNull
  public final LinearLayout llPlayControl;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvWnoiseName;

  private ActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrevious,
      @NonNull ShapeableImageView ivWhiteNoiseBg, @NonNull LinearLayout llPlayControl,
      @NonNull LinearLayout llTiming, @NonNull SSTitleBar titleBar, @NonNull TextView tvTimeCount,
      @NonNull TextView tvWnoiseName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrevious = ivPrevious;
    this.ivWhiteNoiseBg = ivWhiteNoiseBg;
    this.llPlayControl = llPlayControl;
    this.llTiming = llTiming;
    this.titleBar = titleBar;
    this.tvTimeCount = tvTimeCount;
    this.tvWnoiseName = tvWnoiseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup that returns null ends the block. If iv_next and tv_wnoise_name were both
      // missing, only iv_next would be named.
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_white_noise_bg;
      ShapeableImageView ivWhiteNoiseBg =
          (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivWhiteNoiseBg == null) {
        break missingId;
      }

      id = R.id.llPlayControl;
      LinearLayout llPlayControl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPlayControl == null) {
        break missingId;
      }

      id = R.id.llTiming;
      LinearLayout llTiming = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      TextView tvTimeCount = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_wnoise_name;
      TextView tvWnoiseName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWnoiseName == null) {
        break missingId;
      }

      // Each argument is passed in the constructor's parameter order, which the positional call
      // depends on.
      return new ActivityMusicBinding((LinearLayout) rootView, ivNext, ivPlayOrPause, ivPrevious,
          ivWhiteNoiseBg, llPlayControl, llTiming, titleBar, tvTimeCount, tvWnoiseName);
    }
    // id holds the ID whose lookup failed, because every break happens right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
