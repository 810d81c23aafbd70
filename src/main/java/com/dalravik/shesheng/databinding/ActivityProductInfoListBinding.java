/*
 * Binds the activity_product_info_list layout to a RecyclerView and a title bar under a
 * ConstraintLayout root. Callers inflate through either overload or call bind on an existing root.
 * bind returns an instance only when both children are found and throws otherwise.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

@SuppressWarnings("all")
public final class ActivityProductInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView, so callers still have to attach an adapter and layout manager before it shows
   * items.
   */
  @NonNull
  public final RecyclerView rvProductDescList;

  @NonNull
  public final SSTitleBar titleBar;

  private ActivityProductInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProductDescList, @NonNull SSTitleBar titleBar) {
    this.rootView = rootView;
    this.rvProductDescList = rvProductDescList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_product_info_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_product_desc_list;
      RecyclerView rvProductDescList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvProductDescList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityProductInfoListBinding((ConstraintLayout) rootView, rvProductDescList,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
