/*
 * Binds the country-code dialog layout to typed fields for its arrow icon, code list, search box,
 * title bar and title text. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id and is the only caller of the private constructor, so every field of
 * an instance is non-null. A missing child stops the lookup with an exception that names that
 * child.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCountryCodeBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a layout whose top view has another type fails with
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final ImageView ivArrow;

    public final RecyclerView rvCode;

    public final SearchView svSearch;

    public final ConstraintLayout titleBar;

    public final TextView tvTitle;

    private DialogCountryCodeBinding(FrameLayout rootView, ImageView ivArrow,
                                     RecyclerView rvCode, SearchView svSearch, ConstraintLayout titleBar,
                                     TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvCode = rvCode;
        this.svSearch = svSearch;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogCountryCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCountryCodeBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params, yet makes
        // inflate return the inflated root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument overload
            // avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCountryCodeBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Example: with rv_code and tv_title both absent, the block exits at rv_code and only that
        // name is reported.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rv_code;
            RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
            if (rvCode == null) {
                break missingId;
            }

            id = R.id.sv_search;
            SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
            if (svSearch == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCountryCodeBinding((FrameLayout) rootView, ivArrow, rvCode, svSearch,
                    titleBar, tvTitle);
        }
        // Converts the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
