package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemSceneOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private ItemSceneOptionBinding(LinearLayout rootView, TextView tvDesc,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSceneOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target here; attaching, if requested, happens
    // afterwards via addView.
    View root = inflater.inflate(R.layout.item_scene_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneOptionBinding bind(View rootView) {
    int id;
    // tvDesc is looked up before tvTitle, so when both are absent only the description id appears
    // in the exception message.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind has a root other than a
      // LinearLayout.
      return new ItemSceneOptionBinding((LinearLayout) rootView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
