package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPlay;

  public final ImageView ivVideoImage;

  private ItemVideoBinding(ConstraintLayout rootView, ImageView ivPlay,
      ImageView ivVideoImage) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoImage = ivVideoImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoBinding bind(View rootView) {
    int id;
    // The order iv_play then iv_video_image decides which id is reported when the layout lacks
    // both.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      // Both children must be ImageView subclasses and the root a ConstraintLayout, or a cast
      // throws ClassCastException.
      return new ItemVideoBinding((ConstraintLayout) rootView, ivPlay, ivVideoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
