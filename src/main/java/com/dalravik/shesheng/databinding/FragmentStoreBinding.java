/*
 * Wraps the view tree inflated from R.layout.fragment_store and holds the SSTitleBar and WebView
 * taken from it. Either inflate overload ends in bind, which tries the titleBar id and then the
 * web_view id. It builds the binding only when both results are non-null and the root casts to
 * ConstraintLayout. Otherwise it throws an NPE naming the id that failed.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull SSTitleBar titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the flag below, and parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so if titleBar's result is non-null but web_view's is null, the
    // message names R.id.web_view.
    int id;
    missingId: {
      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) v5_2.b(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) v5_2.b(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentStoreBinding((ConstraintLayout) rootView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
