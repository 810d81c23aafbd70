/*
 * Binds the views of the item_key_function layout to typed fields so callers can use its image,
 * text and plain View children without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which looks up each required child by id and passes them to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. A missing
 * child makes bind throw NullPointerException before any binding exists, so every returned binding
 * has all three fields non-null.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemKeyFunctionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCheck;

  public final TextView tvKeyFunction;

  public final View viewLine;

  private ItemKeyFunctionBinding(LinearLayout rootView, ImageView ivCheck,
      TextView tvKeyFunction, View viewLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvKeyFunction = tvKeyFunction;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemKeyFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKeyFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params during inflation; attaching
    // is done by the addView call below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_key_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemKeyFunctionBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing child in lookup
    // order: if iv_check is found but tv_key_function is not, the message ends with the resource
    // name of tv_key_function.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_key_function;
      TextView tvKeyFunction = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvKeyFunction == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewFinder.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemKeyFunctionBinding((LinearLayout) rootView, ivCheck, tvKeyFunction, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
