/*
 * Wraps the activity_feedback_list layout, a ConstraintLayout root holding a RecyclerView and an
 * SSTitleBar, and exposes both as final fields. An instance comes from inflate, which creates the
 * tree and delegates to bind, or from bind applied to an existing root. bind returns only when
 * both children are found and otherwise throws a NullPointerException naming the missing one.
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

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final SSTitleBar titleBar;

  private ActivityFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFeedbackList, @NonNull SSTitleBar titleBar) {
    this.rootView = rootView;
    this.rvFeedbackList = rvFeedbackList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field is ever null; the root cast
      // requires the layout's top element to be a ConstraintLayout.
      return new ActivityFeedbackListBinding((ConstraintLayout) rootView, rvFeedbackList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
