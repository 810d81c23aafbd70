package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemWhiteNoiseListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivBg;

  public final TextView tvWhiteNoiseName;

  private ItemWhiteNoiseListBinding(ConstraintLayout rootView,
      ShapeableImageView ivBg, TextView tvWhiteNoiseName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvWhiteNoiseName = tvWhiteNoiseName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWhiteNoiseListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWhiteNoiseListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ItemWhiteNoiseBinding's inflate, so binding a tree of
    // the other layout also succeeds as long as both ids and view types match.
    View root = inflater.inflate(R.layout.item_white_noise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWhiteNoiseListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_white_noise_name;
      TextView tvWhiteNoiseName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWhiteNoiseName == null) {
        break missingId;
      }

      return new ItemWhiteNoiseListBinding((ConstraintLayout) rootView, ivBg, tvWhiteNoiseName);
    }
    // id equals the lookup that failed, so a missing tv_white_noise_name is reported even though
    // iv_bg was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
