/*
 * Binds the activity_key_setting layout to twenty-four public child-view fields plus a private
 * LinearLayout root. Both inflate overloads funnel into bind. bind resolves each child by ID in a
 * fixed order and stops at the first one that is missing. It calls the private constructor only
 * after every lookup succeeds, so each field of a returned instance is non-null. Callers read the
 * views through the public final fields and get the root from getRoot.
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
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

@SuppressWarnings("all")
public final class ActivityKeySettingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the root to LinearLayout, so a layout
   * with a different root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the cast in bind also accepts any TextView subclass placed under
   * btn_reset in the layout.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivErLeft;

  @NonNull
  public final ImageView ivErRight;

  @NonNull
  public final ImageView ivLR;

  @NonNull
  public final LinearLayout llClick1;

  @NonNull
  public final LinearLayout llClick2;

  @NonNull
  public final LinearLayout llClick3;

  @NonNull
  public final LinearLayout llClickFive;

  @NonNull
  public final LinearLayout llClickFour;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLongPress;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvClick1;

  @NonNull
  public final TextView tvClick1Function;

  @NonNull
  public final TextView tvClick2Function;

  @NonNull
  public final TextView tvClick3Function;

  @NonNull
  public final TextView tvClickFiveFunction;

  @NonNull
  public final TextView tvClickLongFunction;

  @NonNull
  public final TextView tvLR;

  @NonNull
  public final TextView tvLongPress;

  @NonNull
  public final TextView tvLongPressFunction;

  @NonNull
  public final TextView tvR;

  /**
   * Typed as plain View; bind applies no cast to it, so any view class carrying view_line1 is
   * accepted.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional. Swapping two
   * same-typed ones, such as llClick1 and llClick2, would still compile but bind each field to the
   * other's view.
   */
  private ActivityKeySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReset,
      @NonNull ImageView ivErLeft, @NonNull ImageView ivErRight, @NonNull ImageView ivLR,
      @NonNull LinearLayout llClick1, @NonNull LinearLayout llClick2, @NonNull LinearLayout llClick3,
      @NonNull LinearLayout llClickFive, @NonNull LinearLayout llClickFour,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLongPress,
      @NonNull LinearLayout llRight, @NonNull SSTitleBar titleBar, @NonNull TextView tvClick1,
      @NonNull TextView tvClick1Function, @NonNull TextView tvClick2Function,
      @NonNull TextView tvClick3Function, @NonNull TextView tvClickFiveFunction,
      @NonNull TextView tvClickLongFunction, @NonNull TextView tvLR, @NonNull TextView tvLongPress,
      @NonNull TextView tvLongPressFunction, @NonNull TextView tvR, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.ivErLeft = ivErLeft;
    this.ivErRight = ivErRight;
    this.ivLR = ivLR;
    this.llClick1 = llClick1;
    this.llClick2 = llClick2;
    this.llClick3 = llClick3;
    this.llClickFive = llClickFive;
    this.llClickFour = llClickFour;
    this.llLeft = llLeft;
    this.llLongPress = llLongPress;
    this.llRight = llRight;
    this.titleBar = titleBar;
    this.tvClick1 = tvClick1;
    this.tvClick1Function = tvClick1Function;
    this.tvClick2Function = tvClick2Function;
    this.tvClick3Function = tvClick3Function;
    this.tvClickFiveFunction = tvClickFiveFunction;
    this.tvClickLongFunction = tvClickLongFunction;
    this.tvLR = tvLR;
    this.tvLongPress = tvLongPress;
    this.tvLongPressFunction = tvLongPressFunction;
    this.tvR = tvR;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent. A
    // non-null parent still provides the layout parameters.
    View root = inflater.inflate(R.layout.activity_key_setting, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels in a separate namespace from variables.
    missingId: {
      // The lookup order decides which ID is reported when several are absent. If btn_reset and
      // view_line1 are both missing, only btn_reset appears in the message.
      id = R.id.btn_reset;
      TextView btnReset = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivErLeft;
      // Each cast throws ClassCastException if the found view is not of the declared class. That
      // failure is distinct from the missing-view path below.
      ImageView ivErLeft = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivErLeft == null) {
        break missingId;
      }

      id = R.id.ivErRight;
      ImageView ivErRight = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivErRight == null) {
        break missingId;
      }

      id = R.id.ivLR;
      ImageView ivLR = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLR == null) {
        break missingId;
      }

      id = R.id.llClick1;
      LinearLayout llClick1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llClick1 == null) {
        break missingId;
      }

      id = R.id.llClick2;
      LinearLayout llClick2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llClick2 == null) {
        break missingId;
      }

      id = R.id.llClick3;
      LinearLayout llClick3 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llClick3 == null) {
        break missingId;
      }

      id = R.id.llClickFive;
      LinearLayout llClickFive = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llClickFive == null) {
        break missingId;
      }

      id = R.id.llClickFour;
      LinearLayout llClickFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llClickFour == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llLongPress;
      LinearLayout llLongPress = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llLongPress == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClick1;
      TextView tvClick1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClick1 == null) {
        break missingId;
      }

      id = R.id.tvClick1Function;
      TextView tvClick1Function = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClick1Function == null) {
        break missingId;
      }

      id = R.id.tvClick2Function;
      TextView tvClick2Function = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClick2Function == null) {
        break missingId;
      }

      id = R.id.tvClick3Function;
      TextView tvClick3Function = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClick3Function == null) {
        break missingId;
      }

      id = R.id.tvClickFiveFunction;
      TextView tvClickFiveFunction = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClickFiveFunction == null) {
        break missingId;
      }

      id = R.id.tvClickLongFunction;
      TextView tvClickLongFunction = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvClickLongFunction == null) {
        break missingId;
      }

      id = R.id.tvLR;
      TextView tvLR = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLR == null) {
        break missingId;
      }

      id = R.id.tvLongPress;
      TextView tvLongPress = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = R.id.tvLongPressFunction;
      TextView tvLongPressFunction = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLongPressFunction == null) {
        break missingId;
      }

      id = R.id.tvR;
      TextView tvR = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // No cast here, matching the View type of the field.
      View viewLine1 = ViewFinder.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The argument order must match
      // the constructor's parameter order exactly.
      return new ActivityKeySettingBinding((LinearLayout) rootView, btnReset, ivErLeft,
          ivErRight, ivLR, llClick1, llClick2, llClick3, llClickFive, llClickFour, llLeft,
          llLongPress, llRight, titleBar, tvClick1, tvClick1Function, tvClick2Function,
          tvClick3Function, tvClickFiveFunction, tvClickLongFunction, tvLR, tvLongPress,
          tvLongPressFunction, tvR, viewLine1);
    }
    // id still holds the ID that failed, so the message names it. A missing tvR, for example,
    // reports "com.dalravik.shesheng:id/tvR".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required ID fails at bind time rather
    // than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
