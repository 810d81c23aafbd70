/*
 * Binds the widget_view_email_account layout, a LinearLayout root holding a CheckBox, four
 * EditText fields, four LinearLayout children and a TextView. Either inflate overload inflates the
 * layout without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind checks the ten ids in a fixed order and leaves its labeled block at the first null lookup.
 * It then throws a NullPointerException carrying that id's resource name. Only a full set of
 * matches reaches the private constructor, so every field is non-null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;

import app.picture.ViewFinder;

public final class WidgetViewEmailAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id has exactly the same name; for example, ckPwd comes
   * from R.id.ckPwd.
   */
  @NonNull
  public final CheckBox ckPwd;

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
  public final TextView tvForget;

  private WidgetViewEmailAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckPwd,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull EditText etPwdAgain,
      @NonNull EditText etVCode, @NonNull LinearLayout llAccount, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llPwdAgain, @NonNull LinearLayout llVCode,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.ckPwd = ckPwd;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etVCode = etVCode;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.llPwdAgain = llPwdAgain;
    this.llVCode = llVCode;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent, so
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.widget_view_email_account, parent, false);
    // A non-null parent is needed when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewEmailAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order is ckPwd, etAccount, etPwd, etPwdAgain, etVCode, llAccount, llPwd, llPwdAgain,
    // llVCode, tvForget. If both etPwd and tvForget are absent, the message names etPwd.
    missingId: {
      id = R.id.ckPwd;
      // A view found under this id but of another type fails at the cast with ClassCastException,
      // before the null check is reached.
      CheckBox ckPwd = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (ckPwd == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.etVCode;
      EditText etVCode = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etVCode == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llPwdAgain;
      LinearLayout llPwdAgain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPwdAgain == null) {
        break missingId;
      }

      id = R.id.llVCode;
      LinearLayout llVCode = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llVCode == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children are found, so a root of the wrong type
      // fails late.
      return new WidgetViewEmailAccountBinding((LinearLayout) rootView, ckPwd, etAccount, etPwd,
          etPwdAgain, etVCode, llAccount, llPwd, llPwdAgain, llVCode, tvForget);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it to the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
