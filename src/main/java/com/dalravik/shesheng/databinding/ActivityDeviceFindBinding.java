/*
 * Binds the device-find screen built from activity_device_find: the Baidu MapView, the positioning
 * icon, the location row, the play switch and five texts for distance, location, MAC, name and
 * time. inflate inflates detached, attaches on request and hands the root to bind. bind resolves
 * the nine views in declaration order and either returns all of them or throws a
 * NullPointerException naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;
import com.baidu.mapapi.map.MapView;
import com.dalravik.shesheng.R;

/**
 * Holds the map, the ring switch and the device texts of activity_device_find.
 */
public final class ActivityDeviceFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The map view is only held here as a reference; nothing in this class forwards lifecycle calls
   * to it.
   */
  @NonNull
  public final MapView bmap;

  @NonNull
  public final ImageView ivPositioning;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as the ch.ielse SwitchView, so the layout's swPlay view must be that class, or assigning
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final SwitchView swPlay;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order follows the field order; swapping two TextView arguments would compile but
   * bind the wrong views.
   */
  private ActivityDeviceFindBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmap, @NonNull ImageView ivPositioning, @NonNull LinearLayout llLocation, @NonNull SwitchView swPlay, @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull TextView tvMac, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bmap = bmap;
    this.ivPositioning = ivPositioning;
    this.llLocation = llLocation;
    this.swPlay = swPlay;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_device_find, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFindBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The ids mix snake_case (iv_positioning) and camelCase (tvDistance), and each field maps to
      // its exact id. The first null stops the block, so with bmap absent nothing after it is
      // looked up.
      id = R.id.bmap;
      MapView bmap = ViewBindings.findChildViewById(rootView, id);
      if (bmap == null) {
        break missingId;
      }

      id = R.id.iv_positioning;
      ImageView ivPositioning = ViewBindings.findChildViewById(rootView, id);
      if (ivPositioning == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.swPlay;
      SwitchView swPlay = ViewBindings.findChildViewById(rootView, id);
      if (swPlay == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All nine views were found, and the root cast still requires a ConstraintLayout.
      return new ActivityDeviceFindBinding((ConstraintLayout) rootView, bmap, ivPositioning, llLocation, swPlay, tvDistance, tvLocation, tvMac, tvName, tvTime);
    }
    // id still holds the failed lookup; for example, it is R.id.tvTime when only the last view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
