/*
 * View binding for a feedback list row under R.layout.item_feedback. It holds three images and
 * five text views for contact, device type, feedback text, feedback type and time. inflate
 * inflates without attaching, optionally adds the view to the parent, and passes it to bind. bind
 * looks up the eight views in a fixed order and builds the binding only if all of them are
 * present. Otherwise it throws a NullPointerException naming the first view that is absent.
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

public final class ItemFeedbackBinding implements ViewBinding {
    public final ImageView ivFeedbackImage1;
    public final ImageView ivFeedbackImage2;
    public final ImageView ivFeedbackImage3;
    private final ConstraintLayout rootView;
    public final TextView tvContact;
    public final TextView tvDeviceType;
    public final TextView tvFeedback;
    public final TextView tvFeedbackType;
    public final TextView tvTime;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Layout params come from the parent. When attachToParent is true, addView requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each nested check runs only if the previous lookup succeeded. For example, if image2 is
     * found but image3 is not, id is still R.id.iv_feedback_image3 when the throw is reached.
     */
    public static ItemFeedbackBinding bind(View view) {
        int id = R.id.iv_feedback_image1;
        ImageView ivImage1 = (ImageView) ViewFinder.findChildViewById(view, id);
        if (ivImage1 != null) {
            id = R.id.iv_feedback_image2;
            ImageView ivImage2 = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivImage2 != null) {
                id = R.id.iv_feedback_image3;
                ImageView ivImage3 = (ImageView) ViewFinder.findChildViewById(view, id);
                if (ivImage3 != null) {
                    id = R.id.tv_contact;
                    TextView contactView = (TextView) ViewFinder.findChildViewById(view, id);
                    if (contactView != null) {
                        id = R.id.tv_device_type;
                        TextView deviceTypeView = (TextView) ViewFinder.findChildViewById(view, id);
                        if (deviceTypeView != null) {
                            id = R.id.tv_feedback;
                            TextView feedbackView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (feedbackView != null) {
                                id = R.id.tv_feedback_type;
                                TextView feedbackTypeView = (TextView) ViewFinder.findChildViewById(view, id);
                                if (feedbackTypeView != null) {
                                    // The last lookup. Only after it succeeds does the method
                                    // return.
                                    id = R.id.tv_time;
                                    TextView timeView = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (timeView != null) {
                                        // The root view is cast to ConstraintLayout, and the views
                                        // are passed in the same order as the private
                                        // constructor's parameters.
                                        return new ItemFeedbackBinding((ConstraintLayout) view, ivImage1, ivImage2, ivImage3, contactView, deviceTypeView, feedbackView, feedbackTypeView, timeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. id then holds the resource of the first missing
        // view, which getResourceName turns into its full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so bind is the only way to build a binding. Every argument reaching it has already
     * passed a null check.
     */
    private ItemFeedbackBinding(ConstraintLayout rootView, ImageView ivFeedbackImage1, ImageView ivFeedbackImage2, ImageView ivFeedbackImage3, TextView tvContact, TextView tvDeviceType, TextView tvFeedback, TextView tvFeedbackType, TextView tvTime) {
        this.rootView = rootView;
        this.ivFeedbackImage1 = ivFeedbackImage1;
        this.ivFeedbackImage2 = ivFeedbackImage2;
        this.ivFeedbackImage3 = ivFeedbackImage3;
        this.tvContact = tvContact;
        this.tvDeviceType = tvDeviceType;
        this.tvFeedback = tvFeedback;
        this.tvFeedbackType = tvFeedbackType;
        this.tvTime = tvTime;
    }
}
