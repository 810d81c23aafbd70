/*
 * Holds typed references to the three views of the fragment_device_list layout: a frame, a list
 * and a custom title bar, under a ConstraintLayout root. inflate inflates the layout, attaches it
 * to the parent if asked, and then calls bind, which looks up refLogo, rv_device_list and titleBar
 * in that order. bind builds the object only if all three are found, and otherwise throws with the
 * name of the first missing id.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.widget.SSTitleBar;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout refLogo;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final SSTitleBar titleBar;

    /**
     * Reached only from bind, after all three views have been found non-null.
     */
    private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout refLogo, @NonNull RecyclerView rvDeviceList,
            @NonNull SSTitleBar titleBar) {
        this.rootView = rootView;
        this.refLogo = refLogo;
        this.rvDeviceList = rvDeviceList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so the parent only shapes LayoutParams. addView
        // below performs the attach, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The first null lookup breaks out with id still set to that view's id. Example: if
        // refLogo is found but rv_device_list is not, the error names rv_device_list, and titleBar
        // is never looked up.
        missingId: {
            id = R.id.refLogo;
            FrameLayout refLogo = ViewFinder.findViewById(rootView, id);
            if (refLogo == null) {
                break missingId;
            }

            id = R.id.rv_device_list;
            RecyclerView rvDeviceList = ViewFinder.findViewById(rootView, id);
            if (rvDeviceList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            SSTitleBar titleBar = ViewFinder.findViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
            // after the lookups have succeeded.
            return new FragmentDeviceListBinding((ConstraintLayout) rootView, refLogo, rvDeviceList,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
