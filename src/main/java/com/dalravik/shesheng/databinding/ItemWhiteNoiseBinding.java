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

public final class ItemWhiteNoiseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView ivBg;

  public final TextView tvWhiteNoiseName;

  private ItemWhiteNoiseBinding(ConstraintLayout rootView,
      ShapeableImageView ivBg, TextView tvWhiteNoiseName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvWhiteNoiseName = tvWhiteNoiseName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWhiteNoiseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWhiteNoiseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWhiteNoiseBinding bind(View rootView) {
    int id;
    missingId: {
      // R.id values form one app-wide namespace, so iv_bg and tv_white_noise_name carry the same
      // ids that ItemWhiteNoiseListBinding uses; what is found depends on which tree rootView
      // holds.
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

      return new ItemWhiteNoiseBinding((ConstraintLayout) rootView, ivBg, tvWhiteNoiseName);
    }
    // Reached only through a break, with id set to the lookup that returned null; the resource
    // name is turned into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
