/*
 * Wraps the activity_key_function layout and gives typed access to its title bar, scroll view and
 * list container. Both inflate overloads end in bind, and a caller holding an already inflated
 * root can call bind directly. bind resolves every child before the private constructor runs, so a
 * returned instance never holds a null view.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import app.picture.ViewFinder;

@SuppressWarnings("all")
public final class ActivityKeyFunctionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llKeyFunctionList;

  @NonNull
  public final ScrollView svKeyFunctionList;

  @NonNull
  public final SSTitleBar titleBar;

  private ActivityKeyFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llKeyFunctionList, @NonNull ScrollView svKeyFunctionList,
      @NonNull SSTitleBar titleBar) {
    this.rootView = rootView;
    this.llKeyFunctionList = llKeyFunctionList;
    this.svKeyFunctionList = svKeyFunctionList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, not the parent, so bind gets
    // the right view; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_key_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_key_function_list;
      LinearLayout llKeyFunctionList = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llKeyFunctionList == null) {
        break missingId;
      }

      id = R.id.sv_key_function_list;
      ScrollView svKeyFunctionList = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (svKeyFunctionList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityKeyFunctionBinding((ConstraintLayout) rootView, llKeyFunctionList,
          svKeyFunctionList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
