/*
 * Holds the call-record screen's views, each set once from a constructor argument; there are no
 * aliases and no lookups by id.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.ai.ui.customview.PcmVisualizerView;

/**
 * Views of com.selviro.ai.ui.CallRecordActivity: its getViewBinding inflates the layout, looks these views
 * up and passes them in, in this order.
 */
public final class ActivityCallRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAction;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivBack, ivControl and ivExtra are all ImageViews, so a call that swaps two of them compiles
     * and binds the wrong view.
     */
    @NonNull
    public final ImageView ivControl;

    @NonNull
    public final ImageView ivExtra;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * PcmVisualizerView is the app's own view class from com.selviro.ai.ui.customview; callers use
     * it through this typed field without casting.
     */
    @NonNull
    public final PcmVisualizerView pcmVisualizer;

    /**
     * tvLabel and tvStatus are likewise both TextViews and rely on argument order alone.
     */
    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvStatus;

    public ActivityCallRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAction,
            @NonNull ImageView ivBack, @NonNull ImageView ivControl, @NonNull ImageView ivExtra,
            @NonNull LottieAnimationView lottieView, @NonNull PcmVisualizerView pcmVisualizer,
            @NonNull TextView tvLabel, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.flAction = flAction;
        this.ivBack = ivBack;
        this.ivControl = ivControl;
        this.ivExtra = ivExtra;
        this.lottieView = lottieView;
        this.pcmVisualizer = pcmVisualizer;
        this.tvLabel = tvLabel;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed in.
        return rootView;
    }
}
