/*
 * Binds the activity_login_register layout to its ten named child views: an agreement checkbox, an
 * account input view, a tab layout, two images, two containers and three text views. The
 * LinearLayout root is kept privately and returned by getRoot. inflate builds the view tree and
 * hands it to bind. bind checks each child in a fixed order and constructs the object only when
 * none is missing.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.ui.customview.AgreementCheckBox;
import com.dalravik.shesheng.widget.InputAccountView;
import com.google.android.material.tabs.TabLayout;

import app.picture.ViewFinder;

@SuppressWarnings("all")
public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AgreementCheckBox is an app class, so the layout must place that class or a subclass under
   * cb_user_agree_check for the cast in bind to succeed.
   */
  @NonNull
  public final AgreementCheckBox cbUserAgreeCheck;

  @NonNull
  public final InputAccountView inputAccountView;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * TabLayout comes from the Material Components library, which the app must include for this
   * binding to load.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementCheckBox cbUserAgreeCheck, @NonNull InputAccountView inputAccountView,
      @NonNull ImageView ivLogin, @NonNull ImageView ivRegister, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TabLayout tabLayout, @NonNull TextView tvLogin,
      @NonNull TextView tvVisitor, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cbUserAgreeCheck = cbUserAgreeCheck;
    this.inputAccountView = inputAccountView;
    this.ivLogin = ivLogin;
    this.ivRegister = ivRegister;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tabLayout = tabLayout;
    this.tvLogin = tvLogin;
    this.tvVisitor = tvVisitor;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller is responsible for adding getRoot to a window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; with true it would
    // return parent, and the cast to LinearLayout in bind could fail.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order. The first null result ends the block with id still set
      // to that ID.
      id = R.id.cb_user_agree_check;
      AgreementCheckBox cbUserAgreeCheck =
          (AgreementCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (cbUserAgreeCheck == null) {
        break missingId;
      }

      id = R.id.inputAccountView;
      InputAccountView inputAccountView =
          (InputAccountView) ViewFinder.findChildViewById(rootView, id);
      if (inputAccountView == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      ImageView ivRegister = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      TextView tvVisitor = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // All ten children were found. The arguments are positional and must line up with the
      // constructor's parameter order.
      return new ActivityLoginRegisterBinding((LinearLayout) rootView, cbUserAgreeCheck,
          inputAccountView, ivLogin, ivRegister, ll1, ll2, tabLayout, tvLogin, tvVisitor, tvWelcome);
    }
    // Produces a name like "com.dalravik.shesheng:id/tv_welcome" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required ID is absent from the inflated layout, not that
    // a caller passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
