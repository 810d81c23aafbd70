/*
 * Binds the views of the activity_device_find_google layout to typed final fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up sixteen child views by id in a fixed order and, only when all are
 * found, hands them with the root to the private constructor. A missing view stops the lookups and
 * raises a NullPointerException naming that id, so a returned binding holds only non-null
 * references.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

public final class ActivityDeviceFindGoogleBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and reached through getRoot, while the child
   * views below are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clNearFind;

  @NonNull
  public final ConstraintLayout clRemoteFind;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNearFind;

  @NonNull
  public final ImageView ivPositioning;

  @NonNull
  public final ImageView ivRemoteFind;

  @NonNull
  public final Switch swNearFind;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNearFind;

  @NonNull
  public final TextView tvRemoteFind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleLocation;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field ends up null; the
   * constructor itself only stores references and checks nothing.
   */
  private ActivityDeviceFindGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControl, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clNearFind, @NonNull ConstraintLayout clRemoteFind,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNearFind,
      @NonNull ImageView ivPositioning, @NonNull ImageView ivRemoteFind,
      @NonNull Switch swNearFind, @NonNull SSTitleBar titleBar, @NonNull TextView tvDistance,
      @NonNull TextView tvLocation, @NonNull TextView tvNearFind, @NonNull TextView tvRemoteFind,
      @NonNull TextView tvTime, @NonNull TextView tvTitleLocation) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.clLocation = clLocation;
    this.clNearFind = clNearFind;
    this.clRemoteFind = clRemoteFind;
    this.ivLocation = ivLocation;
    this.ivNearFind = ivNearFind;
    this.ivPositioning = ivPositioning;
    this.ivRemoteFind = ivRemoteFind;
    this.swNearFind = swNearFind;
    this.titleBar = titleBar;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvNearFind = tvNearFind;
    this.tvRemoteFind = tvRemoteFind;
    this.tvTime = tvTime;
    this.tvTitleLocation = tvTitleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFindGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned getRoot()
    // view to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFindGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the next step; parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_device_find_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate overloads share its rule of failing on the first
    // missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFindGoogleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labeled block: each null check breaks out to the code after it, and id still holds the id
    // that failed. For example, if cl_control and cl_location are found but cl_near_find is not,
    // id is R.id.cl_near_find at the break, and no later view is looked up.
    missingId: {
      id = R.id.cl_control;
      // The cast assumes the layout declares this id on a ConstraintLayout; a view of another
      // class raises ClassCastException here rather than the missing-view error.
      ConstraintLayout clControl = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_near_find;
      ConstraintLayout clNearFind = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clNearFind == null) {
        break missingId;
      }

      id = R.id.cl_remote_find;
      ConstraintLayout clRemoteFind = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clRemoteFind == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_near_find;
      ImageView ivNearFind = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivNearFind == null) {
        break missingId;
      }

      id = R.id.iv_positioning;
      ImageView ivPositioning = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPositioning == null) {
        break missingId;
      }

      id = R.id.iv_remote_find;
      ImageView ivRemoteFind = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRemoteFind == null) {
        break missingId;
      }

      id = R.id.sw_near_find;
      // The same cast rule applies to each lookup: the view with this id must be a Switch or a
      // subclass of it.
      Switch swNearFind = (Switch) ViewFinder.findChildViewById(rootView, id);
      if (swNearFind == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_near_find;
      TextView tvNearFind = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNearFind == null) {
        break missingId;
      }

      id = R.id.tv_remote_find;
      TextView tvRemoteFind = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRemoteFind == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_location;
      TextView tvTitleLocation = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root view must itself be a
      // ConstraintLayout, or this cast fails.
      return new ActivityDeviceFindGoogleBinding((ConstraintLayout) rootView, clControl,
          clLocation, clNearFind, clRemoteFind, ivLocation, ivNearFind, ivPositioning, ivRemoteFind,
          swNearFind, titleBar, tvDistance, tvLocation, tvNearFind, tvRemoteFind, tvTime,
          tvTitleLocation);
    }
    // getResourceName turns the numeric id into its full resource name through the root's
    // Resources, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; a layout lacking any required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
