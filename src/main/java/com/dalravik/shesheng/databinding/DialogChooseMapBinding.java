/*
 * Binds the dialog_choose_map layout: a ConstraintLayout root with five TextViews and three plain
 * Views named viewLine1 to viewLine3. inflate builds the tree, and bind resolves all eight
 * children by id in declaration order. bind returns the instance only when each child is found;
 * otherwise it throws with the resource name of the first absent id.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * With a private constructor, callers get instances only from inflate or bind, so each of the
 * eight public fields is non-null.
 */
public final class DialogChooseMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaiduMap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoogleMap;

  @NonNull
  public final TextView tvTencentMap;

  /**
   * The three line views are typed as plain View; bind checks only that a view with each id
   * exists.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private DialogChooseMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBaiduMap, @NonNull TextView tvCancel, @NonNull TextView tvGoogleMap,
      @NonNull TextView tvTencentMap, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBaiduMap = tvBaiduMap;
    this.tvCancel = tvCancel;
    this.tvGoogleMap = tvGoogleMap;
    this.tvTencentMap = tvTencentMap;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params from it
    // without attaching. The explicit addView then attaches when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and names the view that is missing.
    int id;
    missingId: {
      // The five TextViews are checked before the three line views, so a layout missing both
      // tv_cancel and view_line2 reports tv_cancel.
      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_baidu_map;
      TextView tvBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_google_map;
      TextView tvGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleMap == null) {
        break missingId;
      }

      id = R.id.tv_tencent_map;
      TextView tvTencentMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTencentMap == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the remaining requirement is that the root itself
      // is a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogChooseMapBinding((ConstraintLayout) rootView, tvAmap, tvBaiduMap, tvCancel,
          tvGoogleMap, tvTencentMap, viewLine1, viewLine2, viewLine3);
    }
    // Reached only through a break, with id still holding the failed id; its full resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
