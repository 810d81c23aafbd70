/*
 * Binds the activity_device_select layout to final fields for a RecyclerView, a ShadowLayout, a
 * title bar and a TextView. Either inflate overload produces the root and passes it to bind, which
 * looks the four views up by id in order. Only if all four are found does it call the private
 * constructor; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.dd.ShadowLayout;

import app.picture.ViewFinder;

public final class ActivityDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBtEarphone;

  @NonNull
  public final ShadowLayout slBtEarphone;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvBtEarphone;

  private ActivityDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBtEarphone, @NonNull ShadowLayout slBtEarphone,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvBtEarphone) {
    this.rootView = rootView;
    this.rvBtEarphone = rvBtEarphone;
    this.slBtEarphone = slBtEarphone;
    this.titleBar = titleBar;
    this.tvBtEarphone = tvBtEarphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; attaching happens
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // With rv_bt_earphone and sl_bt_earphone present but titleBar absent, the break leaves id at
    // R.id.titleBar, and tv_bt_earphone is never looked up.
    missingId: {
      id = R.id.rv_bt_earphone;
      RecyclerView rvBtEarphone = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvBtEarphone == null) {
        break missingId;
      }

      id = R.id.sl_bt_earphone;
      // The view with this id must be a ShadowLayout or a subclass of it; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      ShadowLayout slBtEarphone = (ShadowLayout) ViewFinder.findChildViewById(rootView, id);
      if (slBtEarphone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bt_earphone;
      TextView tvBtEarphone = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBtEarphone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and it requires the root view to be a
      // ConstraintLayout.
      return new ActivityDeviceSelectBinding((ConstraintLayout) rootView, rvBtEarphone,
          slBtEarphone, titleBar, tvBtEarphone);
    }
    // Resolves the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
