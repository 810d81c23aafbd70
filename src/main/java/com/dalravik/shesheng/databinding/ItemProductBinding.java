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

public final class ItemProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clProduct;

  public final ShapeableImageView ivDevice;

  public final TextView tvDeviceName;

  private ItemProductBinding(ConstraintLayout rootView,
      ConstraintLayout clProduct, ShapeableImageView ivDevice,
      TextView tvDeviceName) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent, so the inflated root gets no
    // layout params from any parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductBinding bind(View rootView) {
    int id;
    // Lookups run cl_product, then iv_device, then tv_device_name; each cast throws
    // ClassCastException if the layout declares a different view class for that id.
    missingId: {
      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, while clProduct is a separate child found by
      // id and is not the root.
      return new ItemProductBinding((ConstraintLayout) rootView, clProduct, ivDevice, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
