/*
 * Holds typed references to the eight child views of the fragment_content layout and its
 * ConstraintLayout root, so callers read fields instead of searching the view tree. An instance
 * comes either from inflate, which inflates the layout and then hands the root to bind, or from
 * calling bind on a root that is already inflated. bind resolves each id in a fixed order and
 * either builds the object or throws an exception naming the first id it could not find. The
 * fields are final, so the object never changes after construction.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;
import com.dd.ShadowLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

import app.picture.ViewFinder;

public final class FragmentContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final LinearLayout llProductDesc;

    @NonNull
    public final LinearLayout llVideoGuide;

    @NonNull
    public final RecyclerView rvFaqList;

    @NonNull
    public final RecyclerView rvProductList;

    @NonNull
    public final ShadowLayout slType;

    @NonNull
    public final Banner vpBannerImage;

    /**
     * Private, so every instance goes through bind, which has already checked each of these
     * arguments for null.
     */
    private FragmentContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVideo,
            @NonNull LinearLayout llFaq, @NonNull LinearLayout llProductDesc,
            @NonNull LinearLayout llVideoGuide, @NonNull RecyclerView rvFaqList,
            @NonNull RecyclerView rvProductList, @NonNull ShadowLayout slType,
            @NonNull Banner vpBannerImage) {
        this.rootView = rootView;
        this.ivVideo = ivVideo;
        this.llFaq = llFaq;
        this.llProductDesc = llProductDesc;
        this.llVideoGuide = llVideoGuide;
        this.rvFaqList = rvFaqList;
        this.rvProductList = rvProductList;
        this.slType = slType;
        this.vpBannerImage = vpBannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies LayoutParams for the root;
        // the attach is done by the explicit addView below, before binding.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the order below, and the first null breaks out, so only that id is
        // reported and later views are never checked. Example: if iv_video is found but ll_faq is
        // missing, id holds R.id.ll_faq at the break and the message names it.
        missingId: {
            id = R.id.iv_video;
            ImageView ivVideo = ViewFinder.findViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_faq;
            LinearLayout llFaq = ViewFinder.findViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.ll_product_desc;
            LinearLayout llProductDesc = ViewFinder.findViewById(rootView, id);
            if (llProductDesc == null) {
                break missingId;
            }

            id = R.id.ll_video_guide;
            LinearLayout llVideoGuide = ViewFinder.findViewById(rootView, id);
            if (llVideoGuide == null) {
                break missingId;
            }

            id = R.id.rv_faq_list;
            RecyclerView rvFaqList = ViewFinder.findViewById(rootView, id);
            if (rvFaqList == null) {
                break missingId;
            }

            id = R.id.rv_product_list;
            RecyclerView rvProductList = ViewFinder.findViewById(rootView, id);
            if (rvProductList == null) {
                break missingId;
            }

            id = R.id.sl_type;
            ShadowLayout slType = ViewFinder.findViewById(rootView, id);
            if (slType == null) {
                break missingId;
            }

            id = R.id.vp_banner_image;
            Banner vpBannerImage = ViewFinder.findViewById(rootView, id);
            if (vpBannerImage == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all eight lookups have succeeded.
            return new FragmentContentBinding((ConstraintLayout) rootView, ivVideo, llFaq,
                    llProductDesc, llVideoGuide, rvFaqList, rvProductList, slType, vpBannerImage);
        }
        // Turns the numeric id into its full resource name (package:type/entry) so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
