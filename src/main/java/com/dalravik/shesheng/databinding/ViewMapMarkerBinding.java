/*
 * Binds the view_map_marker layout, a LinearLayout root with two ImageView children, reached
 * through bind after either inflate overload. bind looks up iv_device_image and then
 * iv_map_marker. On the first null result it throws a NullPointerException naming that id;
 * otherwise it builds the instance, so both public fields are non-null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;

import app.picture.ViewFinder;

public final class ViewMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final ImageView ivMapMarker;

  private ViewMapMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceImage,
      @NonNull ImageView ivMapMarker) {
    this.rootView = rootView;
    this.ivDeviceImage = ivDeviceImage;
    this.ivMapMarker = ivMapMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If both images are missing, only iv_device_image is named, because its lookup runs first.
    missingId: {
      id = R.id.iv_device_image;
      ImageView ivDeviceImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.iv_map_marker;
      ImageView ivMapMarker = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMapMarker == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewMapMarkerBinding((LinearLayout) rootView, ivDeviceImage, ivMapMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
