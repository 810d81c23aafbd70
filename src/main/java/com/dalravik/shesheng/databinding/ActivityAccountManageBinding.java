/*
 * Binds the account screen. inflate creates activity_account_manage, and bind resolves the
 * phone-number row with its text plus the change-password and log-out rows, returning them with
 * the root. Lookups run in a fixed order and stop at the first absent view, whose resource name
 * goes into the NullPointerException, so callers get either all four views or none.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalravik.shesheng.R;

/**
 * Holds the rows of activity_account_manage: phone number, change password and log out.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llLogout, @NonNull LinearLayout llPhoneNumber, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.llChangePassword = llChangePassword;
    this.llLogout = llLogout;
    this.llPhoneNumber = llPhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the next step, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both
      // ll_logout and tv_phone_number absent, the error names ll_logout.
      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, llChangePassword, llLogout, llPhoneNumber, tvPhoneNumber);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
