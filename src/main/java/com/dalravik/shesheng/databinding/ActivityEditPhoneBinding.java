/*
 * Binds the activity_edit_phone layout to typed, final references. inflate creates the tree,
 * optionally attaches it to a parent, and calls bind with the root. bind looks up 11 child views
 * by ID in a fixed order, casting each to its field type, and builds the binding only once all are
 * found. Otherwise it throws a NullPointerException carrying the first missing view's resource
 * name. getRoot returns the root as a ConstraintLayout.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Created only by bind, through the private constructor. Its public final fields give direct
 * access to the views without further lookups.
 */
public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVcode;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvGetVcode;

  @NonNull
  public final EditText tvUserId;

  @NonNull
  public final EditText tvVcode;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewUserIdLine;

  /**
   * Only stores references. Because three parameters are View and pairs are ConstraintLayout,
   * TextView or EditText, a reordering would compile silently, so this list must stay aligned with
   * the constructor call in bind.
   */
  private ActivityEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clVcode,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvAreaCode, @NonNull TextView tvChangePhone,
      @NonNull TextView tvGetVcode, @NonNull EditText tvUserId, @NonNull EditText tvVcode,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewUserIdLine) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clVcode = clVcode;
    this.titleBar = titleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvChangePhone = tvChangePhone;
    this.tvGetVcode = tvGetVcode;
    this.tvUserId = tvUserId;
    this.tvVcode = tvVcode;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewUserIdLine = viewUserIdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent is used just for layout params, so the
    // root can be attached on its own by addView.
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view found under each ID must already be of the field's class, or its cast throws
   * ClassCastException instead of reporting a missing view. Lookups stop at the first absent view,
   * so later IDs are not checked.
   */
  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // e.g. com.dalravik.shesheng:id/tv_vcode in the message.
    missingId: {
      id = R.id.cl_phone;
      ConstraintLayout clPhone = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_vcode;
      ConstraintLayout clVcode = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (clVcode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_get_vcode;
      TextView tvGetVcode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGetVcode == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      EditText tvUserId = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vcode;
      EditText tvVcode = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (tvVcode == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewFinder.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewFinder.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_user_id_line;
      // Stored as plain View with no cast, so view_user_id_line and the two line views may be any
      // view class. Only a null result fails.
      View viewUserIdLine = ViewFinder.findChildViewById(rootView, id);
      if (viewUserIdLine == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Casting the root here is what requires the
      // layout's top-level view to be a ConstraintLayout.
      return new ActivityEditPhoneBinding((ConstraintLayout) rootView, clPhone, clVcode, titleBar,
          tvAreaCode, tvChangePhone, tvGetVcode, tvUserId, tvVcode, viewLine1, viewLine2,
          viewUserIdLine);
    }
    // Builds the package:type/entry resource name used in the exception message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
