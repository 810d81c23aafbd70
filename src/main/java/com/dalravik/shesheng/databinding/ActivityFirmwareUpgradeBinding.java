/*
 * Binds the activity_firmware_upgrade layout: a ConstraintLayout root with an info row, a Material
 * LinearProgressIndicator, a title bar and three text views. inflate creates the tree and hands it
 * to bind, which resolves the six children in field order and returns an instance only if all
 * exist. The first missing one ends the search with a NullPointerException naming its resource.
 * The fields are public and final, so any holder of the binding reaches these views directly.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.picture.ViewFinder;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUpgradeInfo;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout must use that class under
   * pi_upgrade or the cast in bind fails.
   */
  @NonNull
  public final LinearProgressIndicator piUpgrade;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeTip;

  /**
   * Private so instances come only through bind; its arguments are taken in the same order as the
   * fields.
   */
  private ActivityFirmwareUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUpgradeInfo, @NonNull LinearProgressIndicator piUpgrade,
      @NonNull SSTitleBar titleBar, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeTip) {
    this.rootView = rootView;
    this.llUpgradeInfo = llUpgradeInfo;
    this.piUpgrade = piUpgrade;
    this.titleBar = titleBar;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name the missing one.
    int id;
    // A labeled block replaces six nested ifs: any null lookup breaks straight to the throw after
    // the block, skipping the remaining lookups.
    missingId: {
      id = R.id.ll_upgrade_info;
      LinearLayout llUpgradeInfo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.pi_upgrade;
      // The found view is cast before the null check; casting null raises no error, so only a
      // wrong view type fails here.
      LinearProgressIndicator piUpgrade = (LinearProgressIndicator) ViewFinder.findChildViewById(rootView, id);
      if (piUpgrade == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      return new ActivityFirmwareUpgradeBinding((ConstraintLayout) rootView, llUpgradeInfo,
          piUpgrade, titleBar, tvFirmwareVersion, tvUpgrade, tvUpgradeTip);
    }
    // For example, if tv_upgrade_tip is the only missing child, the first five lookups pass, id is
    // left at R.id.tv_upgrade_tip, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
