/*
 * Binds the scene-picker dialog layout to typed fields for its scene list, cancel and OK texts and
 * title. inflate builds the layout and passes its root to bind. bind finds the four children by id
 * and constructs the binding only when all exist, so callers can use every field without null
 * checks.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPickerSceneBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; getRoot returns the same type.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvScene;

    public final TextView tvCancel;

    public final TextView tvOk;

    public final TextView tvTitle;

    private DialogPickerSceneBinding(LinearLayout rootView, RecyclerView rvScene,
                                     TextView tvCancel, TextView tvOk, TextView tvTitle) {
        this.rootView = rootView;
        this.rvScene = rvScene;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPickerSceneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPickerSceneBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Attaching through inflate would return parent rather than the new root, so attach stays
        // false and addView follows.
        View root = inflater.inflate(R.layout.dialog_picker_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPickerSceneBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // rv_scene is checked first, so a layout missing it reports rv_scene even if other ids are
        // also absent.
        missingId: {
            id = R.id.rv_scene;
            RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
            if (rvScene == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPickerSceneBinding((LinearLayout) rootView, rvScene, tvCancel, tvOk,
                    tvTitle);
        }
        // getResourceName gives a readable id for the message in place of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
