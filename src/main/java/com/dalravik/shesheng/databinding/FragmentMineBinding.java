/*
 * Wraps the view tree inflated from R.layout.fragment_mine and exposes sixteen typed view fields
 * filled from it in bind. Both inflate overloads end in bind, which is the only caller of the
 * private constructor. bind tries each required id in a fixed order and builds the binding only
 * when all sixteen results are non-null. The first null stops the walk and becomes an NPE naming
 * that id. All fields are final, so a binding stays tied to the tree it was built from.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast requires the layout's root to be a LinearLayout, or
   * it fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final LinearLayout llAboutApp;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSystemSettings;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final Switch swAutoPopWindow;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvVersion;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clUser,
      @NonNull ShapeableImageView ivUser, @NonNull ImageView ivUserArrow,
      @NonNull LinearLayout llAboutApp, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLang,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSystemSettings,
      @NonNull LinearLayout llUserInfo, @NonNull Switch swAutoPopWindow,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvLanguage, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSex, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.ivUser = ivUser;
    this.ivUserArrow = ivUserArrow;
    this.llAboutApp = llAboutApp;
    this.llAgreement = llAgreement;
    this.llFeedback = llFeedback;
    this.llLang = llLang;
    this.llPrivacy = llPrivacy;
    this.llSystemSettings = llSystemSettings;
    this.llUserInfo = llUserInfo;
    this.swAutoPopWindow = swAutoPopWindow;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets it supply the root's layout params without attaching the root.
   * addView then attaches only when asked, so parent must be non-null when attachToParent is true.
   * Attachment happens before bind, so a failed bind still leaves the root in parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id last tried, so the code after the labelled block reports exactly the
   * one that failed. For example, if the results for cl_user through llAgreement are non-null but
   * ll_feedback's is null, the break leaves id equal to R.id.ll_feedback. The message names it,
   * and the ten ids after it are never tried.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_user;
      ConstraintLayout clUser = (ConstraintLayout) v5_2.b(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = (ShapeableImageView) v5_2.b(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = (ImageView) v5_2.b(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.ll_about_app;
      LinearLayout llAboutApp = (LinearLayout) v5_2.b(rootView, id);
      if (llAboutApp == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = (LinearLayout) v5_2.b(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) v5_2.b(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLang;
      LinearLayout llLang = (LinearLayout) v5_2.b(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = (LinearLayout) v5_2.b(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_system_settings;
      LinearLayout llSystemSettings = (LinearLayout) v5_2.b(rootView, id);
      if (llSystemSettings == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = (LinearLayout) v5_2.b(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.sw_auto_pop_window;
      Switch swAutoPopWindow = (Switch) v5_2.b(rootView, id);
      if (swAutoPopWindow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) v5_2.b(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) v5_2.b(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) v5_2.b(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView tvUserSex = (TextView) v5_2.b(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) v5_2.b(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all sixteen checks have passed.
      return new FragmentMineBinding((LinearLayout) rootView, clUser, ivUser, ivUserArrow,
          llAboutApp, llAgreement, llFeedback, llLang, llPrivacy, llSystemSettings, llUserInfo,
          swAutoPopWindow, titleBar, tvLanguage, tvUserName, tvUserSex, tvVersion);
    }
    // getResourceName gives the id's full package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time rather than at the first field
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
