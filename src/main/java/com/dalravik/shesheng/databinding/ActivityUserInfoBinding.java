/*
 * Holds typed references to the views of the activity_user_info layout: an image, seven
 * LinearLayout rows, a title bar and a nickname TextView under a ConstraintLayout root. Callers
 * either inflate the layout, which hands the new tree to bind, or call bind on a tree they already
 * have. bind looks up each child by id in a fixed order. It returns a filled instance, or it
 * throws with the resource name of the first id it could not find.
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
import com.dalravik.shesheng.widget.SSTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and is called only from bind after every lookup has returned
 * non-null, so each public field is non-null whenever a caller sees it.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose ConstraintLayout return type narrows the View declared by
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLogOff;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNicknameEdit;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvNickname;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llLogOff, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNicknameEdit, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPwd, @NonNull SSTitleBar titleBar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llEmail = llEmail;
    this.llLogOff = llLogOff;
    this.llLogout = llLogout;
    this.llNicknameEdit = llNicknameEdit;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the root is added before bind runs, so a failed lookup throws after the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and names the view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null ends the search: with
      // both llEmail and llPwd absent, the message names llEmail only.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llLogOff;
      LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogOff == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llNicknameEdit;
      LinearLayout llNicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameEdit == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after all ten child lookups succeed.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, ivAvatar, llAvatar, llEmail,
          llLogOff, llLogout, llNicknameEdit, llPhone, llPwd, titleBar, tvNickname);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form. The
    // local String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
