/*
 * Holds references to the two required children of the activity_find_password layout, an
 * InputAccountView and a login TextView, under a LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind checks phoneAccountView before tv_login and throws a
 * NullPointerException naming whichever it finds missing first.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.InputAccountView;

import app.picture.ViewFinder;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputAccountView phoneAccountView;

  @NonNull
  public final TextView tvLogin;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputAccountView phoneAccountView, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.phoneAccountView = phoneAccountView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.phoneAccountView;
      // The cast to the app's InputAccountView widget fails with ClassCastException if the layout
      // places a different view type under this ID.
      InputAccountView phoneAccountView = (InputAccountView) ViewFinder.findChildViewById(rootView, id);
      if (phoneAccountView == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityFindPasswordBinding((LinearLayout) rootView, phoneAccountView, tvLogin);
    }
    // getResourceName maps the int in id back to its resource name; if tv_login alone is absent,
    // id still holds R.id.tv_login from the last assignment, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
