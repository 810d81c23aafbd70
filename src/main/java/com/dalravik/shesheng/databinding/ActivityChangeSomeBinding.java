/*
 * Binds the change screen built from activity_change_some: the custom InputAccountView for the
 * entered value, the SSTitleBar and the confirm text. inflate always inflates detached, adds the
 * result to the parent if asked, and then defers to bind. bind resolves the three views in order
 * and either returns all of them or throws, naming the first id it could not find.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.InputAccountView;
import com.dalravik.shesheng.widget.SSTitleBar;

/**
 * Holds the title bar, the account input and the confirm text of activity_change_some.
 */
public final class ActivityChangeSomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputAccountView inputAccountView;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  private ActivityChangeSomeBinding(@NonNull ConstraintLayout rootView, @NonNull InputAccountView inputAccountView, @NonNull SSTitleBar titleBar, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.inputAccountView = inputAccountView;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from parent, while
    // the inflated root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_some, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSomeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The ids here are camelCase, so field names match the ids unchanged. The layout's view must
      // be an InputAccountView, or assigning the lookup result throws ClassCastException.
      id = R.id.inputAccountView;
      InputAccountView inputAccountView = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityChangeSomeBinding((ConstraintLayout) rootView, inputAccountView, titleBar, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
