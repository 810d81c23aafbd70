/*
 * Wraps the view tree inflated from R.layout.fragment_white_noise_play and holds nine typed views
 * from it: four ImageViews and five TextViews. Each inflate overload ends in bind, the only caller
 * of the private constructor. bind tries the nine ids in a fixed order, images first, and builds
 * the binding only when every result is non-null. The first null stops the walk and becomes an NPE
 * naming that id. The root must be a ConstraintLayout, or the final cast fails.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class FragmentWhiteNoisePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivSelectMusic;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final ImageView ivWhiteNoiseBg;

  @NonNull
  public final TextView tvSelectMusic;

  @NonNull
  public final TextView tvTimeWelcome;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWnoiseName;

  private FragmentWhiteNoisePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivSelectMusic,
      @NonNull ImageView ivTiming, @NonNull ImageView ivWhiteNoiseBg,
      @NonNull TextView tvSelectMusic, @NonNull TextView tvTimeWelcome, @NonNull TextView tvTiming,
      @NonNull TextView tvWelcome, @NonNull TextView tvWnoiseName) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivSelectMusic = ivSelectMusic;
    this.ivTiming = ivTiming;
    this.ivWhiteNoiseBg = ivWhiteNoiseBg;
    this.tvSelectMusic = tvSelectMusic;
    this.tvTimeWelcome = tvTimeWelcome;
    this.tvTiming = tvTiming;
    this.tvWelcome = tvWelcome;
    this.tvWnoiseName = tvWnoiseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteNoisePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteNoisePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets the parent supply layout params without attaching the root. The addView
    // below attaches only when asked and needs a non-null parent. It runs before bind, so a failed
    // bind still leaves the root attached.
    View root = inflater.inflate(R.layout.fragment_white_noise_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteNoisePlayBinding bind(@NonNull View rootView) {
    // id always holds the id last tried. If the four image results are non-null but
    // tv_select_music's is null, the break leaves id equal to R.id.tv_select_music. The message
    // names it, and the four text ids after it are never tried.
    int id;
    missingId: {
      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = (ImageView) v5_2.b(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_select_music;
      ImageView ivSelectMusic = (ImageView) v5_2.b(rootView, id);
      if (ivSelectMusic == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = (ImageView) v5_2.b(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.iv_white_noise_bg;
      ImageView ivWhiteNoiseBg = (ImageView) v5_2.b(rootView, id);
      if (ivWhiteNoiseBg == null) {
        break missingId;
      }

      id = R.id.tv_select_music;
      TextView tvSelectMusic = (TextView) v5_2.b(rootView, id);
      if (tvSelectMusic == null) {
        break missingId;
      }

      id = R.id.tv_time_welcome;
      TextView tvTimeWelcome = (TextView) v5_2.b(rootView, id);
      if (tvTimeWelcome == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = (TextView) v5_2.b(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) v5_2.b(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_wnoise_name;
      TextView tvWnoiseName = (TextView) v5_2.b(rootView, id);
      if (tvWnoiseName == null) {
        break missingId;
      }

      return new FragmentWhiteNoisePlayBinding((ConstraintLayout) rootView, ivPlayOrPause,
          ivSelectMusic, ivTiming, ivWhiteNoiseBg, tvSelectMusic, tvTimeWelcome, tvTiming,
          tvWelcome, tvWnoiseName);
    }
    // getResourceName gives the id's full package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
