/*
 * Holds the inflated root and three child views of the show screen's layout, so the screen reaches
 * them as fields instead of looking them up again. getRoot returns the ConstraintLayout that the
 * screen sets as its content.
 */
package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of com.selviro.ai.ui.SimulInterpShowActivity: its getViewBinding inflates the layout, looks these
 * views up and passes them in, in this order.
 */
public final class SimulInterpShowBinding implements ViewBinding {
    /**
     * Kept private so that getRoot is the only way to reach the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three child views are assigned in the order they are passed, so a caller that swaps two
     * ImageViews gets them under the wrong fields.
     */
    public SimulInterpShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView menuButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
