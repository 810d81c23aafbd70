/*
 * Binds the activity_feedback layout, a ConstraintLayout holding 25 required child views. These
 * are text inputs for feedback and contact details, three numbered image slots each with its own
 * container, add, delete and preview image, several shadowed and linear sections, a title bar and
 * text labels. Callers inflate through either inflate overload or wrap an existing tree with bind,
 * then reach every child through the public final fields. bind looks the children up one by one in
 * a fixed order and stops at the first that is absent, throwing a NullPointerException that names
 * it, so a returned instance never has a null field.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.dd.ShadowLayout;

import app.picture.ViewFinder;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot, typed as ConstraintLayout so callers can use it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clImage containers share their numeric suffix with the ivAdd, ivDelete and ivImage views
   * of the same slot, so slot 2, for example, is clImage2 with ivAdd2, ivDelete2 and ivImage2.
   */
  @NonNull
  public final ConstraintLayout clImage1;

  @NonNull
  public final ConstraintLayout clImage2;

  @NonNull
  public final ConstraintLayout clImage3;

  @NonNull
  public final EditText etContact;

  /**
   * This class holds only references, so text entered into etContact and etFeedback is read from
   * these views themselves.
   */
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  /**
   * These fields are typed as LinearLayout, so changing the element type in the layout needs a
   * matching change here, in the constructor and in the casts inside bind.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llFeedbackType;

  @NonNull
  public final ShadowLayout slContent;

  /**
   * The sl_type ID is also looked up by the FAQ list binding; each binding searches only under the
   * root it was given, so each holds a reference from its own tree.
   */
  @NonNull
  public final ShadowLayout slType;

  @NonNull
  public final ShadowLayout slUploadImage;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has checked every argument for null; the
   * parameter order must match the call at the end of bind.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage1, @NonNull ConstraintLayout clImage2,
      @NonNull ConstraintLayout clImage3, @NonNull EditText etContact, @NonNull EditText etFeedback,
      @NonNull ImageView ivAdd1, @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3,
      @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llDeviceType,
      @NonNull LinearLayout llFeedbackType, @NonNull ShadowLayout slContent,
      @NonNull ShadowLayout slType, @NonNull ShadowLayout slUploadImage,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvAddImage, @NonNull TextView tvDeviceType,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clImage1 = clImage1;
    this.clImage2 = clImage2;
    this.clImage3 = clImage3;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.llContact = llContact;
    this.llDeviceType = llDeviceType;
    this.llFeedbackType = llFeedbackType;
    this.slContent = slContent;
    this.slType = slType;
    this.slUploadImage = slUploadImage;
    this.titleBar = titleBar;
    this.tvAddImage = tvAddImage;
    this.tvDeviceType = tvDeviceType;
    this.tvFeedbackType = tvFeedbackType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached; the caller must add it to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    // The lookups run in the same order as the fields, and a layout missing several of them
    // reports only the first. For example, if both iv_add2 and tv_submit are absent the message
    // names iv_add2, because the break at that lookup skips the rest.
    missingId: {
      id = R.id.cl_image1;
      // Each cast assumes the view under the ID has the declared type; a different element type in
      // the layout throws ClassCastException here instead of the missing-view error, while a null
      // result casts without error and reaches the check.
      ConstraintLayout clImage1 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clImage1 == null) {
        break missingId;
      }

      id = R.id.cl_image2;
      ConstraintLayout clImage2 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clImage2 == null) {
        break missingId;
      }

      id = R.id.cl_image3;
      ConstraintLayout clImage3 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clImage3 == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_add1;
      ImageView ivAdd1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add3;
      ImageView ivAdd3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      ImageView ivDelete1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView ivDelete2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete3;
      ImageView ivDelete3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_device_type;
      LinearLayout llDeviceType = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.ll_feedback_type;
      LinearLayout llFeedbackType = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llFeedbackType == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShadowLayout slContent = (ShadowLayout) ViewFinder.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.sl_type;
      ShadowLayout slType = (ShadowLayout) ViewFinder.findChildViewById(rootView, id);
      if (slType == null) {
        break missingId;
      }

      id = R.id.sl_upload_image;
      ShadowLayout slUploadImage = (ShadowLayout) ViewFinder.findChildViewById(rootView, id);
      if (slUploadImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All 25 references are passed in field order; the root cast to ConstraintLayout happens
      // only after every child was found.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clImage1, clImage2, clImage3,
          etContact, etFeedback, ivAdd1, ivAdd2, ivAdd3, ivDelete1, ivDelete2, ivDelete3, ivImage1,
          ivImage2, ivImage3, llContact, llDeviceType, llFeedbackType, slContent, slType,
          slUploadImage, titleBar, tvAddImage, tvDeviceType, tvFeedbackType, tvSubmit);
    }
    // Reached only by a break; getResourceName turns the integer ID back into its package:id/name
    // form, so a missing cl_image3 gives a message ending in :id/cl_image3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
