/*
 * Binds the loading dialog layout to its single image view. inflate builds the layout and calls
 * bind, which returns an instance only when iv_loading is found under the root.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Never null in a built instance, because bind checks it before calling the constructor.
     */
    public final ImageView ivLoading;

    private DialogLoadingBinding(ConstraintLayout rootView, ImageView ivLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so root stays the layout's top view for
        // bind's cast.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        // Leaves the block when the view is missing; id then names that view.
        int id;
        // With one view, the labeled block still gives the same exit path as the multi-view
        // bindings: a null lookup falls through to the exception below.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            return new DialogLoadingBinding((ConstraintLayout) rootView, ivLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
