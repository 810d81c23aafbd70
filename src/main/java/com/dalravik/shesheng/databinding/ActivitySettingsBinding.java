/*
 * Binds the nine child views of the activity_settings layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up each child
 * in declaration order. bind builds the binding only after every lookup succeeds; otherwise it
 * throws an exception naming the first missing id. After construction the public fields are final
 * and never null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Its toggle is a plain android.widget.Switch and its title bar is the app's SSTitleBar; every
 * other child is a LinearLayout or a TextView.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAccountManagement;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final Switch swRecordLocation;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llAccountManagement,
      @NonNull LinearLayout llChangeLanguage, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUserAgreement, @NonNull Switch swRecordLocation,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvLanguage, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llAccountManagement = llAccountManagement;
    this.llChangeLanguage = llChangeLanguage;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.swRecordLocation = swRecordLocation;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
    this.tvSignOut = tvSignOut;
  }

  /**
   * Returns the root passed to bind, cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from this call and takes them from
   * whatever container later holds it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root itself is returned and bound, then adds it to
   * parent only on request; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in declaration order and stops at the first missing one. Example: if
   * sw_record_location is absent, the five LinearLayout lookups succeed, id equals
   * R.id.sw_record_location at the break, and titleBar, tvLanguage and tvSignOut are never looked
   * up.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewFinder.findView(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_account_management;
      LinearLayout llAccountManagement = ViewFinder.findView(rootView, id);
      if (llAccountManagement == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewFinder.findView(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewFinder.findView(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewFinder.findView(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.sw_record_location;
      Switch swRecordLocation = ViewFinder.findView(rootView, id);
      if (swRecordLocation == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewFinder.findView(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewFinder.findView(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // Only reached after all nine children were found; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, linearLayout,
          llAccountManagement, llChangeLanguage, llPrivacyPolicy, llUserAgreement, swRecordLocation,
          titleBar, tvLanguage, tvSignOut);
    }
    // Runs only after a break, turning the failing id into its resource name so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
