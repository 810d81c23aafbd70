/*
 * Binds the two children of the activity_shop_web layout, an ImageView and a WebView, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * returns the binding only when both children are found. Otherwise it throws with the missing id's
 * name.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityShopWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final WebView webView;

  private ActivityShopWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * icBack is looked up before web_view, so if both are missing only R.id.icBack is reported.
   */
  @NonNull
  public static ActivityShopWebBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewFinder.findView(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewFinder.findView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityShopWebBinding((ConstraintLayout) rootView, icBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
