/*
 * Binds the device dialog layout to typed fields for its device icon, connect row, cancel view and
 * device-name text. bind finds the four children by id in declaration order and builds the
 * instance only when all are present. inflate builds the layout and then calls bind.
 */
package com.dalravik.shesheng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.shesheng.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeviceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivDevice;

    public final LinearLayout llConnect;

    public final ImageView tvCancel;

    public final TextView tvDevName;

    private DialogDeviceBinding(LinearLayout rootView, ImageView ivDevice,
                                LinearLayout llConnect, ImageView tvCancel, TextView tvDevName) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.llConnect = llConnect;
        this.tvCancel = tvCancel;
        this.tvDevName = tvDevName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a container; it never attaches, so the caller must add getRoot to a
     * container or set it as content.
     */
    public static DialogDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeviceBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attach stays false so that inflate returns this layout's root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeviceBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Renaming an id in the layout removes its R.id constant, and these lookups then fail to
        // compile.
        missingId: {
            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.llConnect;
            LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
            if (llConnect == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDevName;
            TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevName == null) {
                break missingId;
            }

            // Each argument was checked for null above, so the fields of the result are never
            // null.
            return new DialogDeviceBinding((LinearLayout) rootView, ivDevice, llConnect, tvCancel,
                    tvDevName);
        }
        // Throws instead of returning null, so callers get either a complete binding or an
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
