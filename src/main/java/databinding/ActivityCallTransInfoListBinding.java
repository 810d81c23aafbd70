/*
 * Holds the three views of the call translation list screen plus its root, each taken from a
 * constructor argument in the order back button, content layout, list.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.CallTransInfoListActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 */
public final class ActivityCallTransInfoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    /**
     * The bare RecyclerView handed in; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView rvList;

    public ActivityCallTransInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llContent, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed in.
        return rootView;
    }
}
