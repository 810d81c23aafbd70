/*
 * View binding for R.layout.item_faq_title, with a ConstraintLayout root and a single required
 * TextView, tvFaqTitle. inflate never lets the inflater attach; it adds the view to the parent
 * itself only when attachToParent is true, then calls bind. A missing tvFaqTitle raises a
 * NullPointerException carrying that resource name.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class ItemFaqTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvFaqTitle;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemFaqTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemFaqTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here. With attachToParent true, the parent
        // must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_faq_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemFaqTitleBinding bind(View view) {
        int id = R.id.tv_faq_title;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        if (textView != null) {
            // Casts the given view to ConstraintLayout as the root. Any other type fails.
            return new ItemFaqTitleBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ItemFaqTitleBinding(ConstraintLayout rootView, TextView tvFaqTitle) {
        this.rootView = rootView;
        this.tvFaqTitle = tvFaqTitle;
    }
}
