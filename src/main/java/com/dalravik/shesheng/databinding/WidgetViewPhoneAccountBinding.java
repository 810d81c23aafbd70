/*
 * Wraps the widget_view_phone_account layout in an object whose final fields hold the root
 * LinearLayout plus eighteen child views: two check boxes, four text fields, four rows, seven text
 * views and one image. Both inflate overloads end in bind. bind looks up each child by its R.id
 * through ViewFinder, then either builds the binding through the private constructor or throws an
 * exception naming the first id it could not find. Once built, the fields never change, so callers
 * can read them directly without null checks.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

/**
 * Instances exist only through bind, since the constructor is private; every public field is
 * non-null because bind rejects any null lookup before constructing.
 */
public final class WidgetViewPhoneAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it was given; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckPwd;

  @NonNull
  public final CheckBox ckPwdAgain;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etVCode;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llPwdAgain;

  @NonNull
  public final LinearLayout llVCode;

  @NonNull
  public final TextView tvAreaCode;

  /**
   * Typed as ImageView, unlike the other tv fields, which are all TextView.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetVCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdAgain;

  @NonNull
  public final TextView tvPwdTips;

  /**
   * Only stores references; all lookups and null checks happen in bind beforehand, in the same
   * order as these parameters.
   */
  private WidgetViewPhoneAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckPwd,
      @NonNull CheckBox ckPwdAgain, @NonNull EditText etAccount, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull EditText etVCode, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llPwdAgain,
      @NonNull LinearLayout llVCode, @NonNull TextView tvAreaCode, @NonNull ImageView tvClear,
      @NonNull TextView tvForget, @NonNull TextView tvGetVCode, @NonNull TextView tvLoginType,
      @NonNull TextView tvPwd, @NonNull TextView tvPwdAgain, @NonNull TextView tvPwdTips) {
    this.rootView = rootView;
    this.ckPwd = ckPwd;
    this.ckPwdAgain = ckPwdAgain;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etVCode = etVCode;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.llPwdAgain = llPwdAgain;
    this.llVCode = llVCode;
    this.tvAreaCode = tvAreaCode;
    this.tvClear = tvClear;
    this.tvForget = tvForget;
    this.tvGetVCode = tvGetVCode;
    this.tvLoginType = tvLoginType;
    this.tvPwd = tvPwd;
    this.tvPwdAgain = tvPwdAgain;
    this.tvPwdTips = tvPwdTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewPhoneAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached and without LayoutParams from any
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewPhoneAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attachment is done afterwards with addView, so parent
    // only supplies LayoutParams during inflation; when attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.widget_view_phone_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewPhoneAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: each lookup first stores its id, and any
    // null result breaks out past the return, leaving id set to the first missing view. For
    // example, if tvForget is absent, the twelve earlier lookups succeed, id holds R.id.tvForget,
    // and the code after the block throws naming it.
    missingId: {
      id = R.id.ckPwd;
      CheckBox ckPwd = ViewFinder.findChildViewById(rootView, id);
      if (ckPwd == null) {
        break missingId;
      }

      id = R.id.ckPwdAgain;
      CheckBox ckPwdAgain = ViewFinder.findChildViewById(rootView, id);
      if (ckPwdAgain == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewFinder.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = ViewFinder.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.etVCode;
      EditText etVCode = ViewFinder.findChildViewById(rootView, id);
      if (etVCode == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewFinder.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewFinder.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llPwdAgain;
      LinearLayout llPwdAgain = ViewFinder.findChildViewById(rootView, id);
      if (llPwdAgain == null) {
        break missingId;
      }

      id = R.id.llVCode;
      LinearLayout llVCode = ViewFinder.findChildViewById(rootView, id);
      if (llVCode == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewFinder.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ImageView tvClear = ViewFinder.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewFinder.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvGetVCode;
      TextView tvGetVCode = ViewFinder.findChildViewById(rootView, id);
      if (tvGetVCode == null) {
        break missingId;
      }

      id = R.id.tvLoginType;
      TextView tvLoginType = ViewFinder.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = ViewFinder.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvPwdAgain;
      TextView tvPwdAgain = ViewFinder.findChildViewById(rootView, id);
      if (tvPwdAgain == null) {
        break missingId;
      }

      id = R.id.tvPwdTips;
      TextView tvPwdTips = ViewFinder.findChildViewById(rootView, id);
      if (tvPwdTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; if the root passed in is not a
      // LinearLayout, this cast throws a ClassCastException instead of the missing-view exception.
      return new WidgetViewPhoneAccountBinding((LinearLayout) rootView, ckPwd, ckPwdAgain,
          etAccount, etPwd, etPwdAgain, etVCode, llAccount, llPwd, llPwdAgain, llVCode, tvAreaCode,
          tvClear, tvForget, tvGetVCode, tvLoginType, tvPwd, tvPwdAgain, tvPwdTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which child is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
