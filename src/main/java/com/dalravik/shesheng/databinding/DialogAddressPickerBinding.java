/*
 * Binds the dialog_address_picker layout. Its root is a LinearLayout rather than the
 * ConstraintLayout of the screen bindings, and it holds title, cancel and confirm TextViews, a
 * plain View and a LinkageWheelLayout from the wheelpicker library. inflate produces the tree, and
 * bind resolves the five children in order. bind returns an instance only when all of them exist
 * and otherwise throws with the first missing id's resource name.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalravik.shesheng.R;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind requires nothing more than some view carrying this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView wheelPickerAddressCancel;

  @NonNull
  public final TextView wheelPickerAddressConfirm;

  @NonNull
  public final TextView wheelPickerAddressTitle;

  /**
   * Because the local in bind has this library type, the view with this id must be a
   * LinkageWheelLayout or subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinkageWheelLayout wheelPickerAddressWheel;

  private DialogAddressPickerBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull TextView wheelPickerAddressCancel, @NonNull TextView wheelPickerAddressConfirm,
      @NonNull TextView wheelPickerAddressTitle,
      @NonNull LinkageWheelLayout wheelPickerAddressWheel) {
    this.rootView = rootView;
    this.view = view;
    this.wheelPickerAddressCancel = wheelPickerAddressCancel;
    this.wheelPickerAddressConfirm = wheelPickerAddressConfirm;
    this.wheelPickerAddressTitle = wheelPickerAddressTitle;
    this.wheelPickerAddressWheel = wheelPickerAddressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and names the view that is missing.
    int id;
    missingId: {
      // The lookup order is view, cancel, confirm, title, wheel. A layout missing both title and
      // wheel reports wheel_picker_address_title.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_cancel;
      TextView wheelPickerAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressCancel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_confirm;
      TextView wheelPickerAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_title;
      TextView wheelPickerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressTitle == null) {
        break missingId;
      }

      id = R.id.wheel_picker_address_wheel;
      LinkageWheelLayout wheelPickerAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerAddressWheel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAddressPickerBinding((LinearLayout) rootView, view,
          wheelPickerAddressCancel, wheelPickerAddressConfirm, wheelPickerAddressTitle,
          wheelPickerAddressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
