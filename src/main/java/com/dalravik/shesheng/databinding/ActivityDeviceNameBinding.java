/*
 * Binds the activity_device_name layout, which holds a title bar and an EditText, to final fields.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up both ids in
 * order and either calls the private constructor with non-null views or throws a
 * NullPointerException naming the first id not found.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

public final class ActivityDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final EditText tvDeviceName;

  private ActivityDeviceNameBinding(@NonNull ConstraintLayout rootView, @NonNull SSTitleBar titleBar,
      @NonNull EditText tvDeviceName) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; it is still passed with attachToRoot
    // false so layout params come from it while attachment stays with the next step.
    View root = inflater.inflate(R.layout.activity_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If titleBar is missing, id is still R.id.titleBar at the break, and tv_device_name is never
    // looked up.
    missingId: {
      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      EditText tvDeviceName = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout for this cast to hold.
      return new ActivityDeviceNameBinding((ConstraintLayout) rootView, titleBar, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
