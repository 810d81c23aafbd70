/*
 * Gives typed access to the views of the activity_register layout, so callers never look up child
 * ids themselves. Both inflate methods end in bind, and callers holding an already inflated root
 * can call bind directly. bind looks up all eighteen child views in a fixed order and passes them
 * to the private constructor. Because a binding is built only when every lookup succeeds, each
 * public field is set once and is never null. The root must be a ConstraintLayout, since bind
 * casts it to that type.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.ui.customview.AgreementCheckBox;

import androidx.viewbinding.ViewBinding;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached only through getRoot; it is the same View object
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordPreview;

  @NonNull
  public final AgreementCheckBox cbUserAgreeCheck;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final ConstraintLayout clVcode;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvGetVcode;

  /**
   * Typed EditText rather than TextView, as are tvUserId and tvVcode, so callers can read and
   * change the entered text through that API.
   */
  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final EditText tvUserId;

  @NonNull
  public final EditText tvVcode;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewUserIdLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordPreview, @NonNull AgreementCheckBox cbUserAgreeCheck,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clUserId,
      @NonNull ConstraintLayout clVcode, @NonNull ImageView ivPasswordClear,
      @NonNull TextView tvAreaCode, @NonNull TextView tvGetVcode, @NonNull EditText tvPassword,
      @NonNull TextView tvPasswordTip, @NonNull TextView tvRegister, @NonNull EditText tvUserId,
      @NonNull EditText tvVcode, @NonNull TextView tvWelcome, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewUserIdLine) {
    this.rootView = rootView;
    this.cbPasswordPreview = cbPasswordPreview;
    this.cbUserAgreeCheck = cbUserAgreeCheck;
    this.clPassword = clPassword;
    this.clUserId = clUserId;
    this.clVcode = clVcode;
    this.ivPasswordClear = ivPasswordClear;
    this.tvAreaCode = tvAreaCode;
    this.tvGetVcode = tvGetVcode;
    this.tvPassword = tvPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvRegister = tvRegister;
    this.tvUserId = tvUserId;
    this.tvVcode = tvVcode;
    this.tvWelcome = tvWelcome;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewUserIdLine = viewUserIdLine;
  }

  /**
   * Returns the exact root given to bind, typed as ConstraintLayout to match the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's own
   * layout_ attributes are not applied here; the view takes its params from whatever container it
   * is later added to.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams from it, and
   * attachToRoot is always false. Attaching by hand lets the method bind and return the root
   * itself, because inflating with attachToRoot true would return the parent instead. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are looked up after any attach, so a missing id throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Each required child is looked up under rootView in declaration order, and the binding is built
   * only if all are found. Example: if the layout lacks tv_password, the eight earlier lookups
   * succeed, id is left at R.id.tv_password when the block is left, and the exception message
   * names that resource; the views after it are never looked up.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id of the view that was
      // just checked.
      id = R.id.cb_password_preview;
      CheckBox cbPasswordPreview = ViewFinder.findView(rootView, id);
      if (cbPasswordPreview == null) {
        break missingId;
      }

      id = R.id.cb_user_agree_check;
      AgreementCheckBox cbUserAgreeCheck = ViewFinder.findView(rootView, id);
      if (cbUserAgreeCheck == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewFinder.findView(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = ViewFinder.findView(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.cl_vcode;
      ConstraintLayout clVcode = ViewFinder.findView(rootView, id);
      if (clVcode == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewFinder.findView(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewFinder.findView(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_get_vcode;
      TextView tvGetVcode = ViewFinder.findView(rootView, id);
      if (tvGetVcode == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = ViewFinder.findView(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      TextView tvPasswordTip = ViewFinder.findView(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewFinder.findView(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      EditText tvUserId = ViewFinder.findView(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vcode;
      EditText tvVcode = ViewFinder.findView(rootView, id);
      if (tvVcode == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewFinder.findView(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewFinder.findView(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewFinder.findView(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewFinder.findView(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_user_id_line;
      View viewUserIdLine = ViewFinder.findView(rootView, id);
      if (viewUserIdLine == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cbPasswordPreview,
          cbUserAgreeCheck, clPassword, clUserId, clVcode, ivPasswordClear, tvAreaCode, tvGetVcode,
          tvPassword, tvPasswordTip, tvRegister, tvUserId, tvVcode, tvWelcome, viewLine, viewLine2,
          viewLine3, viewUserIdLine);
    }
    // Reached only through a break, never after the return above; getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
