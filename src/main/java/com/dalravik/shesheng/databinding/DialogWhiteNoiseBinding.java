/*
 * Binds the white-noise dialog layout to typed fields for its category grid, music list and top
 * line. inflate builds the layout and calls bind, which finds the three children by id and returns
 * a binding only if all of them exist.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWhiteNoiseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the platform GridLayout, so the view under gl_cate must be android.widget.GridLayout
     * or a subclass, or the lookup's cast fails.
     */
    public final GridLayout glCate;

    public final RecyclerView rvMusicList;

    /**
     * Plain View, so any kind of view under view_top_line satisfies bind.
     */
    public final View viewTopLine;

    private DialogWhiteNoiseBinding(ConstraintLayout rootView, GridLayout glCate,
                                    RecyclerView rvMusicList, View viewTopLine) {
        this.rootView = rootView;
        this.glCate = glCate;
        this.rvMusicList = rvMusicList;
        this.viewTopLine = viewTopLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogWhiteNoiseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWhiteNoiseBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns this root; the addView below does the attaching when
        // requested.
        View root = inflater.inflate(R.layout.dialog_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWhiteNoiseBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // gl_cate is tried first, so it is the name reported when several ids are absent.
        missingId: {
            id = R.id.gl_cate;
            GridLayout glCate = ViewBindings.findChildViewById(rootView, id);
            if (glCate == null) {
                break missingId;
            }

            id = R.id.rv_music_list;
            RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
            if (rvMusicList == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            return new DialogWhiteNoiseBinding((ConstraintLayout) rootView, glCate, rvMusicList,
                    viewTopLine);
        }
        // Converts the stored id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
