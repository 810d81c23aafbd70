/*
 * Binds the activity_edit_password layout to typed, final references. inflate builds the tree and
 * passes its root to bind, which resolves 11 child views by ID in a fixed order and only then
 * calls the private constructor. A missing view aborts with a NullPointerException naming its ID,
 * and a view of another class fails its cast, so a binding that is returned has every field set.
 * getRoot returns the ConstraintLayout root.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNewPasswordPreview;

  @NonNull
  public final CheckBox cbOldPasswordPreview;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clOldPassword;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final EditText tvNewPassword;

  @NonNull
  public final EditText tvOldPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Assigns without checks, relying on bind having already verified every view. Several parameters
   * share a type (two CheckBox, two ConstraintLayout, two EditText, and the View-typed lines), so
   * the argument order in bind must match this parameter list exactly.
   */
  private ActivityEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNewPasswordPreview, @NonNull CheckBox cbOldPasswordPreview,
      @NonNull ConstraintLayout clNewPassword, @NonNull ConstraintLayout clOldPassword,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvChangePassword,
      @NonNull EditText tvNewPassword, @NonNull EditText tvOldPassword,
      @NonNull TextView tvPasswordTip, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cbNewPasswordPreview = cbNewPasswordPreview;
    this.cbOldPasswordPreview = cbOldPasswordPreview;
    this.clNewPassword = clNewPassword;
    this.clOldPassword = clOldPassword;
    this.titleBar = titleBar;
    this.tvChangePassword = tvChangePassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a given parent only provides layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    // If attachToParent is true while parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Each failed lookup breaks to the error path after this block. id then still holds the ID of
    // the lookup that failed, because it is reassigned just before each call.
    missingId: {
      id = R.id.cb_new_password_preview;
      CheckBox cbNewPasswordPreview = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (cbNewPasswordPreview == null) {
        break missingId;
      }

      id = R.id.cb_old_password_preview;
      CheckBox cbOldPasswordPreview = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (cbOldPasswordPreview == null) {
        break missingId;
      }

      id = R.id.cl_new_password;
      ConstraintLayout clNewPassword = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clNewPassword == null) {
        break missingId;
      }

      id = R.id.cl_old_password;
      ConstraintLayout clOldPassword = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clOldPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      EditText tvNewPassword = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      EditText tvOldPassword = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // No cast here because the field type is plain View. Any view class under view_line1 or
      // view_line2 is accepted, and only absence makes the lookup fail.
      View viewLine1 = ViewFinder.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewFinder.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all 11 lookups have succeeded.
      return new ActivityEditPasswordBinding((ConstraintLayout) rootView, cbNewPasswordPreview,
          cbOldPasswordPreview, clNewPassword, clOldPassword, titleBar, tvChangePassword,
          tvNewPassword, tvOldPassword, tvPasswordTip, viewLine1, viewLine2);
    }
    // Turns the numeric ID of the failed lookup into its package:type/entry name. For example, a
    // missing view_line2 gives com.dalravik.shesheng:id/view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
