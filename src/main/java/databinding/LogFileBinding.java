/*
 * Holds the views of a log-file screen: a LinearLayout root, two ImageViews, the RecyclerView
 * rvList and the tvDir text. Each is stored as passed in, with no id lookups or aliases. getRoot
 * returns that LinearLayout, so its declared type differs from the ConstraintLayout roots of the
 * other screen bindings here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.LogFileActivity: its getViewBinding inflates the layout, looks these views up
 * and passes them in, in this order.
 */
public final class LogFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvDir;

    public LogFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivClear, @NonNull RecyclerView rvList, @NonNull TextView tvDir) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivClear = ivClear;
        this.rvList = rvList;
        this.tvDir = tvDir;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
