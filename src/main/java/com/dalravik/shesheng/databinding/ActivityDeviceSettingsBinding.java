/*
 * Binds the activity_device_settings layout to typed references. inflate builds the view tree,
 * attaches it to a parent if asked, and hands the root to bind. bind resolves 37 child views by
 * resource ID in a fixed order and casts each to its field type. Only when every lookup succeeds
 * does it call the private constructor, which stores the root and the children in final fields. A
 * missing view stops construction with a NullPointerException naming that ID, so no binding ever
 * exists with an unset field. getRoot then gives callers the ConstraintLayout root of the same
 * tree.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and
 * assigned once, so the references stay tied to one inflated tree for the binding's lifetime,
 * although the views they point to remain mutable.
 */
public final class ActivityDeviceSettingsBinding implements ViewBinding {
  /**
   * Kept private, unlike the children, and exposed through getRoot. It is typed ConstraintLayout
   * because bind casts the given root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flBatteryCase;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivAnc;

  @NonNull
  public final ImageView ivBatteryCase;

  @NonNull
  public final ImageView ivBatteryLeft;

  @NonNull
  public final ImageView ivBatteryRight;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llAncAdjust;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDeviceFind;

  @NonNull
  public final LinearLayout llEqSetting;

  @NonNull
  public final LinearLayout llKeySetting;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMainOne;

  @NonNull
  public final LinearLayout llModeSetting;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llOta;

  @NonNull
  public final SSTitleBar titleBar;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAnc;

  @NonNull
  public final TextView tvBatteryCase;

  @NonNull
  public final TextView tvBatteryLeft;

  @NonNull
  public final TextView tvBatteryRight;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvEqName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameOff;

  @NonNull
  public final TextView tvGameOn;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPass;

  /**
   * Assigns only and checks nothing, because bind has already rejected any missing view before
   * calling it. The argument order must match the call in bind: many parameters share a type (nine
   * ImageView-typed names such as ivAnc and ivBatteryCase, sixteen TextViews), so a swap would
   * still compile but would wire a field to the wrong view.
   */
  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flBatteryCase, @NonNull FrameLayout flMain, @NonNull ImageView ivAnc,
      @NonNull ImageView ivBatteryCase, @NonNull ImageView ivBatteryLeft,
      @NonNull ImageView ivBatteryRight, @NonNull ImageView ivOff, @NonNull ImageView ivPass,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llAi, @NonNull LinearLayout llAncAdjust,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llDeviceFind,
      @NonNull LinearLayout llEqSetting, @NonNull LinearLayout llKeySetting,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMainOne,
      @NonNull LinearLayout llModeSetting, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llOta, @NonNull SSTitleBar titleBar, @NonNull TextView tvAi,
      @NonNull TextView tvAnc, @NonNull TextView tvBatteryCase, @NonNull TextView tvBatteryLeft,
      @NonNull TextView tvBatteryRight, @NonNull TextView tvDevName, @NonNull TextView tvEqName,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvGameName, @NonNull TextView tvGameOff,
      @NonNull TextView tvGameOn, @NonNull TextView tvMode, @NonNull TextView tvModeName,
      @NonNull TextView tvMusicName, @NonNull TextView tvOff, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.flBatteryCase = flBatteryCase;
    this.flMain = flMain;
    this.ivAnc = ivAnc;
    this.ivBatteryCase = ivBatteryCase;
    this.ivBatteryLeft = ivBatteryLeft;
    this.ivBatteryRight = ivBatteryRight;
    this.ivOff = ivOff;
    this.ivPass = ivPass;
    this.ivProduct = ivProduct;
    this.llAi = llAi;
    this.llAncAdjust = llAncAdjust;
    this.llCamera = llCamera;
    this.llDeviceFind = llDeviceFind;
    this.llEqSetting = llEqSetting;
    this.llKeySetting = llKeySetting;
    this.llMain = llMain;
    this.llMainOne = llMainOne;
    this.llModeSetting = llModeSetting;
    this.llMusic = llMusic;
    this.llOta = llOta;
    this.titleBar = titleBar;
    this.tvAi = tvAi;
    this.tvAnc = tvAnc;
    this.tvBatteryCase = tvBatteryCase;
    this.tvBatteryLeft = tvBatteryLeft;
    this.tvBatteryRight = tvBatteryRight;
    this.tvDevName = tvDevName;
    this.tvEqName = tvEqName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvGameName = tvGameName;
    this.tvGameOff = tvGameOff;
    this.tvGameOn = tvGameOn;
    this.tvMode = tvMode;
    this.tvModeName = tvModeName;
    this.tvMusicName = tvMusicName;
    this.tvOff = tvOff;
    this.tvPass = tvPass;
  }

  /**
   * Narrows the return type from the View that the ViewBinding interface declares to
   * ConstraintLayout, a covariant override Java allows, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent from which to
   * build layout params, so the root's own layout attributes are not applied until a caller
   * attaches it.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException after inflation has already run. When attachToParent is false,
   * parent may be null, and if given it only shapes layout params.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. A
    // non-null parent therefore only supplies layout params here, and attaching is done explicitly
    // by addView so that the same root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the root has been added to the parent, leaving a root with no
    // binding object referring to it.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate. Two failure kinds are possible. A view
   * with the right ID but another class fails its cast with ClassCastException, before the null
   * check is reached. A root that is not a ConstraintLayout passes every lookup and fails only at
   * the constructor call.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out past the return and
    // lands on the error path after the block. The block never falls through, because its last
    // statement is the return.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names only the
      // earliest. For example, if both ivAnc and tvPass are missing, the message reports ivAnc,
      // and tvPass is never looked up.
      id = R.id.fl_battery_case;
      // The cast runs before the null check, but a null reference passes a cast in Java, so an
      // absent view still reaches the break instead of throwing ClassCastException.
      LinearLayout flBatteryCase = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (flBatteryCase == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ivAnc;
      ImageView ivAnc = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAnc == null) {
        break missingId;
      }

      id = R.id.ivBatteryCase;
      ImageView ivBatteryCase = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBatteryCase == null) {
        break missingId;
      }

      id = R.id.ivBatteryLeft;
      ImageView ivBatteryLeft = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBatteryLeft == null) {
        break missingId;
      }

      id = R.id.ivBatteryRight;
      ImageView ivBatteryRight = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBatteryRight == null) {
        break missingId;
      }

      id = R.id.ivOff;
      ImageView ivOff = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ivPass;
      ImageView ivPass = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.ll_anc_adjust;
      LinearLayout llAncAdjust = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llAncAdjust == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_device_find;
      LinearLayout llDeviceFind = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llDeviceFind == null) {
        break missingId;
      }

      id = R.id.llEqSetting;
      LinearLayout llEqSetting = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEqSetting == null) {
        break missingId;
      }

      id = R.id.ll_key_setting;
      LinearLayout llKeySetting = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llKeySetting == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_main_one;
      LinearLayout llMainOne = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llMainOne == null) {
        break missingId;
      }

      id = R.id.llModeSetting;
      LinearLayout llModeSetting = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llModeSetting == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_ota;
      LinearLayout llOta = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llOta == null) {
        break missingId;
      }

      // Cast to the app's own SSTitleBar class, so the view under this ID must be that class or a
      // subclass of it, not just any view.
      id = R.id.titleBar;
      SSTitleBar titleBar = (SSTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tvAnc;
      TextView tvAnc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAnc == null) {
        break missingId;
      }

      id = R.id.tvBatteryCase;
      TextView tvBatteryCase = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBatteryCase == null) {
        break missingId;
      }

      id = R.id.tvBatteryLeft;
      TextView tvBatteryLeft = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBatteryLeft == null) {
        break missingId;
      }

      id = R.id.tvBatteryRight;
      TextView tvBatteryRight = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBatteryRight == null) {
        break missingId;
      }

      id = R.id.tvDevName;
      TextView tvDevName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvEqName;
      TextView tvEqName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEqName == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameOff;
      TextView tvGameOff = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGameOff == null) {
        break missingId;
      }

      id = R.id.tvGameOn;
      TextView tvGameOn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGameOn == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null views. The root cast here is the only
      // point where rootView's class is checked.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView, flBatteryCase, flMain,
          ivAnc, ivBatteryCase, ivBatteryLeft, ivBatteryRight, ivOff, ivPass, ivProduct, llAi,
          llAncAdjust, llCamera, llDeviceFind, llEqSetting, llKeySetting, llMain, llMainOne,
          llModeSetting, llMusic, llOta, titleBar, tvAi, tvAnc, tvBatteryCase, tvBatteryLeft,
          tvBatteryRight, tvDevName, tvEqName, tvFirmwareVersion, tvGameName, tvGameOff, tvGameOn,
          tvMode, tvModeName, tvMusicName, tvOff, tvPass);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces. getResourceName returns package:type/entry, e.g.
    // com.dalravik.shesheng:id/ll_ota, giving "Missing required view with ID:
    // com.dalravik.shesheng:id/ll_ota".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is unchecked, so inflate and bind callers need no try block. The message is the
    // fixed prefix followed by the full resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
