/*
 * View binding for R.layout.item_eq_preset, which has a ConstraintLayout root and one required
 * TextView, btnEqName. inflate inflates without attaching, optionally adds the view to the parent,
 * then calls bind. bind throws a NullPointerException naming R.id.btnEqName when that view is
 * absent.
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

public final class ItemEqPresetBinding implements ViewBinding {
    public final TextView btnEqName;
    private final ConstraintLayout rootView;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemEqPresetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemEqPresetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent supplies its layout params even though attaching is done
        // separately. attachToParent true with a null parent would fail at addView.
        View inflate = layoutInflater.inflate(R.layout.item_eq_preset, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemEqPresetBinding bind(View view) {
        int id = R.id.btnEqName;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        if (textView != null) {
            // The passed view must itself be the ConstraintLayout root, or the cast fails.
            return new ItemEqPresetBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ItemEqPresetBinding(ConstraintLayout rootView, TextView btnEqName) {
        this.rootView = rootView;
        this.btnEqName = btnEqName;
    }
}
