/*
 * Gives typed access to the three required children of the activity_faq_list layout, whose root
 * must be a ConstraintLayout. The inflate overloads create the view tree and pass its root to
 * bind. bind checks rv_faq_list, sl_type and titleBar in that order and returns a populated
 * instance only when all three are present. Otherwise it throws a NullPointerException naming the
 * first absent ID.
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
import com.dd.ShadowLayout;

import app.picture.ViewFinder;

public final class ActivityFaqListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFaqList;

  @NonNull
  public final ShadowLayout slType;

  @NonNull
  public final SSTitleBar titleBar;

  private ActivityFaqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFaqList, @NonNull ShadowLayout slType,
      @NonNull SSTitleBar titleBar) {
    this.rootView = rootView;
    this.rvFaqList = rvFaqList;
    this.slType = slType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below; only the path
    // where every view was found reaches the return at its end.
    missingId: {
      id = R.id.rv_faq_list;
      RecyclerView rvFaqList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvFaqList == null) {
        break missingId;
      }

      id = R.id.sl_type;
      ShadowLayout slType = (ShadowLayout) ViewFinder.findChildViewById(rootView, id);
      if (slType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityFaqListBinding((ConstraintLayout) rootView, rvFaqList, slType, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
