/*
 * Wraps the view tree inflated from R.layout.item_banner and holds the one ImageView taken from it
 * under R.id.iv_banner_image. The root must be a ConstraintLayout, or bind's final cast fails with
 * ClassCastException.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent from attaching the root here while still letting it shape the root's
    // layout params. addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // With one required id, any failure reports R.id.iv_banner_image through getResourceName. That
    // call itself throws Resources.NotFoundException if the id is unknown.
    int id;
    missingId: {
      id = R.id.iv_banner_image;
      ImageView ivBannerImage = (ImageView) v5_2.b(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, ivBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
