/*
 * Holds the root and three views of an image-viewing screen, each stored as passed in, with no id
 * lookups or aliases. ivShow is a PhotoView from the PhotoView library rather than a plain
 * ImageView. getRoot returns the ConstraintLayout given to the constructor.
 */
package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of com.selviro.ai.ui.ImageBrowseActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 */
public final class ImageBrowseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final PhotoView ivShow;

    public ImageBrowseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivInfo, @NonNull PhotoView ivShow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivInfo = ivInfo;
        this.ivShow = ivShow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
