/*
 * Wraps the view tree inflated from R.layout.item_add_device and holds a LinearLayout and a
 * TextView taken from it. bind tries llAdd and then tvAddLabel, and builds the binding only when
 * both are non-null and the root casts to ConstraintLayout. Otherwise it throws an NPE naming the
 * id that failed.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAddLabel;

  private ItemAddDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull TextView tvAddLabel) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.tvAddLabel = tvAddLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params without attaching it. Attaching happens in addView
    // below only when the flag is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // id is reassigned before each attempt, so a null for tvAddLabel after a non-null llAdd makes
    // the message name R.id.tvAddLabel rather than R.id.llAdd.
    int id;
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = (LinearLayout) v5_2.b(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tvAddLabel;
      TextView tvAddLabel = (TextView) v5_2.b(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      return new ItemAddDeviceBinding((ConstraintLayout) rootView, llAdd, tvAddLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
