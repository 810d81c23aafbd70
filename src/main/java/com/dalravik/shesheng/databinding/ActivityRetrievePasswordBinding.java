/*
 * Binds the views of the activity_retrieve_password layout to typed, final fields. Both inflate
 * methods inflate the layout and hand the root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up all seventeen children in a fixed order and builds the binding only
 * when none is missing, so no field is ever null. Unlike the other children, the title bar is
 * found through R.id.titleBar and typed as the app's SSTitleBar. The root is cast to
 * ConstraintLayout, so the layout must use that as its top view.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  /**
   * Private root, the same View that was passed to bind; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordPreview;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final ConstraintLayout clVcode;

  @NonNull
  public final ImageView ivPasswordClear;

  /**
   * Typed SSTitleBar, so the view at R.id.titleBar must be of that class for the binding to be
   * usable as declared.
   */
  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvGetVcode;

  /**
   * Typed EditText, like tvUserId and tvVcode, so the typed-in values can be read and set through
   * the EditText API.
   */
  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvRetrievePassword;

  @NonNull
  public final EditText tvUserId;

  @NonNull
  public final EditText tvVcode;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewUserIdLine;

  /**
   * Reachable only from bind, which has already null-checked every view; the constructor only
   * stores them.
   */
  private ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordPreview, @NonNull ConstraintLayout clPassword,
      @NonNull ConstraintLayout clUserId, @NonNull ConstraintLayout clVcode,
      @NonNull ImageView ivPasswordClear, @NonNull SSTitleBar titleBar,
      @NonNull TextView tvAreaCode, @NonNull TextView tvGetVcode, @NonNull EditText tvPassword,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvRetrievePassword,
      @NonNull EditText tvUserId, @NonNull EditText tvVcode, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewUserIdLine) {
    this.rootView = rootView;
    this.cbPasswordPreview = cbPasswordPreview;
    this.clPassword = clPassword;
    this.clUserId = clUserId;
    this.clVcode = clVcode;
    this.ivPasswordClear = ivPasswordClear;
    this.titleBar = titleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvGetVcode = tvGetVcode;
    this.tvPassword = tvPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvRetrievePassword = tvRetrievePassword;
    this.tvUserId = tvUserId;
    this.tvVcode = tvVcode;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewUserIdLine = viewUserIdLine;
  }

  /**
   * Returns the root exactly as passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no LayoutParams for the root, so the layout's own width
   * and height attributes are dropped until a container supplies params.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false when inflating, so the inflater returns the root rather than the
   * parent; the root is added by hand afterwards. parent gives the root matching LayoutParams, and
   * it must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  /**
   * All seventeen children are looked up in declaration order, stopping at the first one that is
   * absent. Example: without a titleBar view, the five lookups before it succeed, id still equals
   * R.id.titleBar at the break, and the message reports that name; the remaining eleven are never
   * looked up.
   */
  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id first, so a break always leaves the failing id behind for the message.
      id = R.id.cb_password_preview;
      CheckBox cbPasswordPreview = ViewFinder.findView(rootView, id);
      if (cbPasswordPreview == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewFinder.findView(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = ViewFinder.findView(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.cl_vcode;
      ConstraintLayout clVcode = ViewFinder.findView(rootView, id);
      if (clVcode == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewFinder.findView(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewFinder.findView(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_get_vcode;
      TextView tvGetVcode = ViewFinder.findView(rootView, id);
      if (tvGetVcode == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = ViewFinder.findView(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewFinder.findView(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_password;
      TextView tvRetrievePassword = ViewFinder.findView(rootView, id);
      if (tvRetrievePassword == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      EditText tvUserId = ViewFinder.findView(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vcode;
      EditText tvVcode = ViewFinder.findView(rootView, id);
      if (tvVcode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewFinder.findView(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewFinder.findView(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewFinder.findView(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_user_id_line;
      View viewUserIdLine = ViewFinder.findView(rootView, id);
      if (viewUserIdLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, cbPasswordPreview,
          clPassword, clUserId, clVcode, ivPasswordClear, titleBar, tvAreaCode, tvGetVcode,
          tvPassword, tvPasswordTip, tvRetrievePassword, tvUserId, tvVcode, viewLine, viewLine2,
          viewLine3, viewUserIdLine);
    }
    // Only runs after a break; the numeric id is turned into its resource name so the error shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a binding never exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
