/*
 * View binding for R.layout.item_device_small. It looks up the product container, the device image
 * and the name text under a ConstraintLayout root. inflate always inflates without attaching and
 * adds the view to the parent only when asked, then hands the view to bind. bind fails with a
 * NullPointerException that names the first required view it cannot find.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemDeviceSmallBinding implements ViewBinding {
    public final ConstraintLayout clProduct;
    public final ImageView ivDevice;
    private final ConstraintLayout rootView;
    public final TextView tvDeviceName;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemDeviceSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemDeviceSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToParent is false still gives the new view layout params
        // from that parent. When attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.item_device_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in order, and id holds the one being searched. When a lookup returns null,
     * the exception message names exactly that view.
     */
    public static ItemDeviceSmallBinding bind(View view) {
        int id = R.id.cl_product;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.iv_device;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tv_device_name;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView != null) {
                    // The root itself is cast to ConstraintLayout, so a view with another root
                    // type fails the cast.
                    return new ItemDeviceSmallBinding((ConstraintLayout) view, constraintLayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ItemDeviceSmallBinding(ConstraintLayout rootView, ConstraintLayout clProduct, ImageView ivDevice, TextView tvDeviceName) {
        this.rootView = rootView;
        this.clProduct = clProduct;
        this.ivDevice = ivDevice;
        this.tvDeviceName = tvDeviceName;
    }
}
