/*
 * Wraps the widget_view_titlebar layout: a root LinearLayout and seven child views (three images,
 * two rows and two text views) stored in final fields. Both inflate overloads finish in bind,
 * which looks up each child by R.id through ViewFinder in field order. It then either constructs
 * the binding or throws, naming the first id not found.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class WidgetViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout titleLeft;

  @NonNull
  public final LinearLayout titleRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private WidgetViewTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle, @NonNull LinearLayout titleLeft,
      @NonNull LinearLayout titleRight, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated bar is left detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still holding that view's id; for example, with tvRight
    // absent, the five earlier lookups pass and the message names R.id.tvRight.
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewFinder.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewFinder.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewFinder.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      LinearLayout titleLeft = ViewFinder.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      LinearLayout titleRight = ViewFinder.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewFinder.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for this
      // cast to succeed.
      return new WidgetViewTitlebarBinding((LinearLayout) rootView, icBack, ivRight, ivTitle,
          titleLeft, titleRight, tvRight, tvTitle);
    }
    // The resource name, not the number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
