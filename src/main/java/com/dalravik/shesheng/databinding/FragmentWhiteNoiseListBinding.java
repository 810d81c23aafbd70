/*
 * Wraps the view tree inflated from R.layout.fragment_white_noise_list and holds one RecyclerView
 * taken from it under R.id.recyclerView. bind builds the binding only when that result is non-null
 * and the root casts to LinearLayout.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.v5_2;

public final class FragmentWhiteNoiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWhiteNoiseListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params here. Attachment happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_white_noise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteNoiseListBinding bind(@NonNull View rootView) {
    // With a single required id, a failed check always reports R.id.recyclerView. The labelled
    // block keeps the throw in one place after it.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) v5_2.b(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWhiteNoiseListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
