package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemWhiteNoiseCateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvWhiteNoiseCate;

  private ItemWhiteNoiseCateBinding(ConstraintLayout rootView,
      TextView tvWhiteNoiseCate) {
    this.rootView = rootView;
    this.tvWhiteNoiseCate = tvWhiteNoiseCate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWhiteNoiseCateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWhiteNoiseCateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_white_noise_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWhiteNoiseCateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_white_noise_cate;
      TextView tvWhiteNoiseCate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWhiteNoiseCate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWhiteNoiseCateBinding((ConstraintLayout) rootView, tvWhiteNoiseCate);
    }
    // Here id can only be R.id.tv_white_noise_cate, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
