/*
 * Holds typed references to the two images and three texts of the fragment_first_pair layout,
 * under a ConstraintLayout root. Callers either call inflate, which inflates the layout,
 * optionally adds it to a parent and then binds it, or call bind on a root they already have. bind
 * checks the five ids in a fixed order and returns a new instance only if every one is found. A
 * missing view ends the checks early, with a NullPointerException whose message gives that view's
 * resource name.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class FragmentFirstPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgAddDevice;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvLearnTip;

    @NonNull
    public final TextView tvStartPair;

    @NonNull
    public final TextView tvStartPairTip;

    /**
     * Private, so the non-null contract on every field rests on the checks in bind.
     */
    private FragmentFirstPairBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBgAddDevice, @NonNull ImageView ivLogo,
            @NonNull TextView tvLearnTip, @NonNull TextView tvStartPair,
            @NonNull TextView tvStartPairTip) {
        this.rootView = rootView;
        this.ivBgAddDevice = ivBgAddDevice;
        this.ivLogo = ivLogo;
        this.tvLearnTip = tvLearnTip;
        this.tvStartPair = tvStartPair;
        this.tvStartPairTip = tvStartPairTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentFirstPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflation itself never attaches; the parent, when present, only
        // provides LayoutParams.
        View root = inflater.inflate(R.layout.fragment_first_pair, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstPairBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Checks run from iv_bg_add_device to tv_start_pair_tip, and the first one that fails
        // breaks out. For example, with tv_learn_tip absent, id equals R.id.tv_learn_tip at the
        // break, and tv_start_pair and tv_start_pair_tip are not examined.
        missingId: {
            id = R.id.iv_bg_add_device;
            ImageView ivBgAddDevice = ViewFinder.findViewById(rootView, id);
            if (ivBgAddDevice == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewFinder.findViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_learn_tip;
            TextView tvLearnTip = ViewFinder.findViewById(rootView, id);
            if (tvLearnTip == null) {
                break missingId;
            }

            id = R.id.tv_start_pair;
            TextView tvStartPair = ViewFinder.findViewById(rootView, id);
            if (tvStartPair == null) {
                break missingId;
            }

            id = R.id.tv_start_pair_tip;
            TextView tvStartPairTip = ViewFinder.findViewById(rootView, id);
            if (tvStartPairTip == null) {
                break missingId;
            }

            // All five views were found; the cast still fails with ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentFirstPairBinding((ConstraintLayout) rootView, ivBgAddDevice, ivLogo,
                    tvLearnTip, tvStartPair, tvStartPairTip);
        }
        // Looks up the resource name of the last id tried, which is the missing one, for the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
