/*
 * Binds the device-add screen. inflate produces activity_device_add unattached, attaches it if
 * asked, and passes it to bind. bind resolves pagImageView and then rv_scan_device_list, and
 * returns both with the root or throws on the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.dalravik.shesheng.R;
import org.libpag.PAGImageView;

/**
 * Holds the search animation and the scanned-device list of activity_device_add.
 */
public final class ActivityDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final RecyclerView rvScanDeviceList;

  /**
   * The constructor is private, so instances come only from bind, and every field has already been
   * checked non-null.
   */
  private ActivityDeviceAddBinding(@NonNull ConstraintLayout rootView, @NonNull PAGImageView pagImageView, @NonNull RecyclerView rvScanDeviceList) {
    this.rootView = rootView;
    this.pagImageView = pagImageView;
    this.rvScanDeviceList = rvScanDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for a root the caller places itself, for example
    // through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      // If pagImageView was found but this list was not, the exception names rv_scan_device_list.
      id = R.id.rv_scan_device_list;
      RecyclerView rvScanDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDeviceList == null) {
        break missingId;
      }

      return new ActivityDeviceAddBinding((ConstraintLayout) rootView, pagImageView, rvScanDeviceList);
    }
    // getResourceName yields a name of the form package:id/entry. An id that is not in the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
