/*
 * Holds typed references to the views of the fragment_device layout: 35 views found by id, plus
 * the ConstraintLayout root, which is stored twice. inflate inflates the layout and passes the
 * root to bind, and callers can also call bind directly on a root they inflated themselves. bind
 * looks the ids up one after another in a fixed order and builds the object only when every lookup
 * returns non-null. Otherwise it throws NullPointerException naming the first missing id. All
 * fields are final and set once in the private constructor.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

/**
 * Every public field is non-null once an instance exists, because bind returns an instance only
 * after all of its lookups succeed.
 */
public final class FragmentDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btAnc;

    @NonNull
    public final ImageButton btOff;

    @NonNull
    public final ImageButton btPass;

    @NonNull
    public final ConstraintLayout clAnc;

    @NonNull
    public final ConstraintLayout clBattery;

    @NonNull
    public final ConstraintLayout clPlayer;

    /**
     * Not a separate child view: bind casts the root itself into this field, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBatteryCase;

    @NonNull
    public final ImageView ivBatteryLeft;

    @NonNull
    public final ImageView ivBatteryRight;

    @NonNull
    public final ImageView ivDeviceImage;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final LinearLayout llBatteryCase;

    @NonNull
    public final LinearLayout llBatteryLeft;

    @NonNull
    public final LinearLayout llBatteryRight;

    @NonNull
    public final LinearLayout llEqSetting;

    @NonNull
    public final LinearLayout llModeSwitch;

    @NonNull
    public final LinearLayout llMoreSettings;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final SeekBar sbVolume;

    @NonNull
    public final ScrollView svDevice;

    @NonNull
    public final TextView tvAnc;

    @NonNull
    public final TextView tvBatteryCase;

    @NonNull
    public final TextView tvBatteryLeft;

    @NonNull
    public final TextView tvBatteryRight;

    @NonNull
    public final TextView tvConnectionState;

    @NonNull
    public final TextView tvEqEffect;

    @NonNull
    public final TextView tvModeSwitch;

    @NonNull
    public final TextView tvOff;

    @NonNull
    public final TextView tvPass;

    /**
     * Typed only as View, so this binding asks nothing more of the view with id "view" than that
     * it exists.
     */
    @NonNull
    public final View view;

    /**
     * Parameter order here must match the argument order in the call at the end of bind. All
     * parameters except constraintLayout come from lookups by id.
     */
    private FragmentDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btAnc,
            @NonNull ImageButton btOff, @NonNull ImageButton btPass,
            @NonNull ConstraintLayout clAnc, @NonNull ConstraintLayout clBattery,
            @NonNull ConstraintLayout clPlayer, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivBatteryCase,
            @NonNull ImageView ivBatteryLeft, @NonNull ImageView ivBatteryRight,
            @NonNull ImageView ivDeviceImage, @NonNull ImageView ivMute, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrevious,
            @NonNull ImageView ivVolume, @NonNull LinearLayout llBatteryCase,
            @NonNull LinearLayout llBatteryLeft, @NonNull LinearLayout llBatteryRight,
            @NonNull LinearLayout llEqSetting, @NonNull LinearLayout llModeSwitch,
            @NonNull LinearLayout llMoreSettings, @NonNull LinearLayout llSettings,
            @NonNull SeekBar sbVolume, @NonNull ScrollView svDevice, @NonNull TextView tvAnc,
            @NonNull TextView tvBatteryCase, @NonNull TextView tvBatteryLeft,
            @NonNull TextView tvBatteryRight, @NonNull TextView tvConnectionState,
            @NonNull TextView tvEqEffect, @NonNull TextView tvModeSwitch, @NonNull TextView tvOff,
            @NonNull TextView tvPass, @NonNull View view) {
        this.rootView = rootView;
        this.btAnc = btAnc;
        this.btOff = btOff;
        this.btPass = btPass;
        this.clAnc = clAnc;
        this.clBattery = clBattery;
        this.clPlayer = clPlayer;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.ivBatteryCase = ivBatteryCase;
        this.ivBatteryLeft = ivBatteryLeft;
        this.ivBatteryRight = ivBatteryRight;
        this.ivDeviceImage = ivDeviceImage;
        this.ivMute = ivMute;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivPrevious = ivPrevious;
        this.ivVolume = ivVolume;
        this.llBatteryCase = llBatteryCase;
        this.llBatteryLeft = llBatteryLeft;
        this.llBatteryRight = llBatteryRight;
        this.llEqSetting = llEqSetting;
        this.llModeSwitch = llModeSwitch;
        this.llMoreSettings = llMoreSettings;
        this.llSettings = llSettings;
        this.sbVolume = sbVolume;
        this.svDevice = svDevice;
        this.tvAnc = tvAnc;
        this.tvBatteryCase = tvBatteryCase;
        this.tvBatteryLeft = tvBatteryLeft;
        this.tvBatteryRight = tvBatteryRight;
        this.tvConnectionState = tvConnectionState;
        this.tvEqEffect = tvEqEffect;
        this.tvModeSwitch = tvModeSwitch;
        this.tvOff = tvOff;
        this.tvPass = tvPass;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind. It is the same instance held in constraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only to build LayoutParams for the root. Attaching is left
        // to the explicit addView below, so the view is already in the parent when bind runs.
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Every lookup below stores its id in id before testing for null, so a break always
        // carries the id of the view that was missing. The lookups stop at the first null; for
        // example, a missing bt_off after a found bt_anc reports bt_off, and none of the remaining
        // views are checked.
        missingId: {
            id = R.id.bt_anc;
            ImageButton btAnc = ViewFinder.findViewById(rootView, id);
            if (btAnc == null) {
                break missingId;
            }

            id = R.id.bt_off;
            ImageButton btOff = ViewFinder.findViewById(rootView, id);
            if (btOff == null) {
                break missingId;
            }

            id = R.id.bt_pass;
            ImageButton btPass = ViewFinder.findViewById(rootView, id);
            if (btPass == null) {
                break missingId;
            }

            // The three nested ConstraintLayouts are found by id like any other child. Only the
            // root itself is taken by cast, on the next step below.
            id = R.id.cl_anc;
            ConstraintLayout clAnc = ViewFinder.findViewById(rootView, id);
            if (clAnc == null) {
                break missingId;
            }

            id = R.id.cl_battery;
            ConstraintLayout clBattery = ViewFinder.findViewById(rootView, id);
            if (clBattery == null) {
                break missingId;
            }

            id = R.id.cl_player;
            ConstraintLayout clPlayer = ViewFinder.findViewById(rootView, id);
            if (clPlayer == null) {
                break missingId;
            }

            // The cast happens partway through the lookups. If the root is not a ConstraintLayout,
            // ClassCastException is thrown here, before any later missing view can be reported.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // The ten ImageView lookups follow in declaration order. Their position in this order
            // decides which id the error names when several are absent.
            id = R.id.iv_back;
            ImageView ivBack = ViewFinder.findViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_battery_case;
            ImageView ivBatteryCase = ViewFinder.findViewById(rootView, id);
            if (ivBatteryCase == null) {
                break missingId;
            }

            id = R.id.iv_battery_left;
            ImageView ivBatteryLeft = ViewFinder.findViewById(rootView, id);
            if (ivBatteryLeft == null) {
                break missingId;
            }

            id = R.id.iv_battery_right;
            ImageView ivBatteryRight = ViewFinder.findViewById(rootView, id);
            if (ivBatteryRight == null) {
                break missingId;
            }

            id = R.id.iv_device_image;
            ImageView ivDeviceImage = ViewFinder.findViewById(rootView, id);
            if (ivDeviceImage == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            ImageView ivMute = ViewFinder.findViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewFinder.findViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play_or_pause;
            ImageView ivPlayOrPause = ViewFinder.findViewById(rootView, id);
            if (ivPlayOrPause == null) {
                break missingId;
            }

            id = R.id.iv_previous;
            ImageView ivPrevious = ViewFinder.findViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.iv_volume;
            ImageView ivVolume = ViewFinder.findViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            // The seven LinearLayout rows are checked next. If both ll_battery_case and
            // ll_settings are missing, the message names only ll_battery_case, because it comes
            // first.
            id = R.id.ll_battery_case;
            LinearLayout llBatteryCase = ViewFinder.findViewById(rootView, id);
            if (llBatteryCase == null) {
                break missingId;
            }

            id = R.id.ll_battery_left;
            LinearLayout llBatteryLeft = ViewFinder.findViewById(rootView, id);
            if (llBatteryLeft == null) {
                break missingId;
            }

            id = R.id.ll_battery_right;
            LinearLayout llBatteryRight = ViewFinder.findViewById(rootView, id);
            if (llBatteryRight == null) {
                break missingId;
            }

            id = R.id.ll_eq_setting;
            LinearLayout llEqSetting = ViewFinder.findViewById(rootView, id);
            if (llEqSetting == null) {
                break missingId;
            }

            id = R.id.ll_mode_switch;
            LinearLayout llModeSwitch = ViewFinder.findViewById(rootView, id);
            if (llModeSwitch == null) {
                break missingId;
            }

            id = R.id.ll_more_settings;
            LinearLayout llMoreSettings = ViewFinder.findViewById(rootView, id);
            if (llMoreSettings == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout llSettings = ViewFinder.findViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            // The SeekBar and the ScrollView are the only lookups of these two widget types in
            // this layout.
            id = R.id.sb_volume;
            SeekBar sbVolume = ViewFinder.findViewById(rootView, id);
            if (sbVolume == null) {
                break missingId;
            }

            id = R.id.sv_device;
            ScrollView svDevice = ViewFinder.findViewById(rootView, id);
            if (svDevice == null) {
                break missingId;
            }

            // The nine TextViews are checked last before view. If one is missing, every lookup
            // above has already succeeded.
            id = R.id.tv_anc;
            TextView tvAnc = ViewFinder.findViewById(rootView, id);
            if (tvAnc == null) {
                break missingId;
            }

            id = R.id.tv_battery_case;
            TextView tvBatteryCase = ViewFinder.findViewById(rootView, id);
            if (tvBatteryCase == null) {
                break missingId;
            }

            id = R.id.tv_battery_left;
            TextView tvBatteryLeft = ViewFinder.findViewById(rootView, id);
            if (tvBatteryLeft == null) {
                break missingId;
            }

            id = R.id.tv_battery_right;
            TextView tvBatteryRight = ViewFinder.findViewById(rootView, id);
            if (tvBatteryRight == null) {
                break missingId;
            }

            id = R.id.tv_connection_state;
            TextView tvConnectionState = ViewFinder.findViewById(rootView, id);
            if (tvConnectionState == null) {
                break missingId;
            }

            id = R.id.tv_eq_effect;
            TextView tvEqEffect = ViewFinder.findViewById(rootView, id);
            if (tvEqEffect == null) {
                break missingId;
            }

            id = R.id.tv_mode_switch;
            TextView tvModeSwitch = ViewFinder.findViewById(rootView, id);
            if (tvModeSwitch == null) {
                break missingId;
            }

            id = R.id.tv_off;
            TextView tvOff = ViewFinder.findViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tv_pass;
            TextView tvPass = ViewFinder.findViewById(rootView, id);
            if (tvPass == null) {
                break missingId;
            }

            // This id resource is literally named view, so its resource name ends in id/view.
            id = R.id.view;
            View view = ViewFinder.findViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reaching this line means all 35 lookups returned non-null. The root is cast a second
            // time here, and that object is passed both as rootView and as constraintLayout, so
            // the two fields share one object.
            return new FragmentDeviceBinding((ConstraintLayout) rootView, btAnc, btOff, btPass,
                    clAnc, clBattery, clPlayer, constraintLayout, ivBack, ivBatteryCase,
                    ivBatteryLeft, ivBatteryRight, ivDeviceImage, ivMute, ivNext, ivPlayOrPause,
                    ivPrevious, ivVolume, llBatteryCase, llBatteryLeft, llBatteryRight, llEqSetting,
                    llModeSwitch, llMoreSettings, llSettings, sbVolume, svDevice, tvAnc,
                    tvBatteryCase, tvBatteryLeft, tvBatteryRight, tvConnectionState, tvEqEffect,
                    tvModeSwitch, tvOff, tvPass, view);
        }
        // Converts the saved numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
