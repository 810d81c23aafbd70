/*
 * Wraps the view tree inflated from R.layout.item_country_code and holds two TextViews taken from
 * it. Both inflate overloads end in bind, which tries tv_country_name and then tv_phone_code. It
 * builds the binding only when both results are non-null and the root casts to ConstraintLayout,
 * and otherwise throws an NPE naming the failed id.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPhoneCode;

  private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountryName, @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params but does not receive it here. The addView below
    // attaches only when the flag is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // id tracks the id last tried, so a null for tv_phone_code after a non-null tv_country_name
    // makes the thrown message name R.id.tv_phone_code.
    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = (TextView) v5_2.b(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = (TextView) v5_2.b(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((ConstraintLayout) rootView, tvCountryName, tvPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
