/*
 * Holds typed references to the views of the activity_eq_setting layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by ID and wraps the ic_eq_adjust child in its own
 * ViewEqAdjustBinding. It then returns a fully populated instance or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

public final class ActivityEqSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the ic_eq_adjust view rather than the view itself, so that
   * view's own children are reached through this nested binding.
   */
  @NonNull
  public final ViewEqAdjustBinding icEqAdjust;

  @NonNull
  public final RecyclerView rvEqPreset;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvRef;

  private ActivityEqSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEqAdjustBinding icEqAdjust, @NonNull RecyclerView rvEqPreset,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvRef) {
    this.rootView = rootView;
    this.icEqAdjust = icEqAdjust;
    this.rvEqPreset = rvEqPreset;
    this.titleBar = titleBar;
    this.tvRef = tvRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with
    // attachToRoot false the call returns the layout's own root, which is what bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_eq_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqSettingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.ic_eq_adjust;
      View icEqAdjust = ViewFinder.findChildViewById(rootView, id);
      if (icEqAdjust == null) {
        break missingId;
      }
      // The view is handed on only after its null check, so ViewEqAdjustBinding.bind never
      // receives null from here.
      ViewEqAdjustBinding binding_icEqAdjust = ViewEqAdjustBinding.bind(icEqAdjust);

      id = R.id.rv_eq_preset;
      RecyclerView rvEqPreset = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvEqPreset == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      return new ActivityEqSettingBinding((LinearLayout) rootView, binding_icEqAdjust, rvEqPreset,
          titleBar, tvRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
